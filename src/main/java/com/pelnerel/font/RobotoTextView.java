/*
 * Gives a text view the Roboto Regular asset font, creating the Typeface once and reusing it for
 * every later instance.
 */
package com.pelnerel.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that draws with the fonts/Roboto-Regular.ttf asset. All instances share one cached
 * Typeface.
 */
public class RobotoTextView extends AppCompatTextView {

    /**
     * Static, so the Typeface is created once per process rather than once per view.
     */
    public static Typeface sRoboto;

    public RobotoTextView(Context context) {
        this(context, null);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout editor preview keeps its default font, since no asset load is attempted
        // there.
        if (isInEditMode()) return;
        setTypeface();
    }

    private void setTypeface() {
        // Only the first constructed view reads the asset, through its own context's AssetManager.
        if (sRoboto == null) {
            sRoboto = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
        }
        setTypeface(sRoboto);
    }
}
