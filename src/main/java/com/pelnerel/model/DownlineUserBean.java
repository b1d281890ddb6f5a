package com.pelnerel.model;

/**
 * One downline user of Constant.DOWN_ACTIVE.
 */
public class DownlineUserBean {
}
