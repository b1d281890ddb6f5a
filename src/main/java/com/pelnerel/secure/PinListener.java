/*
 * A single-method interface, so an anonymous class can implement it wherever the PIN is collected.
 */
package com.pelnerel.secure;

import com.pelnerel.appsession.SessionManager;

import java.util.Map;

/**
 * Told when the transaction PIN has been entered, with the session, the PIN, the number the
 * transaction is for and the request parameters.
 */
public interface PinListener {

    void PinAuth(SessionManager session, String pin, String number, Map<String, String> params);
}
