/*
 * Plain holder for one DTH operator entry, written through setters and read through getters or the
 * public fields; every field starts as an empty string, so it is null only after a setter was
 * given null.
 */
package com.pelnerel.plan.model;

/**
 * One entry of the settings' DTH tariff operators: the plan service's operator name and code, its
 * customer-info key (custinfo) and its plan key.
 */
public class TariffsDTHOperatorBean {

    public String operator = "";
    public String code = "";
    public String custinfo = "";
    public String plan = "";

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustinfo(String custinfo) {
        this.custinfo = custinfo;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getOperator() {
        return operator;
    }

    public String getCode() {
        return code;
    }

    public String getCustinfo() {
        return custinfo;
    }
}
