/*
 * Plain holder of server settings: public fields read through getters that return them unchanged.
 * Fields start at 0, false or an empty string.
 */
package com.pelnerel.model;

/**
 * The server settings that the screens read through SessionManager.SETTINGS_RESPONSE(): the hour
 * window of the daily refresh, the PIN switch, the support numbers, and the name and description
 * shown for each payment gateway. Each field holds the settings JSON key of the same name.
 */
public class SettingsBean {

    /**
     * Hours of the refresh window. Both are 0 in a fresh bean, so start and end are the same hour
     * until the settings are copied in.
     */
    public int starttime = 0;
    public int endtime = 0;
    /**
     * Read through getEnablepin(), a get-prefixed getter, not an is-prefixed one like LoginBean's
     * flags. It starts false.
     */
    public boolean enablepin = false;
    /**
     * Three separate support numbers kept as strings, so leading zeros or a plus sign are
     * preserved.
     */
    public String supportcallbuttonnumber = "";
    public String supportcallbuttonnumberreport = "";
    public String supportcallbuttonnumbersignup = "";
    /**
     * Display names of the gateways, one field per gateway key. airpay has a name field but no
     * desc_airpay, unlike the others.
     */
    public String airpay = "";
    public String hdfc = "";
    public String payumoney = "";
    public String payumoneypg = "";
    public String ccavenuepg = "";
    public String worldlinepg = "";
    public String phonepe = "";
    public String cashfreeintent = "";
    public String razorpaypg = "";
    public String icici = "";
    public String clareinfotech = "";
    public String razorpay = "";
    public String phonepepg = "";
    public String cashfreepg = "";
    /**
     * Descriptions paired by suffix with the name fields above, for example desc_hdfc with hdfc
     * and desc_cashfreepg with cashfreepg.
     */
    public String desc_hdfc = "";
    public String desc_payumoney = "";
    public String desc_payumoneypg = "";
    public String desc_ccavenuepg = "";
    public String desc_worldlinepg = "";
    public String desc_phonepe = "";
    public String desc_cashfreeintent = "";
    public String desc_razorpaypg = "";
    public String desc_icici = "";
    public String desc_clareinfotech = "";
    public String desc_razorpay = "";
    public String desc_phonepepg = "";
    public String desc_cashfreepg = "";

    /**
     * Both hours come back as plain ints; nothing here checks that starttime is before endtime or
     * that either lies in a 0 to 23 range.
     */
    public int getStarttime() {
        return starttime;
    }

    public int getEndtime() {
        return endtime;
    }

    public boolean getEnablepin() {
        return enablepin;
    }

    /**
     * Support number getters return the stored text; an empty string is the untouched default.
     */
    public String getSupportcallbuttonnumber() {
        return supportcallbuttonnumber;
    }

    public String getSupportcallbuttonnumberreport() {
        return supportcallbuttonnumberreport;
    }

    public String getSupportcallbuttonnumbersignup() {
        return supportcallbuttonnumbersignup;
    }

    /**
     * The gateway getters return the name as stored; an empty string is the untouched default.
     */
    public String getAirpay() {
        return airpay;
    }

    public String getHdfc() {
        return hdfc;
    }

    public String getPayumoney() {
        return payumoney;
    }

    public String getPayumoneypg() {
        return payumoneypg;
    }

    public String getCcavenuepg() {
        return ccavenuepg;
    }

    public String getWorldlinepg() {
        return worldlinepg;
    }

    public String getPhonepe() {
        return phonepe;
    }

    public String getCashfreeintent() {
        return cashfreeintent;
    }

    public String getRazorpaypg() {
        return razorpaypg;
    }

    public String getIcici() {
        return icici;
    }

    public String getClareinfotech() {
        return clareinfotech;
    }

    public String getRazorpay() {
        return razorpay;
    }

    public String getPhonepepg() {
        return phonepepg;
    }

    public String getCashfreepg() {
        return cashfreepg;
    }

    /**
     * Description getters follow the same pattern, one per name field except airpay.
     */
    public String getDesc_hdfc() {
        return desc_hdfc;
    }

    public String getDesc_payumoney() {
        return desc_payumoney;
    }

    public String getDesc_payumoneypg() {
        return desc_payumoneypg;
    }

    public String getDesc_ccavenuepg() {
        return desc_ccavenuepg;
    }

    public String getDesc_worldlinepg() {
        return desc_worldlinepg;
    }

    public String getDesc_phonepe() {
        return desc_phonepe;
    }

    public String getDesc_cashfreeintent() {
        return desc_cashfreeintent;
    }

    public String getDesc_razorpaypg() {
        return desc_razorpaypg;
    }

    public String getDesc_icici() {
        return desc_icici;
    }

    public String getDesc_clareinfotech() {
        return desc_clareinfotech;
    }

    public String getDesc_razorpay() {
        return desc_razorpay;
    }

    public String getDesc_phonepepg() {
        return desc_phonepepg;
    }

    /**
     * Last getter of the bean, for the cashfreepg description.
     */
    public String getDesc_cashfreepg() {
        return desc_cashfreepg;
    }
}
