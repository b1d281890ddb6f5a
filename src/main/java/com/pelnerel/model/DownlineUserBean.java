/*
 * Plain holder of one downline user with no accessors; its fields are read and written directly.
 */
package com.pelnerel.model;

/**
 * One downline user of Constant.DOWNLINE_USERS, as the downline list reply gives it.
 */
public class DownlineUserBean {

    public String username = "";
    public String firstname = "";
    public String lastname = "";
    public String outletname = "";
    public String mobile = "";
    public String role = "";
    /**
     * Starts as "0" rather than empty like the other strings, and active starts false.
     */
    public String balance = "0";
    public boolean active;
}
