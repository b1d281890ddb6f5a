/*
 * Single callback for the result of a recharge.
 */
package com.pelnerel.listener;

import com.pelnerel.model.RechargeBean;

/**
 * Receives the outcome of a recharge: a status code ("RECHARGE" with the parsed reply, or
 * "ERROR"), a message, and the reply as a RechargeBean when there is one.
 */
public interface RechargeListener {

    /**
     * Read bean only after checking it for null, because it is passed only when a reply exists.
     */
    void onRecharge(String status, String message, RechargeBean bean);
}
