package com.pelnerel.model;

/**
 * One mobile plan of Constant.TARIFFS_MOBILE; type is the plan category it is listed under.
 */
public class TariffsListBean {

    public String type = "";

    public String getType() {
        return type;
    }
}
