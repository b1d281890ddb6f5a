/*
 * Base class of every request. serverRequest adds the device fields to the caller's map and queues
 * a CustomStringVolleyRequest that has this object as both its success and its error listener. A
 * reply reaches onResponse, which takes statuscode and status from the JSON and hands them to the
 * subclass's onReply; onReply then calls status to tell the listener. Parse failures, exceptions
 * thrown in onReply and HTTP errors all end as status("ERROR", ...).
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.network.CustomStringVolleyRequest;
import com.pelnerel.network.CustomVolleyRequestQueue;
import com.pelnerel.utils.MapQuery;

import org.json.JSONObject;

import java.util.Map;

/**
 * What every request to the company's server shares, as VerifyTokenRequest does it: the device
 * parameters, the Volley request, HTTP errors reported as "ERROR" with the AppConfig messages, and
 * a reply that must be a JSON object with "statuscode" and "status". Each request reads its reply in
 * onReply. The listener may be null.
 */
public abstract class ServerRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "ServerRequest";
    /**
     * Holds the application context rather than the caller's activity, because subclass instances
     * are kept in static fields.
     */
    public Context mContext;
    public SessionManager session;
    public RequestQueue mRequestQueue;
    /**
     * Replaced on every serverRequest call. With a shared instance, a reply goes to the listener
     * of the latest call.
     */
    public RequestListener requestListener;
    /**
     * The URL of the latest call, used only in Crashlytics logs. It reads "blank" until the first
     * request.
     */
    public String requestUrl = "blank";

    protected ServerRequest(Context context) {
        this.mContext = context.getApplicationContext();
        this.session = new SessionManager(mContext);
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /** The caller's map is filled in place with the device parameters. */
    public void serverRequest(RequestListener resultCallback, String voley_url, Map<String, String> params) {
        // Keys with these names are overwritten. Because the map is changed in place, a map the
        // caller reuses carries these fields into its next call.
        params.put(AppConfig.DEVICEID, session.getDeviceID());
        params.put(AppConfig.REG, session.getRegID());
        params.put(AppConfig.VER, AppConfig.VERSION_NAME);
        params.put(AppConfig.DEVICENAME, Build.MANUFACTURER + " " + Build.MODEL);
        params.put(session.PARAM_LOCATION(), session.getDeviceLOC());
        params.put(AppConfig.TYPE, "android");

        requestListener = resultCallback;
        requestUrl = voley_url;
        if (AppConfig.LOG) {
            // When AppConfig.LOG is set, the full URL and the encoded parameters are written to
            // logcat, and that includes the API token.
            Log.e(TAG, voley_url + MapQuery.urlEncodeUTF8(params));
        }
        CustomStringVolleyRequest request = new CustomStringVolleyRequest(session, voley_url, params, this, this);
        // A timeout of 300000 ms per attempt, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(request);
    }

    /** Reads a reply whose statuscode and status are already taken out of the JSON. */
    protected abstract void onReply(String code, String message, JSONObject json) throws Exception;

    protected void status(String code, String message) {
        if (requestListener != null) {
            requestListener.onStatus(code, message);
        }
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // A reply that is not a JSON object, or lacks "statuscode" or "status", throws here.
            // The catch below reports it as "ERROR", and it does the same for any exception thrown
            // inside onReply.
            onReply(json.getString("statuscode"), json.getString("status"), json);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG + " " + requestUrl);
            FirebaseCrashlytics.getInstance().recordException(ex);
            status("ERROR", "Something wrong happening!!!");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestUrl + " " + error.toString()));
        NetworkResponse response = error.networkResponse;
        // No response or no body, as with a timeout or a lost connection, gives code 0. Code 0
        // falls to the generic AppConfig.ERROR message, as does every status other than 404, 500,
        // 503 and 504.
        int code = response == null || response.data == null ? 0 : response.statusCode;
        switch (code) {
            case 404:
                status("ERROR", AppConfig.ERROR404);
                break;
            case 500:
                status("ERROR", AppConfig.ERROR500);
                break;
            case 503:
                status("ERROR", AppConfig.ERROR503);
                break;
            case 504:
                status("ERROR", AppConfig.ERROR504);
                break;
            default:
                status("ERROR", AppConfig.ERROR);
                break;
        }
    }
}
