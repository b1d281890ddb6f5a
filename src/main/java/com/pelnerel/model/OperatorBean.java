/*
 * Plain holder of one operator's settings: public fields read through getters that return them
 * unchanged. Every string starts empty and every number and flag starts at zero or false.
 */
package com.pelnerel.model;

/**
 * One operator of Constant.OP, from the operators reply: its provider code, name, icon, SMS code,
 * service type and enabled flag, the label, length and data type of the number, the label and
 * limits of the amount, the two extra fields (shown or not, textbox or dropdown, label, data type,
 * mandatory) and whether a bill can be fetched. Each field holds the operators JSON key of the same
 * name.
 */
public class OperatorBean {

    public String providercode = "";
    public String providername = "";
    public String providericon = "";
    public String providersmscode = "";
    public String providertype = "";
    /**
     * isenabled and both showfield values are kept as text, not booleans, so they are compared as
     * strings. field1ismandatory, field2ismandatory and enablefetchbill are real booleans.
     */
    public String isenabled = "";
    public String mnlabel = "";
    /**
     * Length bounds for the number. Both stay 0 in a fresh bean, so a range check against them
     * passes only for a length of 0 until they are set.
     */
    public int mnlengthmin = 0;
    public int mnlengthmax = 0;
    public String mndatatype = "";
    public String amtlabel = "";
    /**
     * Amount limits are ints, unlike the string amounts elsewhere such as RechargeBean.balance.
     * Both also start at 0.
     */
    public int minamt = 0;
    public int maxamt = 0;
    /**
     * Settings for field 1. When it is a dropdown, its choices are the DropdownBean entries whose
     * id equals this operator's providercode.
     */
    public String showfield1 = "";
    public String field1type = "";
    public String field1label = "";
    public String field1datatype = "";
    public boolean field1ismandatory = false;
    /**
     * Field 2 mirrors field 1 key for key, including its own mandatory flag.
     */
    public String showfield2 = "";
    public String field2type = "";
    public String field2label = "";
    public String field2datatype = "";
    public boolean field2ismandatory = false;
    public boolean enablefetchbill = false;

    /**
     * Getters return the field as stored, so a field set to null from outside comes back as null.
     */
    public String getProvidercode() {
        return providercode;
    }

    public String getProvidername() {
        return providername;
    }

    public String getProvidericon() {
        return providericon;
    }

    public String getProvidersmscode() {
        return providersmscode;
    }

    public String getProvidertype() {
        return providertype;
    }

    public String getIsenabled() {
        return isenabled;
    }

    public String getMnlabel() {
        return mnlabel;
    }

    public int getMnlengthmin() {
        return mnlengthmin;
    }

    public int getMnlengthmax() {
        return mnlengthmax;
    }

    public String getMndatatype() {
        return mndatatype;
    }

    public String getAmtlabel() {
        return amtlabel;
    }

    public int getMinamt() {
        return minamt;
    }

    public int getMaxamt() {
        return maxamt;
    }

    /**
     * Returns the raw string; callers decide what text counts as shown.
     */
    public String getShowfield1() {
        return showfield1;
    }

    public String getField1type() {
        return field1type;
    }

    public String getField1label() {
        return field1label;
    }

    public String getField1datatype() {
        return field1datatype;
    }

    public boolean isField1ismandatory() {
        return field1ismandatory;
    }

    public String getShowfield2() {
        return showfield2;
    }

    public String getField2type() {
        return field2type;
    }

    public String getField2label() {
        return field2label;
    }

    public String getField2datatype() {
        return field2datatype;
    }

    public boolean isField2ismandatory() {
        return field2ismandatory;
    }

    /**
     * Plain boolean getter; false in a fresh bean.
     */
    public boolean isEnablefetchbill() {
        return enablefetchbill;
    }
}
