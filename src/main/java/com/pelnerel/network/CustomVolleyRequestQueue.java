/*
 * Keeps one Volley RequestQueue for the whole process: getInstance builds it on the first call and
 * returns the same object afterwards, whatever context later callers pass.
 */
package com.pelnerel.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley request queue of the app, made from the application context on first use.
 */
public class CustomVolleyRequestQueue {

    public static CustomVolleyRequestQueue mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;

    public CustomVolleyRequestQueue(Context context) {
        // The application context, so the long-lived queue never holds on to an activity.
        mContext = context.getApplicationContext();
        mRequestQueue = Volley.newRequestQueue(mContext);
    }

    public static synchronized CustomVolleyRequestQueue getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CustomVolleyRequestQueue(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
