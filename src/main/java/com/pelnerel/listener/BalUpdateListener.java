/*
 * Single callback for a balance change, handing over the session along with the reply, status and
 * message.
 */
package com.pelnerel.listener;

import com.pelnerel.appsession.SessionManager;
import com.pelnerel.model.RechargeBean;

/**
 * Told when a transaction has changed the user's balance, with the session, the recharge reply,
 * its status and its message.
 */
public interface BalUpdateListener {

    /**
     * The recharge argument carries the new balance in RechargeBean.balance.
     */
    void onUpdate(SessionManager session, RechargeBean recharge, String status, String message);
}
