// Stand-in for the Facebook SDK (an analytics service this app has no app id for): nothing is
// set up and nothing is sent.
package com.facebook;

public final class FacebookSdk {

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
    }

    public static void setAutoInitEnabled(boolean enabled) {
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
    }

    public static void setIsDebugEnabled(boolean enabled) {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
    }
}
