/*
 * Holds one grid tile or list row, set through either constructor, with getters for id and name
 * only.
 */
package com.pelnerel.model;

/**
 * One tile of a menu grid or one row of the payment-method list: its id, icon, name, a second
 * text (a flag or a description) and, in the payment list, the id of the selected row.
 */
public class MenuTabBean {

    public int id;
    public int icon;
    public String name;
    public String desc;
    /**
     * Stays 0 when the four-argument constructor is used; only the five-argument form sets it.
     */
    public int selected;

    public MenuTabBean(int id, int icon, String name, String desc) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.desc = desc;
    }

    /**
     * The payment list passes the currently selected row's id here, so every row of that list
     * carries the same selected value.
     */
    public MenuTabBean(int id, int icon, String name, String desc, int selected) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.desc = desc;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
