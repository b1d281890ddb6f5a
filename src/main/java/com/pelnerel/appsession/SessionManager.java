/*
 * Keeps the logged-in user's values, cached server replies and app flags in one private
 * SharedPreferences file, and turns the stored JSON back into beans or Constant lists on demand.
 * Writers put on one shared editor and commit at once. The long setLogin is the exception: it
 * opens its own editor on the same file. Loaders such as StaticLoadOP parse everything first, then
 * publish to Constant and store the text, so a reply that fails to parse changes nothing. Settings
 * readers reparse the stored text on each call, so missing or bad data yields "", 0 or false.
 */
package com.pelnerel.appsession;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.pelnerel.R;
import com.pelnerel.config.AppConfig;
import com.pelnerel.model.BannerBean;
import com.pelnerel.model.DropdownBean;
import com.pelnerel.model.LoginBean;
import com.pelnerel.model.NoticeBean;
import com.pelnerel.model.OperatorBean;
import com.pelnerel.model.SettingsBean;
import com.pelnerel.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's session, kept in SharedPreferences: the login values (each under its login-JSON key)
 * and the raw login reply, the cached server replies (operators, provider types, settings, slider,
 * notices), the app's own flags, and the names of request parameters and URL paths.
 */
public class SessionManager {

    /**
     * Logged to Crashlytics as a breadcrumb just before each exception this class records.
     */
    public static final String TAG = "SessionManager";
    /**
     * setLogin opens this file by name, and the constructor opens it through pref, so both paths
     * read and write the same store.
     */
    public static final String PREF_NAME = "pelnerel_session";

    // Login values read back by the getters below; setLogin writes them under the same names.
    private static final String KEY_AUTOLOGIN = "autologin";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_BALANCE = "balance";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_APITOKEN = "apitoken";
    private static final String KEY_FIRSTNAME = "firstname";
    private static final String KEY_LASTNAME = "lastname";
    private static final String KEY_ENABLEMOBILE = "enablemobile";
    private static final String KEY_ENABLEPOSTPAID = "enablepostpaid";
    private static final String KEY_ENABLEDTH = "enabledth";
    private static final String KEY_ENABLEDATACARD = "enabledatacard";
    private static final String KEY_ENABLEELECTRICITY = "enableelectricity";
    private static final String KEY_ENABLEBROADBAND = "enablebroadband";
    private static final String KEY_ENABLEGAS = "enablegas";
    private static final String KEY_ENABLEINSURANCE = "enableinsurance";
    private static final String KEY_ROLE = "role";
    private static final String KEY_SEPARATEDMRBALANCE = "separatedmrbalance";
    private static final String KEY_DMRBALANCE = "dmrbalance";
    private static final String KEY_ENABLEUTILITIES = "enableutilities";
    private static final String KEY_ENABLELANDLINE = "enablelandline";
    private static final String KEY_ENABLEWATERBILL = "enablewaterbill";
    private static final String KEY_OUTLETNAME = "outletname";
    private static final String KEY_KYC_PROFILEPICTUREPATH = "kyc_profilepicturepath";
    private static final String KEY_ENABLEKYC = "enablekyc";
    private static final String KEY_KYCSTATUS = "kycstatus";
    private static final String KEY_ENABLEPG = "enablepg";
    private static final String KEY_ENABLEUPINATIVE = "enableupinative";
    private static final String KEY_ENABLELOAN = "enableloan";
    private static final String KEY_ENABLEFASTAG = "enablefastag";
    private static final String KEY_ENABLECABLETV = "enablecabletv";
    private static final String KEY_ENABLECLUBSANDASSOCIATIONS = "enableclubsandassociations";
    private static final String KEY_ENABLECREDITCARD = "enablecreditcard";
    private static final String KEY_ENABLEEDUCATIONFEES = "enableeducationfees";
    private static final String KEY_ENABLEHOSPITAL = "enablehospital";
    private static final String KEY_ENABLEHOUSINGSOCIETY = "enablehousingsociety";
    private static final String KEY_ENABLELPGGAS = "enablelpggas";
    private static final String KEY_ENABLEMUNICIPALSERVICES = "enablemunicipalservices";
    private static final String KEY_ENABLEMUNICIPALTAXES = "enablemunicipaltaxes";
    private static final String KEY_ENABLEMUTUALFUND = "enablemutualfund";
    private static final String KEY_ENABLESUBSCRIPTIONFEES = "enablesubscriptionfees";
    private static final String KEY_UPINATIVEAPI = "upinativeapi";

    /**
     * Holds the text given to setLogin(String), and LOGIN_RESPONSE parses it anew on each call. It
     * is public, unlike most keys here.
     */
    public static final String KEY_LOGIN_RESPONSE = "loginresponse";
    /**
     * Keys for the cached replies and the app's own flags. The support, tariff and gateway values
     * have no key of their own, because they are read out of the stored settings object.
     */
    private static final String KEY_REFERRALSTEPS = "referralsteps";
    private static final String KEY_REFERRALNOTES = "referralnotes";
    private static final String KEY_NOTICES = "notices";
    private static final String KEY_OP = "operators";
    private static final String KEY_PROVIDER_TYPES = "providertypes";
    private static final String KEY_SETTINGS = "settings";
    private static final String KEY_SLIDER1 = "slider1";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_FIRSTTIMEUSER = "firsttimeuser";
    private static final String KEY_LOGINFIRSTTIME = "loginfirsttime";
    private static final String KEY_TIME24 = "time24";
    private static final String KEY_AUTONOTIFICATION = "autonotification";
    private static final String KEY_GOODMORNING = "goodmorning";
    private static final String KEY_GOODAFTERNOON = "goodafternoon";
    private static final String KEY_GOODEVENING = "goodevening";
    private static final String KEY_GOODNIGHT = "goodnight";
    private static final String KEY_REGID = "regid";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_ENABLEOFFERS = "enableoffers";
    private static final String KEY_OFFERSTITLE = "offerstitle";
    private static final String KEY_OFFERSCONTENT = "offerscontent";

    /**
     * Held for getDomain and getDeviceID, which need resources and a content resolver; whatever
     * Context is passed stays referenced as long as this manager lives.
     */
    public Context CONTEXT;
    public SharedPreferences pref;
    /**
     * Created once with the manager and reused by every writer except the long setLogin; anything
     * put on it by any caller is written by whichever commit comes next.
     */
    public SharedPreferences.Editor editor;

    /**
     * Opens the store in private mode and creates the shared editor up front, so any method can be
     * called right after construction.
     */
    public SessionManager(Context context) {
        this.CONTEXT = context;
        this.pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.editor = pref.edit();
    }

    /**
     * Keeps the values of a verified login, each under its login-JSON key (lastrecharge.x as
     * "lastrecharge_x", kyc.x as "kyc_x"). The argument order is the one VerifyTokenRequest
     * passes. password, language and unnamed (VerifyTokenRequest passes "", "hi" and "") are not
     * kept, so the language chosen through setChangelanguage stays as it is.
     */
    public void setLogin(Context context, String autologin, String username, String password,
            String balance, String lastlogin, String lastactivity, String email, String showad,
            String addunitid, String apitoken, String language, String firstname, String lastname,
            String enablemobile, String enablepostpaid, String enabledth, String enabledatacard,
            String enableelectricity, String enablebroadband, String enablewalletrecharge,
            String enablegas, String enableinsurance, String enablemoneytransferimps,
            String enabledthconnection, String enablebusbooking, String dob, String role,
            String lastoperator, String lastnumber, String lastamount, String lasttimestamp,
            String laststatus, String allowaddbalance, String allowreversebalance,
            String allowrequestpayment, String allowupdatepaymentrequests, String showbackground,
            String backgroundimagepath, String enableclareimps, String separatedmrbalance,
            String dmrbalance, String iconpath, String showcustomermobileinelectricity,
            String enablemembers, String aadhaarnumber, String pancard, String gstin,
            String isaadharverified, String ispancardverified, String isgstinverified,
            String aadhaarfilepath, String pancardfilepath, String validateaadharandpan, String unnamed,
            String totalsuccess, String totalfailed, String totalpending, String totalrefund,
            String downlinemasterdistpackage, String downlinedistributorpackage,
            String downlineretailerpackage, String downlinememberpackage, String enabletranservedmr,
            String enableekoimps, String allowcreatemember, String allowcreatevendor,
            String allowcreatedealer, String allowcreatemdealer, String allowcreatesdealer,
            String saletarget, String totalsales, String remainingtarget, String enablecredit,
            String enableinstantpaydmr, String enableutilities, String enablemicroatm, String enableaeps,
            String enablehotel, String enableflight, String enablelandline, String enablewaterbill,
            String outletname, String kycaadhaarnumber, String kycpancard, String kycgstin,
            String kycaadhaarfilepathfront, String kycaadhaarfilepathback, String kycpancardfilepath,
            String kycprofilepicturepath, String kycshoppicturepath, String enablekyc, String kycstatus,
            String kycremark, String enableqrecharge, String qrechargecount, String pincode,
            String address, String pgminamt, String pgmaxamt, String enablepg,
            String enableaepssettlement, String razorpaykey, String razorpaykeydmr, String enablepgmain,
            String enablepgdmr, String enableupinative, String enablerazorpayupiintent,
            String enablescantopay, String enableloan, String enablefastag, String enablecabletv,
            String enableclubsandassociations, String enablecreditcard, String enableeducationfees,
            String enablehealthinsurance, String enablehospital, String enablehousingsociety,
            String enablelifeinsurance, String enablelpggas, String enablemunicipalservices,
            String enablemunicipaltaxes, String enablemutualfund, String enablesubscriptionfees,
            String bulkpaytoken, String filesdomain, String fingpayMerchantLoginPin,
            String enableipayaeps, String enablefingpayaeps, String upinativeapi, String enableqrlinking,
            String enablevoicenotification, String isekokycapproved, String enableaadhaarpay,
            String isipaykycapproved, String ipaydmrkycmandatory, String showqrcode,
            String pgupinativeminamt, String pgupinativemaxamt) {
        // Every value goes into one fresh editor and is written by a single commit at the end. If
        // anything throws before that commit, the uncommitted editor is dropped and none of the
        // batch is written.
        try {
            SharedPreferences.Editor login = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
            login.putString(KEY_AUTOLOGIN, autologin);
            login.putString(KEY_USERNAME, username);
            login.putString(KEY_BALANCE, balance);
            // Keys written as literals have no KEY_ constant; getLoginValue reads any of them back
            // by the same text.
            login.putString("lastlogin", lastlogin);
            login.putString("lastactivity", lastactivity);
            login.putString(KEY_EMAIL, email);
            login.putString("showad", showad);
            login.putString("addunitid", addunitid);
            login.putString(KEY_APITOKEN, apitoken);
            login.putString(KEY_FIRSTNAME, firstname);
            login.putString(KEY_LASTNAME, lastname);
            login.putString(KEY_ENABLEMOBILE, enablemobile);
            login.putString(KEY_ENABLEPOSTPAID, enablepostpaid);
            login.putString(KEY_ENABLEDTH, enabledth);
            login.putString(KEY_ENABLEDATACARD, enabledatacard);
            login.putString(KEY_ENABLEELECTRICITY, enableelectricity);
            login.putString(KEY_ENABLEBROADBAND, enablebroadband);
            login.putString("enablewalletrecharge", enablewalletrecharge);
            login.putString(KEY_ENABLEGAS, enablegas);
            login.putString(KEY_ENABLEINSURANCE, enableinsurance);
            login.putString("enablemoneytransferimps", enablemoneytransferimps);
            login.putString("enabledthconnection", enabledthconnection);
            login.putString("enablebusbooking", enablebusbooking);
            login.putString("dob", dob);
            login.putString(KEY_ROLE, role);
            // The last-recharge values are stored under names unlike their parameters:
            // lastoperator under lastrecharge_providername, lastnumber under lastrecharge_mn and
            // lastamount under lastrecharge_amt.
            login.putString("lastrecharge_providername", lastoperator);
            login.putString("lastrecharge_mn", lastnumber);
            login.putString("lastrecharge_amt", lastamount);
            login.putString("lastrecharge_timestamp", lasttimestamp);
            login.putString("lastrecharge_status", laststatus);
            login.putString("allowaddbalance", allowaddbalance);
            login.putString("allowreversebalance", allowreversebalance);
            login.putString("allowrequestpayment", allowrequestpayment);
            login.putString("allowupdatepaymentrequests", allowupdatepaymentrequests);
            login.putString("showbackground", showbackground);
            login.putString("backgroundimagepath", backgroundimagepath);
            login.putString("enableclareimps", enableclareimps);
            login.putString(KEY_SEPARATEDMRBALANCE, separatedmrbalance);
            login.putString(KEY_DMRBALANCE, dmrbalance);
            login.putString("iconpath", iconpath);
            login.putString("showcustomermobileinelectricity", showcustomermobileinelectricity);
            login.putString("enablemembers", enablemembers);
            login.putString("aadhaarnumber", aadhaarnumber);
            login.putString("pancard", pancard);
            login.putString("gstin", gstin);
            login.putString("isaadharverified", isaadharverified);
            login.putString("ispancardverified", ispancardverified);
            login.putString("isgstinverified", isgstinverified);
            login.putString("aadhaarfilepath", aadhaarfilepath);
            login.putString("pancardfilepath", pancardfilepath);
            login.putString("validateaadharandpan", validateaadharandpan);
            login.putString("totalsuccess", totalsuccess);
            login.putString("totalfailed", totalfailed);
            login.putString("totalpending", totalpending);
            login.putString("totalrefund", totalrefund);
            login.putString("downlinemasterdistpackage", downlinemasterdistpackage);
            login.putString("downlinedistributorpackage", downlinedistributorpackage);
            login.putString("downlineretailerpackage", downlineretailerpackage);
            login.putString("downlinememberpackage", downlinememberpackage);
            login.putString("enabletranservedmr", enabletranservedmr);
            login.putString("enableekoimps", enableekoimps);
            login.putString("allowcreatemember", allowcreatemember);
            login.putString("allowcreatevendor", allowcreatevendor);
            login.putString("allowcreatedealer", allowcreatedealer);
            login.putString("allowcreatemdealer", allowcreatemdealer);
            login.putString("allowcreatesdealer", allowcreatesdealer);
            login.putString("saletarget", saletarget);
            login.putString("totalsales", totalsales);
            login.putString("remainingtarget", remainingtarget);
            login.putString("enablecredit", enablecredit);
            login.putString("enableinstantpaydmr", enableinstantpaydmr);
            login.putString(KEY_ENABLEUTILITIES, enableutilities);
            login.putString("enablemicroatm", enablemicroatm);
            login.putString("enableaeps", enableaeps);
            login.putString("enablehotel", enablehotel);
            login.putString("enableflight", enableflight);
            login.putString(KEY_ENABLELANDLINE, enablelandline);
            login.putString(KEY_ENABLEWATERBILL, enablewaterbill);
            login.putString(KEY_OUTLETNAME, outletname);
            // The kyc-prefixed parameters keep their prefix in the key, so for example kycpancard
            // and pancard land under different keys and do not overwrite each other.
            login.putString("kyc_aadhaarnumber", kycaadhaarnumber);
            login.putString("kyc_pancard", kycpancard);
            login.putString("kyc_gstin", kycgstin);
            login.putString("kyc_aadhaarfilepathfront", kycaadhaarfilepathfront);
            login.putString("kyc_aadhaarfilepathback", kycaadhaarfilepathback);
            login.putString("kyc_pancardfilepath", kycpancardfilepath);
            login.putString(KEY_KYC_PROFILEPICTUREPATH, kycprofilepicturepath);
            login.putString("kyc_shoppicturepath", kycshoppicturepath);
            login.putString(KEY_ENABLEKYC, enablekyc);
            login.putString(KEY_KYCSTATUS, kycstatus);
            login.putString("kycremark", kycremark);
            login.putString("enableqrecharge", enableqrecharge);
            login.putString("qrechargecount", qrechargecount);
            login.putString("pincode", pincode);
            login.putString("address", address);
            login.putString("pgminamt", pgminamt);
            login.putString("pgmaxamt", pgmaxamt);
            login.putString(KEY_ENABLEPG, enablepg);
            login.putString("enableaepssettlement", enableaepssettlement);
            login.putString("razorpay_key", razorpaykey);
            login.putString("razorpay_key_dmr", razorpaykeydmr);
            login.putString("enablepgmain", enablepgmain);
            login.putString("enablepgdmr", enablepgdmr);
            login.putString(KEY_ENABLEUPINATIVE, enableupinative);
            login.putString("enablerazorpayupiintent", enablerazorpayupiintent);
            login.putString("enablescantopay", enablescantopay);
            login.putString(KEY_ENABLELOAN, enableloan);
            login.putString(KEY_ENABLEFASTAG, enablefastag);
            login.putString(KEY_ENABLECABLETV, enablecabletv);
            login.putString(KEY_ENABLECLUBSANDASSOCIATIONS, enableclubsandassociations);
            login.putString(KEY_ENABLECREDITCARD, enablecreditcard);
            login.putString(KEY_ENABLEEDUCATIONFEES, enableeducationfees);
            login.putString("enablehealthinsurance", enablehealthinsurance);
            login.putString(KEY_ENABLEHOSPITAL, enablehospital);
            login.putString(KEY_ENABLEHOUSINGSOCIETY, enablehousingsociety);
            login.putString("enablelifeinsurance", enablelifeinsurance);
            login.putString(KEY_ENABLELPGGAS, enablelpggas);
            login.putString(KEY_ENABLEMUNICIPALSERVICES, enablemunicipalservices);
            login.putString(KEY_ENABLEMUNICIPALTAXES, enablemunicipaltaxes);
            login.putString(KEY_ENABLEMUTUALFUND, enablemutualfund);
            login.putString(KEY_ENABLESUBSCRIPTIONFEES, enablesubscriptionfees);
            login.putString("bulkpaytoken", bulkpaytoken);
            login.putString("filesdomain", filesdomain);
            login.putString("fingpay_merchantLoginPin", fingpayMerchantLoginPin);
            login.putString("enableipayaeps", enableipayaeps);
            login.putString("enablefingpayaeps", enablefingpayaeps);
            login.putString(KEY_UPINATIVEAPI, upinativeapi);
            login.putString("enableqrlinking", enableqrlinking);
            login.putString("enablevoicenotification", enablevoicenotification);
            login.putString("isekokycapproved", isekokycapproved);
            login.putString("enableaadhaarpay", enableaadhaarpay);
            login.putString("isipaykycapproved", isipaykycapproved);
            login.putString("ipaydmrkycmandatory", ipaydmrkycmandatory);
            login.putString("showqrcode", showqrcode);
            login.putString("pgupinativeminamt", pgupinativeminamt);
            login.putString("pgupinativemaxamt", pgupinativemaxamt);
            // commit is synchronous, so the values are on disk before this method returns and
            // before any caller reads them back.
            login.commit();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Keeps the raw login reply; LOGIN_RESPONSE() reads it.
     */
    public void setLogin(String result) {
        // The text is stored exactly as given, with no parse. LOGIN_RESPONSE later copes with bad
        // text by returning the bean's defaults.
        editor.putString(KEY_LOGIN_RESPONSE, result);
        editor.commit();
    }

    /**
     * The kept login reply's values, never null; with no reply kept every value is empty/false.
     */
    public LoginBean LOGIN_RESPONSE() {
        // The JSONObject is built before any field is assigned, so text that fails to parse leaves
        // every field at the bean's default.
        LoginBean bean = new LoginBean();
        try {
            String result = pref.getString(KEY_LOGIN_RESPONSE, "");
            // An empty string means nothing is stored, and it is skipped because new
            // JSONObject("") would throw and be logged as an error.
            if (result.length() > 0) {
                JSONObject json = new JSONObject(result);
                // optBoolean also accepts the strings "true" and "false", so a reply sending
                // either form reads the same; any other value gives false.
                bean.createpin = json.optBoolean("createpin", false);
                bean.agreementurl = text(json, "agreementurl");
                bean.defaultpaymentmode = text(json, "defaultpaymentmode");
                // This is a boolean taken from the raw reply, whereas
                // getPrefEnableSeparatedmrbalance returns the text that setLogin stored under the
                // same name.
                bean.separatedmrbalance = json.optBoolean("separatedmrbalance", false);
                bean.mainwalletname = text(json, "mainwalletname");
                bean.dmrwalletname = text(json, "dmrwalletname");
                bean.enablerental = json.optBoolean("enablerental", false);
                bean.enabledonation = json.optBoolean("enabledonation", false);
                bean.enablencmcrecharge = json.optBoolean("enablencmcrecharge", false);
                bean.enableantivirus = json.optBoolean("enableantivirus", false);
                bean.enablerecurringdeposit = json.optBoolean("enablerecurringdeposit", false);
                bean.enablenationalpensionsystem = json.optBoolean("enablenationalpensionsystem", false);
                bean.enableprepaidmeter = json.optBoolean("enableprepaidmeter", false);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return bean;
    }

    /**
     * The kept settings' values, never null; with no settings kept every value is empty/0/false.
     */
    public SettingsBean SETTINGS_RESPONSE() {
        SettingsBean bean = new SettingsBean();
        // Reading through settings() means that absent or malformed stored settings give the
        // defaults below instead of throwing.
        JSONObject json = settings();
        // optInt reads both numbers and numeric strings: 9 and "9" both give 9, "9.5" gives 9, and
        // a missing or non-numeric value gives 0.
        bean.starttime = json.optInt("starttime", 0);
        bean.endtime = json.optInt("endtime", 0);
        bean.enablepin = json.optBoolean("enablepin", false);
        // text() turns missing and null keys into "", so callers can test length instead of
        // checking for null.
        bean.supportcallbuttonnumber = text(json, "supportcallbuttonnumber");
        bean.supportcallbuttonnumberreport = text(json, "supportcallbuttonnumberreport");
        bean.supportcallbuttonnumbersignup = text(json, "supportcallbuttonnumbersignup");
        bean.airpay = text(json, "airpay");
        bean.hdfc = text(json, "hdfc");
        bean.payumoney = text(json, "payumoney");
        bean.payumoneypg = text(json, "payumoneypg");
        bean.ccavenuepg = text(json, "ccavenuepg");
        bean.worldlinepg = text(json, "worldlinepg");
        bean.phonepe = text(json, "phonepe");
        bean.cashfreeintent = text(json, "cashfreeintent");
        bean.razorpaypg = text(json, "razorpaypg");
        bean.icici = text(json, "icici");
        bean.clareinfotech = text(json, "clareinfotech");
        bean.razorpay = text(json, "razorpay");
        bean.phonepepg = text(json, "phonepepg");
        bean.cashfreepg = text(json, "cashfreepg");
        bean.desc_hdfc = text(json, "desc_hdfc");
        bean.desc_payumoney = text(json, "desc_payumoney");
        bean.desc_payumoneypg = text(json, "desc_payumoneypg");
        bean.desc_ccavenuepg = text(json, "desc_ccavenuepg");
        bean.desc_worldlinepg = text(json, "desc_worldlinepg");
        bean.desc_phonepe = text(json, "desc_phonepe");
        bean.desc_cashfreeintent = text(json, "desc_cashfreeintent");
        bean.desc_razorpaypg = text(json, "desc_razorpaypg");
        bean.desc_icici = text(json, "desc_icici");
        bean.desc_clareinfotech = text(json, "desc_clareinfotech");
        bean.desc_razorpay = text(json, "desc_razorpay");
        bean.desc_phonepepg = text(json, "desc_phonepepg");
        bean.desc_cashfreepg = text(json, "desc_cashfreepg");
        return bean;
    }

    /**
     * Keeps the settings reply (a JSON object whose keys are the settings); SETTINGS_RESPONSE() and
     * the settings getters read it. Text that is not a JSON object is not kept.
     */
    public void setSettingsResponse(String result) {
        try {
            // This parse is only a check. The parsed object is dropped and the original text is
            // stored, so readers reparse it each time.
            new JSONObject(result);
            editor.putString(KEY_SETTINGS, result);
            editor.commit();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public String getSettingString() {
        // Returns the raw stored text, "" before setSettingsResponse has kept any; settings()
        // parses this value.
        return pref.getString(KEY_SETTINGS, "");
    }

    /**
     * Loads the operators reply into Constant.OP (its "operators" array) and Constant.FIELD1_OPTIONS /
     * Constant.FIELD2_OPTIONS (its "field1options" / "field2options" arrays of {id, name, value}, id being
     * the provider code), then keeps it for getOP(). Text that does not parse is not kept.
     */
    public void StaticLoadOP(String result) {
        try {
            // getJSONArray throws when "operators" is missing or not an array. That skips every
            // assignment below, so Constant and the stored text keep their previous values.
            JSONObject json = new JSONObject(result);
            List<OperatorBean> operators = new ArrayList<>();
            JSONArray array = json.getJSONArray("operators");
            // getJSONObject throws on a non-object entry, which aborts the whole load; options()
            // instead skips such entries.
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                OperatorBean bean = new OperatorBean();
                bean.providercode = text(obj, "providercode");
                bean.providername = text(obj, "providername");
                bean.providericon = text(obj, "providericon");
                bean.providersmscode = text(obj, "providersmscode");
                bean.providertype = text(obj, "providertype");
                bean.isenabled = text(obj, "isenabled");
                bean.mnlabel = text(obj, "mnlabel");
                // Numeric limits default to 0 when absent or not numeric, and that 0 is stored as
                // is in the bean.
                bean.mnlengthmin = obj.optInt("mnlengthmin", 0);
                bean.mnlengthmax = obj.optInt("mnlengthmax", 0);
                bean.mndatatype = text(obj, "mndatatype");
                bean.amtlabel = text(obj, "amtlabel");
                bean.minamt = obj.optInt("minamt", 0);
                bean.maxamt = obj.optInt("maxamt", 0);
                bean.showfield1 = text(obj, "showfield1");
                bean.field1type = text(obj, "field1type");
                bean.field1label = text(obj, "field1label");
                bean.field1datatype = text(obj, "field1datatype");
                bean.field1ismandatory = obj.optBoolean("field1ismandatory", false);
                bean.showfield2 = text(obj, "showfield2");
                bean.field2type = text(obj, "field2type");
                bean.field2label = text(obj, "field2label");
                bean.field2datatype = text(obj, "field2datatype");
                bean.field2ismandatory = obj.optBoolean("field2ismandatory", false);
                bean.enablefetchbill = obj.optBoolean("enablefetchbill", false);
                operators.add(bean);
            }
            // optJSONArray gives null when a key is missing, so these two arrays are optional,
            // while the operators array above is required.
            List<DropdownBean> one = options(json.optJSONArray("field1options"));
            List<DropdownBean> two = options(json.optJSONArray("field2options"));
            // The three lists are replaced only after every entry has parsed, and the text is
            // stored after them. Passing getOP() back into this method rebuilds the same lists.
            Constant.OP = operators;
            Constant.FIELD1_OPTIONS = one;
            Constant.FIELD2_OPTIONS = two;
            editor.putString(KEY_OP, result);
            editor.commit();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns the raw text of the last reply StaticLoadOP accepted, or "" before any.
     */
    public String getOP() {
        return pref.getString(KEY_OP, "");
    }

    /**
     * Keeps the provider types reply for getProvider_Types().
     */
    public void PROVIDER_TYPES(String result) {
        // Stored without any parse, unlike the operators and slider replies, so getProvider_Types
        // may return text that is not JSON.
        editor.putString(KEY_PROVIDER_TYPES, result);
        editor.commit();
    }

    public String getProvider_Types() {
        return pref.getString(KEY_PROVIDER_TYPES, "");
    }

    /**
     * Loads the slider reply's "banners" array of {bannerurl} into Constant.BANNER, then keeps it
     * for getSlider1(). Text that does not parse is not kept.
     */
    public void SliderImgSet1(String result) {
        try {
            // A missing "banners" key throws, and so does a non-object entry below; either way
            // Constant.BANNER and the stored slider text stay as they were.
            JSONArray array = new JSONObject(result).getJSONArray("banners");
            List<BannerBean> banners = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                BannerBean bean = new BannerBean();
                // Only bannerurl is read; an entry without it still adds a banner whose url is "".
                bean.bannerurl = text(array.getJSONObject(i), "bannerurl");
                banners.add(bean);
            }
            // The list is swapped in whole, and only after every entry was read.
            Constant.BANNER = banners;
            editor.putString(KEY_SLIDER1, result);
            editor.commit();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public String getSlider1() {
        return pref.getString(KEY_SLIDER1, "");
    }

    /**
     * Keeps the notices as a JSON array of {message, type}, the form getNotices() gives back and
     * setNoticesArray(String) reads.
     */
    public void setNotices(List<NoticeBean> notices) {
        try {
            // Builds the same {message, type} shape that setNoticesArray parses. Unlike
            // setNoticesArray, this only stores the text and leaves Constant.NOTICES untouched.
            JSONArray array = new JSONArray();
            for (NoticeBean bean : notices) {
                JSONObject obj = new JSONObject();
                // JSONObject.put with a null value leaves the key out, and text() later reads the
                // absent key as "".
                obj.put("message", bean.message);
                obj.put("type", bean.type);
                array.put(obj);
            }
            editor.putString(KEY_NOTICES, array.toString());
            editor.commit();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Loads a JSON array of {message, type} (as getNotices() gives it) into Constant.NOTICES and
     * keeps it. Text that does not parse is not kept.
     */
    public void setNoticesArray(String result) {
        try {
            // The text must be a JSON array of objects; a non-object entry throws, and then
            // nothing is replaced or stored.
            JSONArray array = new JSONArray(result);
            List<NoticeBean> notices = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                NoticeBean bean = new NoticeBean();
                bean.setMessage(text(obj, "message"));
                bean.setType(text(obj, "type"));
                notices.add(bean);
            }
            Constant.NOTICES = notices;
            editor.putString(KEY_NOTICES, result);
            editor.commit();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns whatever setNotices or setNoticesArray stored last, since both write the same key.
     */
    public String getNotices() {
        return pref.getString(KEY_NOTICES, "");
    }

    /**
     * The kept notices' messages joined with " | " (HTML allowed), or "" when there are none.
     */
    public String getUSER_APP_NOTICE() {
        StringBuilder notice = new StringBuilder();
        try {
            String notices = getNotices();
            // An empty value means no notices are stored; it is skipped because parsing "" as an
            // array would throw.
            if (notices.length() > 0) {
                JSONArray array = new JSONArray(notices);
                for (int i = 0; i < array.length(); i++) {
                    String message = text(array.getJSONObject(i), "message");
                    // Empty messages are skipped, and the separator goes only between kept
                    // messages, so messages "A", "" and "B" give "A | B".
                    if (message.length() > 0) {
                        if (notice.length() > 0) {
                            notice.append(" | ");
                        }
                        notice.append(message);
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return notice.toString();
    }

    public void setReferralSteps(String steps) {
        editor.putString(KEY_REFERRALSTEPS, steps);
        editor.commit();
    }

    public void setReferralNotes(String notes) {
        editor.putString(KEY_REFERRALNOTES, notes);
        editor.commit();
    }

    /**
     * True when the kept login is a verified one (setLogin's autologin is "login").
     */
    public boolean getDevHit() {
        // Reads the autologin value setLogin stored; before any login the "" default gives false.
        return pref.getString(KEY_AUTOLOGIN, "").equals("login");
    }

    /**
     * True when an API token is held: not empty, not "0" (LOGINOTP) and not AppConfig.USER_TOKEN
     * (what setApiToken is given on logout).
     */
    public boolean getDevParam() {
        String token = getUSER_API_TOKEN();
        // For example "" and "0" give false, while any other token gives true unless it equals
        // AppConfig.USER_TOKEN.
        return token.length() > 0 && !token.equals("0") && !token.equals(AppConfig.USER_TOKEN);
    }

    public String getUSER_NAME() {
        return pref.getString(KEY_USERNAME, "");
    }

    public String getUSER_EMAIL() {
        return pref.getString(KEY_EMAIL, "");
    }

    public String getUSER_FIRST() {
        return pref.getString(KEY_FIRSTNAME, "");
    }

    public String getUSER_LAST() {
        return pref.getString(KEY_LASTNAME, "");
    }

    public String getUSER_ROLE() {
        return pref.getString(KEY_ROLE, "");
    }

    public String getUSER_OUTLETNAME() {
        return pref.getString(KEY_OUTLETNAME, "");
    }

    /** A login value that setLogin keeps under its login-JSON key (allowcreate*, downline*package); "" if none. */
    public String getLoginValue(String key) {
        // Any key may be passed, including the text of a KEY_ constant; a key never written gives
        // "" rather than null.
        return pref.getString(key, "");
    }

    public String getUSER_API_TOKEN() {
        return pref.getString(KEY_APITOKEN, "");
    }

    /**
     * Overwrites only the token and leaves every other value setLogin kept; getDevParam reads this
     * value.
     */
    public void setApiToken(String token) {
        editor.putString(KEY_APITOKEN, token);
        editor.commit();
    }

    /**
     * The main wallet balance as text; "0" before any login.
     */
    public String getUSER_BALANCE() {
        return pref.getString(KEY_BALANCE, "0");
    }

    /**
     * Updates the main balance between logins; the next setLogin overwrites it with its balance
     * argument.
     */
    public void setBalance(String balance) {
        editor.putString(KEY_BALANCE, balance);
        editor.commit();
    }

    /**
     * The next setLogin overwrites this with its dmrbalance argument.
     */
    public void setDmrBalance(String balance) {
        editor.putString(KEY_DMRBALANCE, balance);
        editor.commit();
    }

    /**
     * The DMR wallet balance as text; "0" before any login.
     */
    public String getDMRBAL() {
        return pref.getString(KEY_DMRBALANCE, "0");
    }

    /**
     * The enable flags come back as the stored text, "" when never stored; no conversion to
     * boolean is done here.
     */
    public String getKycEnable() {
        return pref.getString(KEY_ENABLEKYC, "");
    }

    public String getKycStatus() {
        return pref.getString(KEY_KYCSTATUS, "");
    }

    /**
     * Updates the status between logins; the next setLogin overwrites it with its kycstatus
     * argument.
     */
    public void setKycStatus(String status) {
        editor.putString(KEY_KYCSTATUS, status);
        editor.commit();
    }

    public String getKycProfilepicturepath() {
        return pref.getString(KEY_KYC_PROFILEPICTUREPATH, "");
    }

    /**
     * Reads the key that setLogin fills from its enablemobile argument; the getter and parameter
     * names differ.
     */
    public String getEnablePrepaid() {
        return pref.getString(KEY_ENABLEMOBILE, "");
    }

    public String getEnablePostpaid() {
        return pref.getString(KEY_ENABLEPOSTPAID, "");
    }

    public String getEnableDth() {
        return pref.getString(KEY_ENABLEDTH, "");
    }

    public String getEnableDatacard() {
        return pref.getString(KEY_ENABLEDATACARD, "");
    }

    public String getEnableElectricity() {
        return pref.getString(KEY_ENABLEELECTRICITY, "");
    }

    public String getEnableBroadband() {
        return pref.getString(KEY_ENABLEBROADBAND, "");
    }

    public String getEnableGas() {
        return pref.getString(KEY_ENABLEGAS, "");
    }

    public String getEnableInsurence() {
        return pref.getString(KEY_ENABLEINSURANCE, "");
    }

    public String getEnableUtilities() {
        return pref.getString(KEY_ENABLEUTILITIES, "");
    }

    public String getEnableLandline() {
        return pref.getString(KEY_ENABLELANDLINE, "");
    }

    public String getEnableWaterbill() {
        return pref.getString(KEY_ENABLEWATERBILL, "");
    }

    /**
     * These getters are named after their keys and return the stored text, "" when absent.
     */
    public String enableloan() {
        return pref.getString(KEY_ENABLELOAN, "");
    }

    public String enablefastag() {
        return pref.getString(KEY_ENABLEFASTAG, "");
    }

    public String enablecabletv() {
        return pref.getString(KEY_ENABLECABLETV, "");
    }

    public String enableclubsandassociations() {
        return pref.getString(KEY_ENABLECLUBSANDASSOCIATIONS, "");
    }

    public String enablecreditcard() {
        return pref.getString(KEY_ENABLECREDITCARD, "");
    }

    public String enableeducationfees() {
        return pref.getString(KEY_ENABLEEDUCATIONFEES, "");
    }

    public String enablehospital() {
        return pref.getString(KEY_ENABLEHOSPITAL, "");
    }

    public String enablehousingsociety() {
        return pref.getString(KEY_ENABLEHOUSINGSOCIETY, "");
    }

    public String enablelpggas() {
        return pref.getString(KEY_ENABLELPGGAS, "");
    }

    public String enablemunicipalservices() {
        return pref.getString(KEY_ENABLEMUNICIPALSERVICES, "");
    }

    public String enablemunicipaltaxes() {
        return pref.getString(KEY_ENABLEMUNICIPALTAXES, "");
    }

    public String enablemutualfund() {
        return pref.getString(KEY_ENABLEMUTUALFUND, "");
    }

    public String enablesubscriptionfees() {
        return pref.getString(KEY_ENABLESUBSCRIPTIONFEES, "");
    }

    /**
     * Keeps the payment settings reply's flags: enablepg, enableupinative and upinativeapi (the
     * names of the options that are on), as getPrefenablepg, enableupinative and upinativeapi read.
     */
    public void setPgSettings(String enablepg, String enableupinative, String upinativeapi) {
        // All three are written in one commit and replace the values setLogin stored under the
        // same keys; whichever of the two methods ran last wins.
        editor.putString(KEY_ENABLEPG, enablepg);
        editor.putString(KEY_ENABLEUPINATIVE, enableupinative);
        editor.putString(KEY_UPINATIVEAPI, upinativeapi);
        editor.commit();
    }

    /**
     * The login's enablepg flag ("true" when payment gateways may be offered).
     */
    public String getPrefenablepg() {
        return pref.getString(KEY_ENABLEPG, "");
    }

    /**
     * The login's enableupinative flag ("true" when UPI apps may be offered).
     */
    public String enableupinative() {
        return pref.getString(KEY_ENABLEUPINATIVE, "");
    }

    /**
     * True when the login's upinativeapi value (a JSON array of names, or names separated by
     * commas) names this gateway, for example "phonepe".
     */
    public boolean upinativeapi(String name) {
        try {
            // Blanks are trimmed so that a JSON array is still recognised by its first character.
            String value = pref.getString(KEY_UPINATIVEAPI, "").trim();
            // Text starting with [ is parsed as a JSON array, so ["a","b"] matches "b". Anything
            // else is split on commas and trimmed, so "a, b" also matches "b". Matching is exact
            // and case-sensitive.
            if (value.startsWith("[")) {
                JSONArray array = new JSONArray(value);
                for (int i = 0; i < array.length(); i++) {
                    if (array.optString(i).trim().equals(name)) {
                        return true;
                    }
                }
            } else {
                for (String item : value.split(",")) {
                    if (item.trim().equals(name)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    public String getPrefEnableSeparatedmrbalance() {
        return pref.getString(KEY_SEPARATEDMRBALANCE, "");
    }

    /**
     * Each settings getter reparses the stored settings text; a missing key or no stored settings
     * gives "".
     */
    public String getPrefSettingsSupportcontact() {
        return text(settings(), "supportcontact");
    }

    public String getPrefSettingsSupporthrs() {
        return text(settings(), "supporthrs");
    }

    public String getPrefSettingsSupportemail() {
        return text(settings(), "supportemail");
    }

    public String getPrefSettingsSupportaddress() {
        return text(settings(), "supportaddress");
    }

    /**
     * The settings' mobile tariff operators, a JSON array of {operator, code, simple, roffer}.
     */
    public String getTariffsMOBILE_OP() {
        // Returned as text, not parsed here. A value stored as a real JSON array comes back as its
        // compact JSON text.
        return text(settings(), "tariffsmobileop");
    }

    /**
     * The settings' DTH tariff operators, a JSON array of {operator, code, custinfo, plan}.
     */
    public String getTariffsDTH_OP() {
        return text(settings(), "tariffsdthop");
    }

    /**
     * The settings' path (after getDomain()) of the DTH customer-info service, with the
     * AppConfig.MPLAN_* placeholders.
     */
    public String getTariffsURL_DTHINFO() {
        return text(settings(), "tariffsurldthinfo");
    }

    /**
     * The settings' path (after getDomain()) of the DTH heavy-refresh service, with the
     * AppConfig.MPLAN_* placeholders.
     */
    public String getTariffsURL_DTHHEAVY() {
        return text(settings(), "tariffsurldthheavy");
    }

    public String getPrefEnableOffers() {
        // Defaults to the text "false" rather than "" until setOffers stores a flag.
        return pref.getString(KEY_ENABLEOFFERS, "false");
    }

    public String getPrefTitle() {
        return pref.getString(KEY_OFFERSTITLE, "");
    }

    public String getPrefContent() {
        return pref.getString(KEY_OFFERSCONTENT, "");
    }

    /**
     * Keeps the offers reply's flag ("true" shows the offers), title and HTML content.
     */
    public void setOffers(String enable, String title, String content) {
        // The flag, title and content are written in one commit, so they change together.
        editor.putString(KEY_ENABLEOFFERS, enable);
        editor.putString(KEY_OFFERSTITLE, title);
        editor.putString(KEY_OFFERSCONTENT, content);
        editor.commit();
    }

    /**
     * The server address: R.string.domain.
     */
    public String getDomain() {
        // Read from resources on each call through CONTEXT, so it is never stored in the
        // preferences.
        return CONTEXT.getString(R.string.domain);
    }

    /**
     * The API version path between getDomain() and a request path.
     */
    public String getV5() {
        // Ends in a slash while paths such as SETTINGS_URL() have none, so getDomain() + getV5() +
        // SETTINGS_URL() ends in "/api/v5/settings".
        return "/api/v5/";
    }

    public String getChangelanguage() {
        // Empty until setChangelanguage stores a choice.
        return pref.getString(KEY_LANGUAGE, "");
    }

    public void setChangelanguage(String language) {
        editor.putString(KEY_LANGUAGE, language);
        editor.commit();
    }

    public boolean getFirstTimeUser() {
        // True until setFirstTimeUser(false) is stored, so a fresh install reads as first use.
        return pref.getBoolean(KEY_FIRSTTIMEUSER, true);
    }

    public void setFirstTimeUser(boolean first) {
        editor.putBoolean(KEY_FIRSTTIMEUSER, first);
        editor.commit();
    }

    /** Whether the user wants notifications (SettingsActivity's switch); on until switched off. */
    public boolean getNotification() {
        // The key is a literal with no KEY_ constant; the getter and setter must keep the same
        // text.
        return pref.getBoolean("notification", true);
    }

    public void setNotification(boolean on) {
        editor.putBoolean("notification", on);
        editor.commit();
    }

    public boolean getLoginFirstTime() {
        // True until setLoginFirstTime(false) is stored.
        return pref.getBoolean(KEY_LOGINFIRSTTIME, true);
    }

    public void setLoginFirstTime(boolean first) {
        editor.putBoolean(KEY_LOGINFIRSTTIME, first);
        editor.commit();
    }

    /**
     * The time (ms) after which CustomMain may refresh the cached replies again.
     */
    public long getTime24() {
        // Returns 0 until setTime24 stores a time, and 0 is earlier than any current time in
        // milliseconds.
        return pref.getLong(KEY_TIME24, 0);
    }

    public void setTime24(long time) {
        editor.putLong(KEY_TIME24, time);
        editor.commit();
    }

    public String getAutoNotification() {
        // A text flag with a "false" default, unlike the boolean notification flag above.
        return pref.getString(KEY_AUTONOTIFICATION, "false");
    }

    public void setAutoNotification(String value) {
        editor.putString(KEY_AUTONOTIFICATION, value);
        editor.commit();
    }

    // The greeting flags: true while that part of the day's greeting is still to be shown.
    public boolean getGoodMorningTime() {
        return pref.getBoolean(KEY_GOODMORNING, true);
    }

    public boolean getGoodAfterTime() {
        return pref.getBoolean(KEY_GOODAFTERNOON, true);
    }

    public boolean getGoodEveningTime() {
        return pref.getBoolean(KEY_GOODEVENING, true);
    }

    public boolean getGoodNightTime() {
        return pref.getBoolean(KEY_GOODNIGHT, true);
    }

    /**
     * All four are set in one commit, so (false, true, true, true) marks only the morning greeting
     * as shown.
     */
    public void setGoodEventTime(boolean morning, boolean afternoon, boolean evening, boolean night) {
        editor.putBoolean(KEY_GOODMORNING, morning);
        editor.putBoolean(KEY_GOODAFTERNOON, afternoon);
        editor.putBoolean(KEY_GOODEVENING, evening);
        editor.putBoolean(KEY_GOODNIGHT, night);
        editor.commit();
    }

    /**
     * The device's Android id, or "" when it has none.
     */
    public String getDeviceID() {
        // ANDROID_ID can come back null; mapping it to "" means callers never get null.
        String id = Settings.Secure.getString(CONTEXT.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The push registration id, "" until one is kept.
     */
    public String getRegID() {
        return pref.getString(KEY_REGID, "");
    }

    /**
     * The device location, "" until one is kept.
     */
    public String getDeviceLOC() {
        return pref.getString(KEY_LOCATION, "");
    }

    /**
     * Shows an AlertDialog with the icon, the title, the non-empty lines one under another and one
     * button that closes it; a non-zero cancelable lets Back close it too.
     */
    public void DialogBalance(Activity activity, int icon, String title, String line1, String line2, String line3,
                              String button, int cancelable) {
        try {
            StringBuilder message = new StringBuilder();
            // Null and empty lines are dropped and the rest are joined by newlines, so ("Paid",
            // "", "Ref 7") gives "Paid\nRef 7".
            for (String line : new String[]{line1, line2, line3}) {
                if (line != null && line.length() > 0) {
                    if (message.length() > 0) {
                        message.append("\n");
                    }
                    message.append(line);
                }
            }
            new AlertDialog.Builder(activity)
                    .setIcon(icon)
                    .setTitle(title)
                    .setMessage(message.toString())
                    .setCancelable(cancelable != 0)
                    .setPositiveButton(button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Request parameter names.
    public String PARAM_API() {
        // This is the same text as the stored login key KEY_APITOKEN.
        return "apitoken";
    }

    public String PARAM_FORMAT() {
        return "format";
    }

    /** The value sent under PARAM_FORMAT(). */
    public String PARAM_JSONFILE() {
        return "json";
    }

    public String PARAM_LOCATION() {
        return "location";
    }

    public String PARAM_AMOUNT() {
        return "amount";
    }

    public String PARAM_MOBILE_NUMBER() {
        return "mobile";
    }

    public String PARAM_CODE() {
        return "code";
    }

    public String PARAM_REQID() {
        return "reqid";
    }

    public String PARAM_PIN() {
        return "pin";
    }

    public String PARAM_TYPE() {
        return "type";
    }

    public String PARAM_TITLE() {
        return "title";
    }

    public String PARAM_ROLE() {
        return "role";
    }

    public String PARAM_OLDPASSWORD() {
        return "oldpassword";
    }

    public String PARAM_NEWPASSWORD() {
        return "newpassword";
    }

    public String PARAM_FIELD1() {
        return "field1";
    }

    public String PARAM_FIELD2() {
        return "field2";
    }

    public String PARAM_FIELD3() {
        return "field3";
    }

    public String PARAM_FIELD4() {
        return "field4";
    }

    public String PARAM_FIELD5() {
        return "field5";
    }

    public String PARAM_FIELD6() {
        return "field6";
    }

    public String PARAM_FIELD7() {
        return "field7";
    }

    public String PARAM_FIELD8() {
        return "field8";
    }

    public String PARAM_FIELD9() {
        return "field9";
    }

    public String PARAM_FIELD10() {
        return "field10";
    }

    // Request paths, after getDomain() + getV5().
    public String SETTINGS_URL() {
        return "settings";
    }

    public String OPERATORS_LIST_URL() {
        return "operators";
    }

    public String USER_GETSLIDER_URL() {
        return "slider";
    }

    public String RECHARGE_URL() {
        return "recharge";
    }

    public String HISTORY_URL() {
        return "history";
    }

    public String CHANGEPASSWORD_URL() {
        return "changepassword";
    }

    public String CALLME_URL() {
        return "callme";
    }

    public String OFFERDATA_URL() {
        return "offers";
    }

    public String AUTO_LOAD_OPERATORS_URL() {
        return "operatorlookup";
    }

    /**
     * The kept settings as a JSON object; empty when none are kept.
     */
    private JSONObject settings() {
        // Parses the stored text on every call, so each settings getter costs one parse. Text that
        // fails to parse is logged and treated as no settings.
        try {
            String result = getSettingString();
            if (result.length() > 0) {
                return new JSONObject(result);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return new JSONObject();
    }

    /**
     * The key's value as text; "" when it is absent or null.
     */
    private static String text(JSONObject json, String key) {
        // isNull is true both for a missing key and for JSON null, so both give "" instead of
        // optString's text for null. Numbers and booleans come back as text, so 5 gives "5".
        return json.isNull(key) ? "" : json.optString(key, "");
    }

    /**
     * The dropdown choices of an operators reply array; empty when there is none.
     */
    private static List<DropdownBean> options(JSONArray array) {
        // A null array, which optJSONArray gives for a missing key, yields an empty list.
        // Non-object entries are skipped rather than failing the load.
        List<DropdownBean> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj != null) {
                    DropdownBean bean = new DropdownBean();
                    bean.id = text(obj, "id");
                    bean.name = text(obj, "name");
                    bean.value = text(obj, "value");
                    list.add(bean);
                }
            }
        }
        return list;
    }
}
