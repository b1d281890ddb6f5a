/*
 * Text view that displays glyphs from a community icon font stored in the assets. The first
 * instance outside the layout editor loads the font into a static field that later instances
 * reuse. Both shorter constructors pass through the three-argument one with the default text view
 * style.
 */
package com.pelnerel.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MaterialDesignMaterialCommunityIcons extends AppCompatTextView {

    public static Typeface sCommunityIcons;

    public MaterialDesignMaterialCommunityIcons(Context context) {
        this(context, null);
    }

    public MaterialDesignMaterialCommunityIcons(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MaterialDesignMaterialCommunityIcons(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The font is not loaded while rendering in the editor preview.
        if (isInEditMode()) return;
        setTypeface();
    }

    private void setTypeface() {
        if (sCommunityIcons == null) {
            sCommunityIcons = Typeface.createFromAsset(getContext().getAssets(), "iconify/android-comm.ttf");
        }
        setTypeface(sCommunityIcons);
    }
}
