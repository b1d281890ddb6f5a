/*
 * Holds one plan parsed by TariffsListRequest; every field starts as an empty string, so a plan
 * missing a key reads as empty.
 */
package com.pelnerel.model;

/**
 * One mobile plan of Constant.TARIFFS_MOBILE; type is the plan category it is listed under;
 * amount, validity and desc are what PlanListAdapter shows.
 */
public class TariffsListBean {

    public String type = "";
    public String amount = "";
    public String validity = "";
    public String desc = "";

    public String getType() {
        return type;
    }
}
