/*
 * Single callback that delivers a payment result as five strings.
 */
package com.pelnerel.listener;

/**
 * Receives the outcome of a payment-gateway screen: the result ("DONE" or "FAILED"), the gateway
 * that took the payment, the transaction id, a message and the amount.
 */
public interface AddMoneyListener {

    /**
     * All five values arrive as strings, the amount included.
     */
    void PaymentUpdate(String type, String status, String txnid, String msg, String amount);
}
