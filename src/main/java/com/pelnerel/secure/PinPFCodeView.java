/*
 * Keeps the typed PIN in a StringBuilder and shows it through four child views. Every change to
 * the code redraws all the dots, filling those below the code's length and leaving the rest
 * outlined. Callers add digits with input, remove them with delete or clearCode, and read getCode
 * once input returns CODE_LENGTH.
 */
package com.pelnerel.secure;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.pelnerel.R;

/**
 * The row of PIN dots above the pad: one dot for each digit of the PIN, filled as digits are typed.
 */
public class PinPFCodeView extends LinearLayout {

    /**
     * Also the number of dots the constructor creates, so changing it changes both.
     */
    public static final int CODE_LENGTH = 4;

    private final StringBuilder code = new StringBuilder();

    public PinPFCodeView(Context context) {
        this(context, null);
    }

    public PinPFCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 16 dp in pixels, so 32 px at density 2. The margin on every side is half of that.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            View dot = new View(context);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(dot, params);
        }
        showDots();
    }

    /** Adds a digit while the code is shorter than CODE_LENGTH; returns the code's length. */
    public int input(String digit) {
        // Once four digits are held, further digits are dropped but 4 is still returned, so a
        // caller that sends on 4 sends again on an extra tap.
        if (code.length() < CODE_LENGTH) {
            code.append(digit);
            showDots();
        }
        return code.length();
    }

    public void delete() {
        // Does nothing on an empty code.
        if (code.length() > 0) {
            code.deleteCharAt(code.length() - 1);
            showDots();
        }
    }

    public void clearCode() {
        code.setLength(0);
        showDots();
    }

    public String getCode() {
        return code.toString();
    }

    private void showDots() {
        int colour = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A 2 px outline in the primary colour on every dot.
            dot.setStroke(2, colour);
            // With the code "12", dots 0 and 1 are filled and dots 2 and 3 are only outlined.
            dot.setColor(i < code.length() ? colour : Color.TRANSPARENT);
            getChildAt(i).setBackground(dot);
        }
    }
}
