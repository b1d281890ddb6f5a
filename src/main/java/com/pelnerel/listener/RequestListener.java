/*
 * Single callback that delivers a server request's outcome as a code and a text.
 */
package com.pelnerel.listener;

/**
 * Receives the outcome of a server request: a status code (such as "SUCCESS", "FAILED" or
 * "ERROR") and the message or body that goes with it.
 */
public interface RequestListener {

    /**
     * Both values are strings, so codes are compared with equals.
     */
    void onStatus(String code, String message);
}
