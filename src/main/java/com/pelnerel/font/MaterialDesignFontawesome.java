/*
 * Text view that renders in an icon font from the assets, loaded lazily into a static field that
 * all instances share. The one- and two-argument constructors chain to the three-argument one with
 * the platform text view style, so the font is applied in a single place.
 */
package com.pelnerel.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MaterialDesignFontawesome extends AppCompatTextView {

    public static Typeface sFontawesome;

    public MaterialDesignFontawesome(Context context) {
        this(context, null);
    }

    public MaterialDesignFontawesome(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MaterialDesignFontawesome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout preview skips the asset load.
        if (isInEditMode()) return;
        setTypeface();
    }

    private void setTypeface() {
        if (sFontawesome == null) {
            sFontawesome = Typeface.createFromAsset(getContext().getAssets(), "iconify/android-awesome.ttf");
        }
        setTypeface(sFontawesome);
    }
}
