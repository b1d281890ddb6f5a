/*
 * One callback method, so a list screen can hand back either kind of choice through a single
 * interface.
 */
package com.pelnerel.plan.planlistener;

/**
 * Receives a choice made on a list screen: an operator (its code, icon URL and name) or a plan
 * (its amount as the code, with an empty icon and name).
 */
public interface SelectListener {

    void onSelect(String code, String icon, String name);
}
