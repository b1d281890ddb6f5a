// Stand-in for the Facebook SDK's event logger (an analytics service): events go to the local log only.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String event, Bundle params) {
        Log.d("AppEvents", event + " " + params);
    }
}
