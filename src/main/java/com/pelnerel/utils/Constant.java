package com.pelnerel.utils;

import com.pelnerel.model.BannerBean;
import com.pelnerel.model.DownlineUserBean;
import com.pelnerel.model.DropdownBean;
import com.pelnerel.model.NoticeBean;
import com.pelnerel.model.OperatorBean;
import com.pelnerel.model.TariffsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists held in memory for the whole process: operators and their dropdown choices, slider
 * banners, notices, mobile plans and downline users. Each starts empty, never null.
 */
public class Constant {

    /** Operators, filled by SessionManager.StaticLoadOP. */
    public static List<OperatorBean> OP = new ArrayList<>();
    /** Choices of the operators' field 1 dropdowns, filled by SessionManager.StaticLoadOP. */
    public static List<DropdownBean> FIELD1_OPTIONS = new ArrayList<>();
    /** Choices of the operators' field 2 dropdowns, filled by SessionManager.StaticLoadOP. */
    public static List<DropdownBean> FIELD2_OPTIONS = new ArrayList<>();
    /** Slider images, filled by SessionManager.SliderImgSet1. */
    public static List<BannerBean> BANNER = new ArrayList<>();
    /** Notices, set by VerifyTokenRequest and SessionManager.setNoticesArray. */
    public static List<NoticeBean> NOTICES = new ArrayList<>();
    /** Mobile plans shown by MyPagerFragment. */
    public static List<TariffsListBean> TARIFFS_MOBILE = new ArrayList<>();
    /** Downline users shown by DirDownlineUserActiveInActivity. */
    public static List<DownlineUserBean> DOWNLINE_USERS = new ArrayList<>();
}
