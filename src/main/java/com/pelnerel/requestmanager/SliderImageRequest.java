/*
 * Fetches the slider banners and stores the full reply through SliderImgSet1. Success is signalled
 * with the code "899" instead of "SUCCESS", and failures map to "FAILED" or "ERROR".
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * The slider banners: loads the reply's "banners" into Constant.BANNER and keeps it for getSlider1(),
 * then reports "899".
 */
public class SliderImageRequest extends ServerRequest {

    public static SliderImageRequest mInstance;

    public SliderImageRequest(Context context) {
        super(context);
    }

    public static SliderImageRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SliderImageRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            // The whole reply text is passed, so SliderImgSet1 receives statuscode and status
            // along with the banners.
            session.SliderImgSet1(json.toString());
            status("899", message);
        } else {
            status(code.equals("FAILED") ? code : "ERROR", message);
        }
    }
}
