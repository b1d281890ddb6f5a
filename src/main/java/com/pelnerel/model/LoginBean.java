/*
 * Plain holder of login values: public fields read through getters that return them unchanged.
 */
package com.pelnerel.model;

/**
 * The values of the kept login reply that the screens read through
 * SessionManager.LOGIN_RESPONSE(); each field holds the login JSON key of the same name.
 */
public class LoginBean {

    /**
     * Boolean fields use is-prefixed getters. All of them start false, so a fresh bean reports
     * createpin and every enable flag as off.
     */
    public boolean createpin = false;
    /**
     * Strings start empty rather than null, so their getters can be used without a null check
     * until a field is assigned null from outside.
     */
    public String agreementurl = "";
    public String defaultpaymentmode = "";
    public boolean separatedmrbalance = false;
    /**
     * The two wallet names are kept as text and returned as stored.
     */
    public String mainwalletname = "";
    public String dmrwalletname = "";
    /**
     * Feature switches, each read through its own getter below. A flag absent from what was copied
     * in stays false.
     */
    public boolean enablerental = false;
    public boolean enabledonation = false;
    public boolean enablencmcrecharge = false;
    public boolean enableantivirus = false;
    public boolean enablerecurringdeposit = false;
    public boolean enablenationalpensionsystem = false;
    public boolean enableprepaidmeter = false;

    public boolean isCreatepin() {
        return createpin;
    }

    public String getAgreementurl() {
        return agreementurl;
    }

    public String getDefaultpaymentmode() {
        return defaultpaymentmode;
    }

    public boolean isSeparatedmrbalance() {
        return separatedmrbalance;
    }

    public String getMainwalletname() {
        return mainwalletname;
    }

    public String getDmrwalletname() {
        return dmrwalletname;
    }

    public boolean isEnablerental() {
        return enablerental;
    }

    public boolean isEnabledonation() {
        return enabledonation;
    }

    public boolean isEnablencmcrecharge() {
        return enablencmcrecharge;
    }

    public boolean isEnableantivirus() {
        return enableantivirus;
    }

    public boolean isEnablerecurringdeposit() {
        return enablerecurringdeposit;
    }

    public boolean isEnablenationalpensionsystem() {
        return enablenationalpensionsystem;
    }

    public boolean isEnableprepaidmeter() {
        return enableprepaidmeter;
    }
}
