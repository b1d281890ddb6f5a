/*
 * Single callback, with no arguments, for a dialog button press.
 */
package com.pelnerel.fancydialog;

/**
 * Called when a FancyAlertDialogs button is pressed, after the dialog has closed.
 */
public interface FancyAlertDialogListener {

    void OnClick();
}
