/*
 * Holds fixed strings and a few shared mutable statics that other classes read by name; it runs no
 * logic of its own. The context and listener slots are plain public static fields, so a value
 * stays until some class overwrites it, and a reader gets whatever the last writer stored, or null
 * if nothing has been stored yet. LOG and SHOW_DIALOG are also mutable flags shared by every
 * reader, while every other field is a final string that callers place into requests, intents,
 * colours or messages.
 */
package com.pelnerel.config;

import android.content.Context;

import com.pelnerel.listener.AddMoneyListener;
import com.pelnerel.listener.BalUpdateListener;
import com.pelnerel.listener.RechargeListener;
import com.pelnerel.plan.planlistener.SelectListener;
import com.pelnerel.secure.PinListener;

/**
 * The app's fixed values: server paths (appended to session.getDomain() + session.getV5()),
 * request and intent-extra keys, service types, dialog colours (for Color.parseColor) and
 * messages, plus the static slots through which screens hand results back to each other.
 */
public class AppConfig {

    /** Writes requests and replies to the log when true. */
    public static boolean LOG = false;

    // Slots that a screen fills with itself so that a screen it starts can report back.
    public static Context CONTEXTDATA;
    /**
     * Each slot holds one listener at a time: a second screen that stores its own listener
     * replaces the first, so the screen that wants the result must store itself before the screen
     * it starts reads the slot.
     */
    public static SelectListener SELECTLISTENER;
    public static PinListener PINLISTENER;
    public static RechargeListener RECHARGELISTENER;
    public static AddMoneyListener ADDMONEYLISTENER;
    public static BalUpdateListener BALUPDATELISTENER;

    /** Shows the progress dialog while a list loads; set back to true after a silent refresh. */
    public static boolean SHOW_DIALOG = true;
    /**
     * Unlike SHOW_DIALOG, which any class can change, this stays false, so a caller can pass it to
     * mean "no dialog" without touching the shared flag.
     */
    public static final boolean SHOW_DIALOG_FALSE = false;

    // Server paths.
    public static final String LOGIN_URL = "login";
    /**
     * Paths carry no leading slash, so the base they are joined to has to supply the separator
     * between the two.
     */
    public static final String VERIFYTOKE_URL = "verifytoken";
    public static final String GETBALANCE_URL = "balance";
    public static final String USER_LOGOUT = "logout";
    public static final String USER_LOGOUT_ALL = "logoutall";
    public static final String PROVIDERTYPES_URL = "providertypes";
    public static final String GET_PG_SETTINGS_URL = "pgsettings";
    /**
     * The five downline paths share the prefix downline/, so a change to that prefix on the server
     * touches all of them together.
     */
    public static final String GET_DOWNLINE_ACTIVE_USER_URL = "downline/active";
    public static final String GET_DOWNLINE_INACTIVE_USER_URL = "downline/inactive";
    public static final String GET_DOWNLINE_ACTIVE_INACTIVE_USER_URL = "downline/summary";
    public static final String GET_DOWNLINE_USERS_URL = "downline/users";
    public static final String CREATE_USER_URL = "downline/create";
    /**
     * The order paths differ only in their last segment; a caller chooses the gateway by choosing
     * the constant, since nothing here maps a gateway to its path.
     */
    public static final String GENERATE_HDFC_UPI_V7_URL = "upi/order/hdfc";
    public static final String GENERATE_ORORDER_UPI_PAYU_URL = "upi/order/payu";
    public static final String GENERATE_PHONEPE_UPI_V9_URL = "upi/order/phonepe";
    public static final String GENERATE_PHONEPE_UPI_PHONEPENEW_URL = "upi/order/phonepenew";
    public static final String GENERATE_ICICI_UPI_V3_URL = "upi/order/icici";
    public static final String GENERATE_CLARE_UPI_URL = "upi/order/clare";
    public static final String GENERATE_RAZORPAY_UPI_V5_URL = "upi/order/razorpay";
    /**
     * These two sit under pg/ rather than upi/, a separate prefix from the order paths above.
     */
    public static final String CCAVENUE_URL = "pg/order/ccavenue";
    public static final String GENERAT_ORORDER_PAYUMONEY = "pg/order/payumoney";
    public static final String PLANS_URL = "plans";
    public static final String KYC_URL = "kyc";
    public static final String BANKS_URL = "banks";
    public static final String PAYMENT_REQUEST_URL = "paymentrequest";
    public static final String DOWN_HISTORY_URL = "history/downline";
    public static final String FUND_RECEIVED_URL = "fund/received";
    public static final String FUND_TRANSFER_URL = "fund/transfer";
    public static final String CASHBACK_URL = "cashback";
    public static final String COMMISSION_URL = "commission";
    public static final String CERTIFICATE_URL = "certificate";
    public static final String REFER_URL = "refer";
    public static final String PIN_OTP_URL = "pin/otp";
    public static final String PIN_SET_URL = "pin/set";
    public static final String PIN_ONOFF_URL = "pin/onoff";

    // Placeholders in the plan URL templates, replaced (as regular expressions) by the values.
    public static final String MPLAN_TOKEN_R = "#token#";
    public static final String MPLAN_NO_R = "#number#";
    public static final String MPLAN_OP_R = "#operator#";

    // Pieces of the CCAvenue payment request.
    public static final String ENCREQUEST = "encRequest=";
    public static final String ACCESS_CODE = "&access_code=";

    // Request parameter keys.
    public static final String DEVICEID = "deviceid";
    public static final String REG = "regid";
    public static final String VER = "version";
    public static final String DEVICENAME = "devicename";
    public static final String TYPE = "type";
    public static final String MN = "mn";
    public static final String AMT = "amt";
    public static final String TARGETAPP = "targetapp";
    public static final String ACCOUNTNUMBER = "accountnumber";
    public static final String REFERENCE = "reference";

    public static final String VERSION_NAME = "3.3";
    /** The API token of no user, stored when the user is logged out. */
    public static final String USER_TOKEN = "";

    // Intent-extra and bundle keys.
    public static final String TITLE = "title";
    public static final String SELECTTYPE = "selecttype";
    public static final String FROM = "from";
    public static final String INPUT_NUMBER = "input_number";
    public static final String OPCODE = "opcode";
    public static final String OPICON = "opicon";
    public static final String OPNAME = "opname";
    public static final String MPLAN_CIRCLE = "mplan_circle";
    public static final String SIMPLE_ROFFER = "simple_roffer";
    public static final String OP = "op";
    public static final String CUSTMN = "custmn";
    public static final String TEXT = "text";
    public static final String VIEWBILLDATA = "viewbilldata";
    public static final String ID = "id";
    public static final String INTENT_BID = "intent_bid";
    public static final String INTENT_NAME = "intent_name";
    public static final String VERNAME = "version_name";
    public static final String INSATLL = "install";

    // Plan lists.
    public static final String TYPE_MOBILE = "mobile";
    public static final String TYPE_DTH = "dth";
    public static final String SIMPLE = "simple";
    public static final String ROFFER = "roffer";

    // Service types, as the operators' provider type names them.
    public static final String Prepaid = "Prepaid";
    public static final String Postpaid = "Postpaid";
    public static final String DTH = "DTH";
    public static final String FASTAG = "Fastag";
    public static final String Credit_Card = "Credit Card";
    public static final String Electricity = "Electricity";
    public static final String Gas = "Gas";
    public static final String Broadband = "Broadband";
    public static final String Water = "Water";
    public static final String Landline = "Landline";
    public static final String LOAN = "Loan";
    public static final String Cable_TV = "Cable TV";
    public static final String LPG_Gas = "LPG Gas";
    public static final String Insurance = "Insurance";
    public static final String Health_Insurance = "Health Insurance";
    public static final String Mutual_Fund = "Mutual Fund";
    public static final String Hospital = "Hospital";
    public static final String Subscription_Fees = "Subscription Fees";
    public static final String Municipal_Services = "Municipal Services";
    public static final String Housing_Society = "Housing Society";
    public static final String Utilities = "Utilities";
    public static final String Clubs_and_Associations = "Clubs and Associations";
    public static final String Rental = "Rental";
    public static final String Donation = "Donation";
    public static final String NCMC = "NCMC";
    public static final String Antivirus = "Antivirus";
    public static final String Data_Card = "Data Card";
    public static final String Education_Fees = "Education Fees";
    public static final String Municipal_Taxes = "Municipal Taxes";
    public static final String RECURRING_DEPOSIT = "Recurring Deposit";
    public static final String NATIONAL_PENSION = "National Pension System";
    public static final String PREPAID_METER = "Prepaid Meter";

    // Dialog colours.
    public static final String SUCCESS = "#2E7D32";
    public static final String CANCEL = "#C62828";
    public static final String WARNING = "#FF8F00";
    public static final String CONTINUE = "#1565C0";
    public static final String WHITE = "#FFFFFF";
    public static final String FAILED = "#D32F2F";

    // Texts.
    public static final String RUPEE_SIGN = "\u20B9";
    /**
     * Ends with a space so an amount can be appended directly, as in "Recharge of " + RUPEE_SIGN +
     * amount.
     */
    public static final String RECHARGE_OF = "Recharge of ";
    /**
     * A newline character despite the name; text rendered as HTML ignores it.
     */
    public static final String BR = "\n";
    public static final String PLEASEWAIT = "Please wait...";
    public static final String PLEASEWAIT_GATEWAY = "Please wait, opening the payment page...";
    public static final String MORE_FUND_RECEIVED_STATEMENT = "Fund Received Statement";
    public static final String MORE_FUND_TRANSFER_STATEMENT = "Fund Transfer Statement";
    public static final String LOGIN_FAILED = "LOGIN FAILED";
    public static final String ERROR = "Something went wrong. Please try again.";
    /**
     * The status code in each message is fixed text, so the caller must pick the message matching
     * the response code.
     */
    public static final String ERROR404 = "The server could not find this service (404).";
    public static final String ERROR500 = "The server had an internal error (500). Please try again.";
    public static final String ERROR503 = "The service is unavailable (503). Please try again later.";
    public static final String ERROR504 = "The server took too long to answer (504). Please try again.";
}
