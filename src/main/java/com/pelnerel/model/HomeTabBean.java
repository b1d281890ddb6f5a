/*
 * Holds one UPI app entry that is built only through its constructor.
 */
package com.pelnerel.model;

/**
 * One installed UPI app in the UPI grid: its id, icon, name and package name.
 */
public class HomeTabBean {

    public int id;
    public int icon;
    public String name;
    public String packageName;

    /**
     * All fields are set once here; only packageName has a getter, and the others are read as
     * fields.
     */
    public HomeTabBean(int id, int icon, String name, String packageName) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
