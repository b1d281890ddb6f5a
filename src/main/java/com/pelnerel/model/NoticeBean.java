/*
 * Holds one notice through setters only, with no getters, so its fields are read directly.
 */
package com.pelnerel.model;

/**
 * One notice of the login reply's "notices" array: its text and the type it is grouped under.
 */
public class NoticeBean {

    public String message = "";
    /**
     * Starts empty, so a notice with no type set is grouped under "".
     */
    public String type = "";

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}
