/*
 * Holds one OkHttpClient, with 60-second connect, read and write timeouts, behind a lazily created
 * singleton. RawRequest builds JSON POST calls on that client but does not send them. All such
 * calls share the client, so its dispatcher sees every request made this way.
 */
package com.pelnerel.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One shared OkHttp client for requests that post a raw JSON body (the payment status checks).
 */
public class OkhttpUtil {

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    public static OkhttpUtil mInstance;
    public OkHttpClient client;

    public OkhttpUtil() {
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so that two threads calling at the same time cannot create two clients.
     */
    public static synchronized OkhttpUtil getInstance() {
        if (mInstance == null) {
            mInstance = new OkhttpUtil();
        }
        return mInstance;
    }

    /**
     * A POST of the JSON text to the URL, not yet sent: the caller runs it with enqueue or
     * execute. The URL must be an http or https URL.
     */
    public Call RawRequest(String url, String json) {
        // The body is the JSON text exactly as given, sent with the UTF-8 JSON media type. It is
        // not checked.
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(json, JSON))
                .build();
        return client.newCall(request);
    }
}
