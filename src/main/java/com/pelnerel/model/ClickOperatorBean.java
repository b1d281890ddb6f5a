/*
 * Holds the picked operator through setters only; its fields are read directly. It carries six of
 * OperatorBean's fields under the same names, each starting as an empty string.
 */
package com.pelnerel.model;

/**
 * The operator the user picked, copied from its entry in Constant.OP.
 */
public class ClickOperatorBean {

    public String providercode = "";
    public String providername = "";
    public String providericon = "";
    public String providersmscode = "";
    /**
     * isenabled stays a String here, as in OperatorBean, so copying it needs no conversion.
     */
    public String isenabled = "";
    public String providertype = "";

    public void setProvidercode(String providercode) {
        this.providercode = providercode;
    }

    public void setProvidername(String providername) {
        this.providername = providername;
    }

    public void setProvidericon(String providericon) {
        this.providericon = providericon;
    }

    public void setProvidersmscode(String providersmscode) {
        this.providersmscode = providersmscode;
    }

    public void setIsenabled(String isenabled) {
        this.isenabled = isenabled;
    }

    /**
     * No getters exist, so readers use the public fields once these setters have copied the values
     * in.
     */
    public void setProvidertype(String providertype) {
        this.providertype = providertype;
    }
}
