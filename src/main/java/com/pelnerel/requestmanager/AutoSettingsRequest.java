/*
 * Subclasses SettingsRequest only to keep a separate shared instance in its own mInstance field;
 * replies are handled just as SettingsRequest handles them.
 */
package com.pelnerel.requestmanager;

import android.content.Context;


/**
 * The settings refresh that CustomMain sends without a listener: the same request as
 * SettingsRequest, under the name CustomMain calls it by.
 */
public class AutoSettingsRequest extends SettingsRequest {

    public static AutoSettingsRequest mInstance;

    public AutoSettingsRequest(Context context) {
        super(context);
    }

    public static AutoSettingsRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AutoSettingsRequest(context);
        }
        return mInstance;
    }
}
