/*
 * Sends a form POST through Volley and hands the reply's text to one listener. Volley calls
 * getParams for the body, then parseNetworkResponse on a worker thread to turn the reply's bytes
 * into text, then deliverResponse with that text.
 */
package com.pelnerel.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pelnerel.appsession.SessionManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A server request: an HTTP POST of the parameters as a UTF-8 form, answered with the reply's
 * text. Replies are never cached, since every request of a URL can carry other parameters.
 */
public class CustomStringVolleyRequest extends Request<String> {

    public Map<String, String> params;
    public Response.Listener<String> listener;

    /**
     * The session is taken for the callers' form; the request needs nothing from it.
     */
    public CustomStringVolleyRequest(SessionManager session, String url, Map<String, String> params,
                                     Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.params = params;
        this.listener = listener;
        setShouldCache(false);
    }

    /**
     * Volley refuses null keys and values, so a null value is sent as empty and a null key is
     * left out.
     */
    @Override
    protected Map<String, String> getParams() {
        // A new map on each call, so the caller's params are never changed; e.g. {op=12, mn=null,
        // null=x} becomes {op=12, mn=}.
        Map<String, String> form = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null) {
                    form.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
        }
        return form;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset named in the Content-Type header is used; UTF-8 is used when the header
            // names none.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Reached only when the named charset is unsupported; the bytes are then read with the
            // platform's default charset.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // A request built with a null listener still runs, but its reply is dropped here.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
