/*
 * Holds one banner URL, empty until set, with a plain getter.
 */
package com.pelnerel.model;

/**
 * One slider image of Constant.BANNER, by its URL.
 */
public class BannerBean {

    public String bannerurl = "";

    public String getBannerurl() {
        return bannerurl;
    }
}
