// Stand-in for the Facebook SDK's logging behaviours (analytics service; see FacebookSdk).
package com.facebook;

public enum LoggingBehavior {
    /**
     * Only APP_EVENTS exists here; the Facebook SDK's LoggingBehavior has more values, such as
     * REQUESTS and DEVELOPER_ERRORS.
     */
    APP_EVENTS
}
