/*
 * Holds one dropdown choice, with getters that return its fields unchanged, each starting as an
 * empty string.
 */
package com.pelnerel.model;

/**
 * One choice of an operator's dropdown field (Constant.FIELD1_OPTIONS for field 1, Constant.FIELD2_OPTIONS for field 2):
 * the provider code it belongs to (id), the text shown (name) and the value sent (value).
 */
public class DropdownBean {

    /**
     * Compared against OperatorBean.providercode to pick the choices that belong to one operator.
     */
    public String id = "";
    public String name = "";
    public String value = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
