/*
 * Sends a login or token check through a shared Volley queue and turns the JSON reply into session
 * state. getInstance must run first, since it creates the static SessionManager that serverRequest
 * reads device data from and onResponse writes to. serverRequest stores the caller's
 * RequestListener and URL in fields, then queues a request whose success and error callbacks both
 * return to this singleton. onResponse branches on statuscode: SUCCESS and LOGINOTP replies are
 * copied into SessionManager before the listener is told, while other codes pass straight on. A
 * second serverRequest before the first reply redirects that reply to the newer listener.
 */
package com.pelnerel.requestmanager;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.model.LoginBean;
import com.pelnerel.model.NoticeBean;
import com.pelnerel.network.CustomStringVolleyRequest;
import com.pelnerel.network.CustomVolleyRequestQueue;
import com.pelnerel.utils.Constant;
import com.pelnerel.utils.MapQuery;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as both the success and the error callback of the requests it builds, so every reply
 * lands in onResponse or onErrorResponse of this one object.
 */
public class VerifyTokenRequest implements Response.Listener<String>, Response.ErrorListener
{
    /**
     * Created on the first getInstance call and then reused, so it keeps the Context from that
     * first call for its whole life.
     */
    public static VerifyTokenRequest mInstance;
    /**
     * Set only inside getInstance. An object built through the public constructor alone has no
     * session until getInstance has run once, and serverRequest would then fail on its first line
     * with a NullPointerException.
     */
    public static SessionManager session;
    /**
     * Passed as the first argument of the long session.setLogin calls in onResponse.
     */
    public Context mContext;
    /**
     * Taken from CustomVolleyRequestQueue, so all requests from this class share that queue rather
     * than owning one.
     */
    public RequestQueue mRequestQueue;
    /**
     * Holds the listener of the most recent serverRequest. Both callbacks report to whatever it
     * holds when the reply arrives, not to the listener that was current when the request was
     * sent.
     */
    public RequestListener requestListener;
    public static final String TAG = "VerifyTokenRequest";
    public LoginBean bean;
    /**
     * Rebuilt at the start of each onResponse. After a SUCCESS or LOGINOTP write, Constant.NOTICES
     * points at this same list object.
     */
    public List<NoticeBean> notices;
    /**
     * Starts as "logout" and is set to "login" by every serverRequest. The SUCCESS branch passes
     * it to setLogin; the LOGINOTP branch passes the literal "logout" instead.
     */
    public String autologin = "logout";
    /**
     * Text attached to every Crashlytics report from this class; after serverRequest it holds the
     * request URL.
     */
    public String requestUrl = "blank";

    /**
     * Builds the instance without a session. Callers go through getInstance so that the static
     * session exists before serverRequest runs.
     */
    public VerifyTokenRequest(Context mCtx)
    {
        this.mContext = mCtx;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    /**
     * Lazily creates the singleton and the shared SessionManager from the same context. Later
     * calls ignore their context argument and return the existing object.
     */
    public static VerifyTokenRequest getInstance(Context context) {
        if (mInstance == null)
        {
            mInstance = new VerifyTokenRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    /**
     * Adds device and app fields to the caller's map, remembers the listener, and queues a request
     * to voley_url. The map is changed in place, so it must be mutable and non-null. An
     * unmodifiable map throws UnsupportedOperationException on the first put, and the caller sees
     * the added keys afterwards.
     */
    public void serverRequest(RequestListener resultCallback, String username, String voley_url, Map<String, String> params)
    {
        // Any entry the caller already had under one of these keys is replaced by the value set
        // here.
        params.put(AppConfig.DEVICEID, session.getDeviceID());
        params.put(AppConfig.REG, session.getRegID());
        params.put(AppConfig.VER, AppConfig.VERSION_NAME);
        // The device name is the manufacturer and model joined by one space; manufacturer "M" and
        // model "X1" give "M X1".
        params.put(AppConfig.DEVICENAME, Build.MANUFACTURER + " " + Build.MODEL);
        // The key for the location field comes from the session rather than from AppConfig, unlike
        // the other five keys.
        params.put(session.PARAM_LOCATION(), session.getDeviceLOC());
        params.put(AppConfig.TYPE, "android");


        // Overwritten below before anything reads it, so error reports carry the URL, not the
        // parameter map.
        requestUrl = params.toString();


        // Must be set before the request is queued, because the response callbacks read this field
        // and nothing else to find whom to tell.
        requestListener = resultCallback;
        autologin = "login";
        // The session is handed to the request, and this object is passed twice as its success and
        // error listener.
        CustomStringVolleyRequest request = new CustomStringVolleyRequest(session, voley_url, params, this, this);
        // Debug logging prints the URL followed by the URL-encoded parameters only when
        // AppConfig.LOG is on.
        if (AppConfig.LOG) {
            Log.e(TAG, voley_url.toString() + MapQuery.urlEncodeUTF8(params));
        }

        // From here on, error and Crashlytics reports for this instance carry this URL until the
        // next call replaces it.
        requestUrl = voley_url.toString();
        // Every request produces one non-fatal Crashlytics report whose message is the request
        // URL.
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestUrl));


        //Adding request to the queue
        request.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued with a 300000 ms (five-minute) first-attempt timeout and Volley's default retry
        // count and backoff multiplier. With those defaults (one retry, multiplier 1), a first
        // attempt that times out at 300 s is followed by one retry with a 600 s timeout.
        mRequestQueue.add(request);
    }

    /**
     * Maps HTTP failures to the AppConfig error messages and always reports once through the
     * current requestListener.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Anything thrown while reading the error or calling the listener goes to the catch below,
        // which sends the generic ERROR message.
        try {
            // The Crashlytics message joins the stored URL and the Volley error text with one
            // space.
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestUrl + " " + error.toString()));

            // Volley leaves networkResponse null when no HTTP reply came back, as with no
            // connection or a timeout. Such errors take the else branch and get the generic
            // message.
            NetworkResponse response = error.networkResponse;

            // Status-code messages are used only when a reply body exists. A reply with a status
            // code but null data still gets the generic AppConfig.ERROR.
            if ((response != null) && (response.data != null)) {

                // Only 404, 500, 503 and 504 have their own messages; any other code, for example
                // 502 or 401, falls to default and reports AppConfig.ERROR.
                switch (response.statusCode) {
                    case 404:
                        requestListener.onStatus("ERROR", AppConfig.ERROR404);

                        break;
                    case 500:

                        requestListener.onStatus("ERROR", AppConfig.ERROR500);

                        break;

                    case 503:

                        requestListener.onStatus("ERROR", AppConfig.ERROR503);

                        break;


                    case 504:

                        requestListener.onStatus("ERROR", AppConfig.ERROR504);

                        break;

                    default:

                        requestListener.onStatus("ERROR", AppConfig.ERROR);

                        break;
                }
                // This log runs only in the branch that had an HTTP reply with a body.
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception ex) {
            // The generic ERROR is sent here so the listener still hears something when the
            // mapping above throws.
            ex.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        // This second report is sent after the try/catch, so it is recorded whatever path the
        // handling took.
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestUrl + " " + error.toString()));

    }

    /**
     * Parses the reply and branches on its "statuscode" string. SUCCESS and LOGINOTP copy the
     * profile into the session, FAILED forwards the server's status text, and any other code is
     * reported as "ERROR" with that text. Any parse failure before the branch reports "Something
     * wrong happening!!!".
     */
    @Override
    public void onResponse(String result) {

        try {
            // A fresh list for every reply, so notices from an earlier reply are never appended
            // to. Constant.NOTICES keeps pointing at the old list until a new write replaces it.
            notices = new ArrayList<>();
            // Text that is not a JSON object makes this constructor throw, and the outer catch
            // then sends the generic error.
            JSONObject json = new JSONObject(result);

            // These locals are declared outside the branches because both the SUCCESS and the
            // LOGINOTP branches assign them.
            String username;
            String status;
            String balance;
            String dmrbalance;
            String lastlogin;
            String lastactivity;
            String email;
            String showad;
            String addunitid;
            String enablemobile;
            String enabledth;
            String enabledatacard;
            String enablepostpaid;
            String enableelectricity;
            String enablebroadband;
            String enablewalletrecharge;
            String enablegas;
            String enableinsurance;
            String enablemoneytransferimps;
            String enabledthconnection;
            String enablebusbooking;
            String enableutilities;
            String enablemicroatm;
            String enableaeps;
            String enablehotel;
            String enableflight;
            String enablelandline;
            String enablewaterbill;
            String enableloan;
            String enablefastag;
            String enablecabletv;
            String enableclubsandassociations;
            String enablecreditcard;
            String enableeducationfees;
            String enablehealthinsurance;
            String enablehospital;
            String enablehousingsociety;
            String enablelifeinsurance;
            String enablelpggas;
            String enablemunicipalservices;
            String enablemunicipaltaxes;
            String enablemutualfund;
            String enablesubscriptionfees;

            String firstname;
            String lastname;
            String status_code;
            String outletname;
            String pincode;
            String address;
            String dob;
            String role;
            String allowaddbalance;
            String allowreversebalance;
            String allowrequestpayment;
            String allowupdatepaymentrequests;
            String otpstatus;
            String showbackground;
            String backgroundimagepath;
            String enableclareimps;
            String separatedmrbalance;
            String iconpath;
            String showcustomermobileinelectricity;
            String enablemembers;
            String showqrcode;
            String pgupinativeminamt, pgupinativemaxamt;

            String filesdomain;

            // Both keys are required: if either is missing, getString throws and the outer catch
            // handles it before any branch runs.
            status_code = json.getString("statuscode");
            status = json.getString("status");

            if (result.equals("null") || result.equals("") || result.equals("[]")) {
                requestListener.onStatus("ELSE", "Server not Responding!");
            } else if (status_code.equals("SUCCESS")) {


                // Every field is read before anything is written to the session. A missing key
                // therefore aborts here with the generic error and leaves the stored session
                // exactly as it was.
                try {

                    // Each getString throws if its key is absent, so the server must send all of
                    // these keys even when a feature is unused. A JSON null comes back as the text
                    // "null" rather than failing.
                    username = json.getString("username");
                    balance = json.getString("balance");
                    dmrbalance = json.getString("dmrbalance");
                    lastlogin = json.getString("lastlogin");
                    lastactivity = json.getString("lastactivity");

                    email = json.getString("email");
                    showad = json.getString("showad");
                    addunitid = json.getString("addunitid");
                    enablemobile = json.getString("enablemobile");
                    enabledth = json.getString("enabledth");
                    enabledatacard = json.getString("enabledatacard");
                    enablepostpaid = json.getString("enablepostpaid");
                    enableelectricity = json.getString("enableelectricity");
                    enablebroadband = json.getString("enablebroadband");
                    enablewalletrecharge = json.getString("enablewalletrecharge");
                    enablegas = json.getString("enablegas");
                    enableinsurance = json.getString("enableinsurance");
                    enablemoneytransferimps = json.getString("enablemoneytransferimps");
                    enabledthconnection = json.getString("enabledthconnection");
                    enablebusbooking = json.getString("enablebusbooking");
                    enableutilities = json.getString("enableutilities");
                    enablemicroatm = json.getString("enablemicroatm");
                    enableaeps = json.getString("enableaeps");
                    enablehotel = json.getString("enablehotel");
                    enableflight = json.getString("enableflight");
                    enablelandline = json.getString("enablelandline");
                    enablewaterbill = json.getString("enablewaterbill");
                    enableloan = json.getString("enableloan");
                    enablefastag = json.getString("enablefastag");
                    enablecabletv = json.getString("enablecabletv");
                    enableclubsandassociations = json.getString("enableclubsandassociations");
                    enablecreditcard = json.getString("enablecreditcard");
                    enableeducationfees = json.getString("enableeducationfees");
                    enablehealthinsurance = json.getString("enablehealthinsurance");
                    enablehospital = json.getString("enablehospital");
                    enablehousingsociety = json.getString("enablehousingsociety");
                    enablelifeinsurance = json.getString("enablelifeinsurance");
                    enablelpggas = json.getString("enablelpggas");
                    enablemunicipalservices = json.getString("enablemunicipalservices");
                    enablemunicipaltaxes = json.getString("enablemunicipaltaxes");
                    enablemutualfund = json.getString("enablemutualfund");
                    enablesubscriptionfees = json.getString("enablesubscriptionfees");
                    firstname = json.getString("firstname");
                    lastname = json.getString("lastname");
                    outletname = json.getString("outletname");
                    pincode = json.getString("pincode");
                    address = json.getString("address");
                    dob = json.getString("dob");
                    role = json.getString("role");
                    allowaddbalance = json.getString("allowaddbalance");
                    allowreversebalance = json.getString("allowreversebalance");
                    allowrequestpayment = json.getString("allowrequestpayment");
                    allowupdatepaymentrequests = json.getString("allowupdatepaymentrequests");
                    otpstatus = json.getString("otpstatus");
                    // Only this branch reads apiToken; the LOGINOTP branch passes "0" in the same
                    // argument position instead.
                    String token = json.getString("apiToken");

                    showbackground = json.getString("showbackground");
                    backgroundimagepath = json.getString("backgroundimagepath");

                    enableclareimps = json.getString("enableclareimps");
                    separatedmrbalance = json.getString("separatedmrbalance");
                    iconpath = json.getString("iconpath");
                    showcustomermobileinelectricity = json.getString("showcustomermobileinelectricity");
                    enablemembers = json.getString("enablemembers");


                    // kyc details
                    String AadhaarNumber = json.getString("aadhaarnumber");
                    // These identity fields come from the top level of the reply; the kyc object
                    // further down fills a separate set with its own keys.
                    String Pancard = json.getString("pancard");
                    String Gstin = json.getString("gstin");
                    String IsAadharVerified = json.getString("isaadharverified");
                    String IsPancardVerified = json.getString("ispancardverified");
                    String IsGstinVerified = json.getString("isgstinverified");
                    String AadhaarFilePath = json.getString("aadhaarfilepath");
                    String PancardFilePath = json.getString("pancardfilepath");
                    String ValidateAadharAndPan = json.getString("validateaadharandpan");

                    // kyc details end

                    String totalsuccess = json.getString("totalsuccess");
                    // Totals, targets, package names and flags are all kept as the server's raw
                    // strings; no field here is parsed into a number or boolean.
                    String totalfailed = json.getString("totalfailed");
                    String totalpending = json.getString("totalpending");
                    String totalrefund = json.getString("totalrefund");

                    String downlinemasterdistpackage = json.getString("downlinemasterdistpackage");
                    String downlinedistributorpackage = json.getString("downlinedistributorpackage");
                    String downlineretailerpackage = json.getString("downlineretailerpackage");
                    String downlinememberpackage = json.getString("downlinememberpackage");

                    String enabletranservedmr = json.getString("enabletranservedmr");
                    String enableekoimps = json.getString("enableekoimps");

                    String allowcreatemember = json.getString("allowcreatemember");
                    String allowcreatevendor = json.getString("allowcreatevendor");
                    String allowcreatedealer = json.getString("allowcreatedealer");
                    String allowcreatemdealer = json.getString("allowcreatemdealer");
                    String allowcreatesdealer = json.getString("allowcreatesdealer");

                    String saletarget = json.getString("saletarget");
                    String totalsales = json.getString("totalsales");
                    String remainingtarget = json.getString("remainingtarget");

                    String Enablecredit = json.getString("enablecredit");

                    String enableinstantpaydmr = json.getString("enableinstantpaydmr");

                    String enableaepssettlement = json.getString("enableaepssettlement");


                    String enablepg = json.getString("enablepg");
                    String pgminamt = json.getString("pgminamt");
                    String pgmaxamt = json.getString("pgmaxamt");

                    String enablepgmain = json.getString("enablepgmain");
                    String enablepgdmr = json.getString("enablepgdmr");
                    // Both payment keys are stored as received and handed to setLogin with the
                    // other fields.
                    String razorpaykey = json.getString("razorpay_key");
                    String razorpaykeydmr = json.getString("razorpay_key_dmr");

                    String enableupinative = json.getString("enableupinative");
                    String enablerazorpayupiintent = json.getString("enablerazorpayupiintent");
                    String enablescantopay = json.getString("enablescantopay");

                    String upinativeapi = json.getString("upinativeapi");

                    String enableqrecharge = json.getString("enableqrecharge");
                    String qechargecount = json.getString("qrechargecount");

                    String bulkpaytoken = json.getString("bulkpaytoken");

                    String enablekyc = json.getString("enablekyc");
                    String kycstatus = json.getString("kycstatus");
                    String kycremark = json.getString("kycremark");

                    String isekokycapproved = json.getString("isekokycapproved");
                    String isipaykycapproved = json.getString("isipaykycapproved");
                    String ipaydmrkycmandatory = json.getString("ipaydmrkycmandatory");
                    String enableaadhaarpay = json.getString("enableaadhaarpay");
                    filesdomain = json.getString("filesdomain");
                    // Stored under this exact key name, including its mixed case, which must match
                    // the reply exactly.
                    String fingpay_merchantLoginPin = json.getString("fingpay_merchantLoginPin");
                    String enableipayaeps = json.getString("enableipayaeps");
                    String enablefingpayaeps = json.getString("enablefingpayaeps");
                    String enableqrlinking = json.getString("enableqrlinking");    // true / false
                    String enablevoicenotification = json.getString("enablevoicenotification");
                    showqrcode = json.getString("showqrcode");
                    // The UPI amount limits stay strings here; any numeric comparison happens
                    // wherever the session values are read.
                    pgupinativeminamt = json.getString("pgupinativeminamt");
                    pgupinativemaxamt = json.getString("pgupinativemaxamt");


                    // Defaults used when the reply has no kyc object, so setLogin always receives
                    // eight non-null kyc strings.
                    String kycAadhaarNumber = "";
                    String kycPancard = "";
                    String kycGstin = "";
                    String kycAadhaarFilePathFront = "";
                    String kycAadhaarFilePathBack = "";
                    String kycPancardFilePath = "";
                    String kycProfilePicturePath = "";
                    String kycShopPicturePath = "";


                    // The kyc object is optional: absent, or JSON null (which getString returns as
                    // "null"), leaves the eight defaults in place. A kyc value that is neither
                    // null nor an object makes getJSONObject throw into the catch below.
                    if (json.has("kyc") && !json.getString("kyc").equals("null")) {

                        JSONObject kycobj = json.getJSONObject("kyc");

                        kycAadhaarNumber = kycobj.getString("aadhaarnumber");
                        kycPancard = kycobj.getString("pancard");
                        kycGstin = kycobj.getString("gstin");
                        kycAadhaarFilePathFront = kycobj.getString("aadhaarfilepathfront");
                        kycAadhaarFilePathBack = kycobj.getString("aadhaarfilepathback");
                        kycPancardFilePath = kycobj.getString("pancardfilepath");
                        kycProfilePicturePath = kycobj.getString("profilepicturepath");
                        kycShopPicturePath = kycobj.getString("shoppicturepath");

                    }



                    // The notices array is required. An empty array gives an empty list; each
                    // element must carry both "message" and "type" or the whole reply fails.
                    JSONArray noticeArray = json.getJSONArray("notices");

                    for (int i = 0; i < noticeArray.length(); i++) {

                        JSONObject obj = noticeArray.getJSONObject(i);
                        NoticeBean notice = new NoticeBean();

                        notice.setMessage(obj.getString("message"));
                        notice.setType(obj.getString("type"));

                        notices.add(notice);
                    }


                    String opr;
                    String mn;
                    String amt;
                    String timestamp;
                    String laststatus;
                    // The lastrecharge key must be present but may be JSON null. In that case the
                    // operator, number and status become empty, the amount "0.0", and the
                    // timestamp the literal text "null".
                    if (json.getString("lastrecharge").equals("null")) {
                        opr = "";
                        mn = "";
                        amt = "0.0";
                        timestamp = "null";
                        laststatus = "";
                    } else {


                        // A present last-recharge object must hold all five keys, or parsing fails
                        // before the session is touched.
                        JSONObject obj = json.getJSONObject("lastrecharge");
                        opr = obj.getString("providername");
                        mn = obj.getString("mn");
                        amt = obj.getString("amt");
                        timestamp = obj.getString("timestamp");
                        laststatus = obj.getString("status");


                    }


                    // The session is written only when otpstatus is exactly "false". Any other
                    // text, including "true" or "False", ends the branch without writing the
                    // session or calling requestListener.
                    if (otpstatus.equals("false")) {

                        // SessionManager.setLogin takes every value by position. Adding or moving
                        // a field means changing this call, the matching LOGINOTP call and the
                        // setter's parameter list together, since a mismatch of two String
                        // arguments still compiles.
                        session.setLogin(mContext, autologin, username, "", balance, lastlogin, lastactivity, email, showad, addunitid, token, "hi", firstname,
                                lastname, enablemobile, enablepostpaid, enabledth, enabledatacard,
                                enableelectricity, enablebroadband, enablewalletrecharge, enablegas, enableinsurance, enablemoneytransferimps, enabledthconnection,
                                enablebusbooking, dob, role, opr, mn, amt, timestamp, laststatus, allowaddbalance, allowreversebalance, allowrequestpayment,
                                allowupdatepaymentrequests, showbackground, backgroundimagepath, enableclareimps, separatedmrbalance, dmrbalance, iconpath, showcustomermobileinelectricity, enablemembers,
                                AadhaarNumber, Pancard, Gstin, IsAadharVerified, IsPancardVerified, IsGstinVerified, AadhaarFilePath, PancardFilePath, ValidateAadharAndPan, "", totalsuccess, totalfailed, totalpending, totalrefund,
                                downlinemasterdistpackage, downlinedistributorpackage, downlineretailerpackage, downlinememberpackage, enabletranservedmr, enableekoimps, allowcreatemember,
                                allowcreatevendor, allowcreatedealer, allowcreatemdealer, allowcreatesdealer, saletarget, totalsales, remainingtarget, Enablecredit, enableinstantpaydmr, enableutilities, enablemicroatm, enableaeps, enablehotel, enableflight, enablelandline,
                                enablewaterbill, outletname, kycAadhaarNumber, kycPancard, kycGstin, kycAadhaarFilePathFront, kycAadhaarFilePathBack, kycPancardFilePath, kycProfilePicturePath, kycShopPicturePath,
                                enablekyc, kycstatus, kycremark, enableqrecharge, qechargecount, pincode, address, pgminamt, pgmaxamt, enablepg,
                                enableaepssettlement, razorpaykey, razorpaykeydmr, enablepgmain, enablepgdmr, enableupinative, enablerazorpayupiintent, enablescantopay, enableloan, enablefastag, enablecabletv, enableclubsandassociations,
                                enablecreditcard, enableeducationfees, enablehealthinsurance, enablehospital, enablehousingsociety, enablelifeinsurance, enablelpggas, enablemunicipalservices, enablemunicipaltaxes, enablemutualfund, enablesubscriptionfees, bulkpaytoken, filesdomain,
                                fingpay_merchantLoginPin,enableipayaeps,enablefingpayaeps,upinativeapi,enableqrlinking,enablevoicenotification,isekokycapproved,enableaadhaarpay,isipaykycapproved,ipaydmrkycmandatory,showqrcode,pgupinativeminamt,pgupinativemaxamt);

                        // The global and the session get the same list built from this reply.
                        Constant.NOTICES = notices;
                        session.setNotices(notices);


                        // The raw reply text is stored as well, through the one-argument setLogin,
                        // after the field-by-field copy.
                        session.setLogin(result);

                        // The referral keys are optional; when absent the session gets the text
                        // "[]", so readers can always expect array text.
                        if (json.has("referralsteps")) {
                            session.setReferralSteps(json.getString("referralsteps"));
                        } else {
                            session.setReferralSteps("[]");
                        }
                        if (json.has("referralnotes")) {
                            session.setReferralNotes(json.getString("referralnotes"));
                        } else {
                            session.setReferralNotes("[]");
                        }

                        // The listener is called last, so by the time it runs the session already
                        // holds the new values.
                        requestListener.onStatus(status_code, status);
                    }

                } catch (Exception ex) {

                    // Only the stored URL goes to Crashlytics; the parse exception itself is
                    // logged locally and only when AppConfig.LOG is set.
                    requestListener.onStatus("ERROR", "Something wrong happening!!!");
                    FirebaseCrashlytics.getInstance().recordException(new Exception(requestUrl));


                    if (AppConfig.LOG) {
                        Log.e(TAG, ex.toString());
                    }

                }

            } else if (status_code.equals("LOGINOTP")) {


                // These locals sit outside the try because only the try block assigns them, one
                // value per last-recharge case.
                String opr;
                String mn;
                String amt;
                String timestamp;
                String laststatus;
                try {
                    // Reads the same profile keys as the SUCCESS branch except apiToken, with the
                    // same rule that a missing key aborts before any session write.
                    username = json.getString("username");

                    balance = json.getString("balance");
                    dmrbalance = json.getString("dmrbalance");
                    lastlogin = json.getString("lastlogin");
                    lastactivity = json.getString("lastactivity");

                    email = json.getString("email");
                    showad = json.getString("showad");
                    addunitid = json.getString("addunitid");
                    enablemobile = json.getString("enablemobile");
                    enabledth = json.getString("enabledth");
                    enabledatacard = json.getString("enabledatacard");
                    enablepostpaid = json.getString("enablepostpaid");
                    enableelectricity = json.getString("enableelectricity");
                    enablebroadband = json.getString("enablebroadband");
                    enablewalletrecharge = json.getString("enablewalletrecharge");
                    enablegas = json.getString("enablegas");
                    enableinsurance = json.getString("enableinsurance");
                    enablemoneytransferimps = json.getString("enablemoneytransferimps");
                    enabledthconnection = json.getString("enabledthconnection");
                    enablebusbooking = json.getString("enablebusbooking");
                    enableutilities = json.getString("enableutilities");
                    enablemicroatm = json.getString("enablemicroatm");
                    enableaeps = json.getString("enableaeps");
                    enablehotel = json.getString("enablehotel");
                    enableflight = json.getString("enableflight");
                    enablelandline = json.getString("enablelandline");
                    enablewaterbill = json.getString("enablewaterbill");
                    enableloan = json.getString("enableloan");
                    enablefastag = json.getString("enablefastag");
                    enablecabletv = json.getString("enablecabletv");
                    enableclubsandassociations = json.getString("enableclubsandassociations");
                    enablecreditcard = json.getString("enablecreditcard");
                    enableeducationfees = json.getString("enableeducationfees");
                    enablehealthinsurance = json.getString("enablehealthinsurance");
                    enablehospital = json.getString("enablehospital");
                    enablehousingsociety = json.getString("enablehousingsociety");
                    enablelifeinsurance = json.getString("enablelifeinsurance");
                    enablelpggas = json.getString("enablelpggas");
                    enablemunicipalservices = json.getString("enablemunicipalservices");
                    enablemunicipaltaxes = json.getString("enablemunicipaltaxes");
                    enablemutualfund = json.getString("enablemutualfund");
                    enablesubscriptionfees = json.getString("enablesubscriptionfees");
                    firstname = json.getString("firstname");
                    lastname = json.getString("lastname");
                    outletname = json.getString("outletname");
                    pincode = json.getString("pincode");
                    address = json.getString("address");
                    dob = json.getString("dob");
                    role = json.getString("role");
                    allowaddbalance = json.getString("allowaddbalance");
                    allowreversebalance = json.getString("allowreversebalance");
                    allowrequestpayment = json.getString("allowrequestpayment");
                    allowupdatepaymentrequests = json.getString("allowupdatepaymentrequests");
                    // Here the session is written only when otpstatus is "true", the reverse of
                    // the SUCCESS branch.
                    otpstatus = json.getString("otpstatus");

                    showbackground = json.getString("showbackground");
                    backgroundimagepath = json.getString("backgroundimagepath");
                    enableclareimps = json.getString("enableclareimps");
                    separatedmrbalance = json.getString("separatedmrbalance");
                    iconpath = json.getString("iconpath");
                    showcustomermobileinelectricity = json.getString("showcustomermobileinelectricity");
                    enablemembers = json.getString("enablemembers");


                    // kyc details
                    String AadhaarNumber = json.getString("aadhaarnumber");
                    String Pancard = json.getString("pancard");
                    String Gstin = json.getString("gstin");
                    String IsAadharVerified = json.getString("isaadharverified");
                    String IsPancardVerified = json.getString("ispancardverified");
                    String IsGstinVerified = json.getString("isgstinverified");
                    String AadhaarFilePath = json.getString("aadhaarfilepath");
                    String PancardFilePath = json.getString("pancardfilepath");
                    String ValidateAadharAndPan = json.getString("validateaadharandpan");
                    // kyc details end

                    String totalsuccess = json.getString("totalsuccess");
                    String totalfailed = json.getString("totalfailed");
                    String totalpending = json.getString("totalpending");
                    String totalrefund = json.getString("totalrefund");

                    String downlinemasterdistpackage = json.getString("downlinemasterdistpackage");
                    String downlinedistributorpackage = json.getString("downlinedistributorpackage");
                    String downlineretailerpackage = json.getString("downlineretailerpackage");
                    String downlinememberpackage = json.getString("downlinememberpackage");

                    String enabletranservedmr = json.getString("enabletranservedmr");
                    String enableekoimps = json.getString("enableekoimps");

                    String allowcreatemember = json.getString("allowcreatemember");
                    String allowcreatevendor = json.getString("allowcreatevendor");
                    String allowcreatedealer = json.getString("allowcreatedealer");
                    String allowcreatemdealer = json.getString("allowcreatemdealer");
                    String allowcreatesdealer = json.getString("allowcreatesdealer");

                    String saletarget = json.getString("saletarget");
                    String totalsales = json.getString("totalsales");
                    String remainingtarget = json.getString("remainingtarget");

                    String Enablecredit = json.getString("enablecredit");

                    String enableinstantpaydmr = json.getString("enableinstantpaydmr");

                    String enableaepssettlement = json.getString("enableaepssettlement");


                    String enablepg = json.getString("enablepg");
                    String pgminamt = json.getString("pgminamt");
                    String pgmaxamt = json.getString("pgmaxamt");

                    String enablepgmain = json.getString("enablepgmain");
                    String enablepgdmr = json.getString("enablepgdmr");
                    String razorpaykey = json.getString("razorpay_key");
                    String razorpaykeydmr = json.getString("razorpay_key_dmr");

                    String enableupinative = json.getString("enableupinative");
                    String enablerazorpayupiintent = json.getString("enablerazorpayupiintent");
                    String enablescantopay = json.getString("enablescantopay");

                    String upinativeapi = json.getString("upinativeapi");

                    String enableqrecharge = json.getString("enableqrecharge");
                    String qechargecount = json.getString("qrechargecount");

                    String bulkpaytoken = json.getString("bulkpaytoken");

                    String enablekyc = json.getString("enablekyc");
                    String kycstatus = json.getString("kycstatus");
                    String kycremark = json.getString("kycremark");
                    String isekokycapproved = json.getString("isekokycapproved");
                    String isipaykycapproved = json.getString("isipaykycapproved");
                    String ipaydmrkycmandatory = json.getString("ipaydmrkycmandatory");
                    String enableaadhaarpay = json.getString("enableaadhaarpay");
                    filesdomain = json.getString("filesdomain");
                    String fingpay_merchantLoginPin = json.getString("fingpay_merchantLoginPin");
                    String enableipayaeps = json.getString("enableipayaeps");
                    String enablefingpayaeps = json.getString("enablefingpayaeps");
                    // Read exactly as in the SUCCESS branch; both branches must change together if
                    // a key is renamed.
                    String enableqrlinking = json.getString("enableqrlinking");    // true / false
                    String enablevoicenotification = json.getString("enablevoicenotification");
                    showqrcode = json.getString("showqrcode");

                    pgupinativeminamt = json.getString("pgupinativeminamt");
                    pgupinativemaxamt = json.getString("pgupinativemaxamt");
                    // Same empty defaults as in the SUCCESS branch, for replies without a kyc
                    // object.
                    String kycAadhaarNumber = "";
                    String kycPancard = "";
                    String kycGstin = "";
                    String kycAadhaarFilePathFront = "";
                    String kycAadhaarFilePathBack = "";
                    String kycPancardFilePath = "";
                    String kycProfilePicturePath = "";
                    String kycShopPicturePath = "";


                    // Same optional-kyc rule as above: missing or JSON null keeps the defaults.
                    if (json.has("kyc") && !json.getString("kyc").equals("null")) {

                        JSONObject kycobj = json.getJSONObject("kyc");

                        kycAadhaarNumber = kycobj.getString("aadhaarnumber");
                        kycPancard = kycobj.getString("pancard");
                        kycGstin = kycobj.getString("gstin");
                        kycAadhaarFilePathFront = kycobj.getString("aadhaarfilepathfront");
                        kycAadhaarFilePathBack = kycobj.getString("aadhaarfilepathback");
                        kycPancardFilePath = kycobj.getString("pancardfilepath");
                        kycProfilePicturePath = kycobj.getString("profilepicturepath");
                        kycShopPicturePath = kycobj.getString("shoppicturepath");

                    }



                    // Required here too; the list built is the one stored in Constant.NOTICES
                    // below.
                    JSONArray noticeArray = json.getJSONArray("notices");

                    for (int i = 0; i < noticeArray.length(); i++) {

                        JSONObject obj = noticeArray.getJSONObject(i);
                        NoticeBean notice = new NoticeBean();

                        notice.setMessage(obj.getString("message"));
                        notice.setType(obj.getString("type"));

                        notices.add(notice);
                    }

                    // Same defaults as the SUCCESS branch when lastrecharge is JSON null.
                    if (json.getString("lastrecharge").equals("null")) {

                        opr = "";
                        mn = "";
                        amt = "0.0";
                        timestamp = "null";
                        laststatus = "";

                    } else {
                        JSONObject obj = json.getJSONObject("lastrecharge");
                        opr = obj.getString("providername");
                        mn = obj.getString("mn");
                        amt = obj.getString("amt");
                        timestamp = obj.getString("timestamp");
                        laststatus = obj.getString("status");
                    }

                    // If otpstatus is anything other than "true", nothing is written and the
                    // listener is not called.
                    if (otpstatus.equals("true")) {

                        // Written with "logout" in the autologin position and "0" in the token
                        // position, unlike the SUCCESS call, which passes the field autologin and
                        // the apiToken value.
                        session.setLogin(mContext, "logout", username, "", balance, lastlogin, lastactivity, email, showad, addunitid, "0", "hi", firstname,
                                lastname, enablemobile, enablepostpaid, enabledth, enabledatacard,
                                enableelectricity, enablebroadband, enablewalletrecharge, enablegas, enableinsurance, enablemoneytransferimps, enabledthconnection,
                                enablebusbooking, dob, role, opr, mn, amt, timestamp, laststatus, allowaddbalance, allowreversebalance, allowrequestpayment,
                                allowupdatepaymentrequests, showbackground, backgroundimagepath, enableclareimps, separatedmrbalance, dmrbalance, iconpath, showcustomermobileinelectricity, enablemembers,
                                AadhaarNumber, Pancard, Gstin, IsAadharVerified, IsPancardVerified, IsGstinVerified, AadhaarFilePath, PancardFilePath, ValidateAadharAndPan, "", totalsuccess, totalfailed, totalpending, totalrefund,
                                downlinemasterdistpackage, downlinedistributorpackage, downlineretailerpackage, downlinememberpackage, enabletranservedmr, enableekoimps, allowcreatemember,
                                allowcreatevendor, allowcreatedealer, allowcreatemdealer, allowcreatesdealer, saletarget, totalsales, remainingtarget, Enablecredit, enableinstantpaydmr, enableutilities, enablemicroatm, enableaeps, enablehotel, enableflight, enablelandline,
                                enablewaterbill, outletname, kycAadhaarNumber, kycPancard, kycGstin, kycAadhaarFilePathFront, kycAadhaarFilePathBack, kycPancardFilePath, kycProfilePicturePath, kycShopPicturePath,
                                enablekyc, kycstatus, kycremark, enableqrecharge, qechargecount, pincode, address, pgminamt, pgmaxamt, enablepg,
                                enableaepssettlement, razorpaykey, razorpaykeydmr, enablepgmain, enablepgdmr, enableupinative, enablerazorpayupiintent, enablescantopay, enableloan, enablefastag, enablecabletv, enableclubsandassociations,
                                enablecreditcard, enableeducationfees, enablehealthinsurance, enablehospital, enablehousingsociety, enablelifeinsurance, enablelpggas, enablemunicipalservices, enablemunicipaltaxes, enablemutualfund, enablesubscriptionfees, bulkpaytoken, filesdomain,
                                fingpay_merchantLoginPin,enableipayaeps,enablefingpayaeps,upinativeapi,enableqrlinking,enablevoicenotification,isekokycapproved,enableaadhaarpay,isipaykycapproved,ipaydmrkycmandatory,showqrcode,pgupinativeminamt,pgupinativemaxamt);

                        Constant.NOTICES = notices;
                        session.setNotices(notices);

                        session.setLogin(result);

                        if (json.has("referralsteps")) {
                            session.setReferralSteps(json.getString("referralsteps"));
                        } else {
                            session.setReferralSteps("[]");
                        }
                        if (json.has("referralnotes")) {
                            session.setReferralNotes(json.getString("referralnotes"));
                        } else {
                            session.setReferralNotes("[]");
                        }

                        // The listener receives "LOGINOTP" and the server's status text after the
                        // session write.
                        requestListener.onStatus(status_code, status);
                    }

                } catch (Exception ex) {
                    // Same handling as the SUCCESS catch: a generic message, and only the URL goes
                    // to Crashlytics.
                    requestListener.onStatus("ERROR", "Something wrong happening!!!");
                    FirebaseCrashlytics.getInstance().recordException(new Exception(requestUrl));
                    if (AppConfig.LOG) {
                        Log.e(TAG, ex.toString());
                    }
                }

            } else if (status_code.equals("FAILED")) {
                // FAILED keeps its own code, so the listener can tell a server refusal from the
                // "ERROR" of the branch below.
                requestListener.onStatus(status_code, status);


            } else {

                // Any other statuscode, for example "PENDING", is reported as "ERROR" with the
                // server's status text as the message.
                requestListener.onStatus("ERROR", status);
            }


        } catch (Exception ex) {
            // Reached when the reply is not a JSON object or lacks statuscode or status. Errors
            // inside the two profile branches are caught there instead.
            requestListener.onStatus("ERROR", "Something wrong happening!!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestUrl));
            if (AppConfig.LOG) {
                Log.e(TAG, ex.toString());
            }
        }

        // The raw reply is logged after handling, whichever branch ran, when logging is enabled.
        if (AppConfig.LOG) {
            if (AppConfig.LOG) {
                Log.e(TAG, "Response  :: " + result);
            }
        }
    }
}
