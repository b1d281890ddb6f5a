/*
 * Has only one value, so a caller always passes POP.
 */
package com.pelnerel.fancydialog;

/**
 * How a FancyAlertDialogs dialog appears: POP grows it from slightly smaller while it fades in.
 */
public enum Animation {
    POP
}
