/*
 * Plain holder for one tariff operator entry, written through its setters and read through its
 * getters; every field starts as an empty string, so a getter returns null only after a setter was
 * given null.
 */
package com.pelnerel.model;

/**
 * One entry of the settings' mobile tariff operators: the plan service's operator name and code,
 * and its plan ("simple") and offer ("roffer") keys.
 */
public class TariffsOperatorBean {

    public String operator = "";
    public String code = "";
    public String simple = "";
    public String roffer = "";

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSimple(String simple) {
        this.simple = simple;
    }

    public void setRoffer(String roffer) {
        this.roffer = roffer;
    }

    public String getOperator() {
        return operator;
    }

    public String getCode() {
        return code;
    }

    public String getSimple() {
        return simple;
    }

    public String getRoffer() {
        return roffer;
    }
}
