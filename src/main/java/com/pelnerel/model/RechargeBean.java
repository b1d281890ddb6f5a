/*
 * Plain holder of one recharge result whose getters return the fields unchanged, each starting
 * empty.
 */
package com.pelnerel.model;

/**
 * The result of one recharge: its status, the server's remark and the wallet balance after it.
 */
public class RechargeBean {

    public String status = "";
    public String remark = "";
    /**
     * balance is a String, not a number, so it needs parsing before any arithmetic.
     */
    public String balance = "";

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getBalance() {
        return balance;
    }
}
