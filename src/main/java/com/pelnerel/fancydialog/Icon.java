/*
 * The sole value accepted by FancyAlertDialogs.Builder.setIcon; a null visibility hides the icon.
 */
package com.pelnerel.fancydialog;

/**
 * Whether a FancyAlertDialogs dialog shows its icon.
 */
public enum Icon {
    Visible
}
