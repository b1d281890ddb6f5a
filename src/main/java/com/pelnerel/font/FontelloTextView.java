/*
 * Text view that draws its text in a font loaded from the app assets. The font is created once, on
 * the first construction outside the layout editor, and every later instance reuses it through a
 * static field.
 */
package com.pelnerel.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontelloTextView extends AppCompatTextView {

    /**
     * Shared by all instances in the process. It stays null until a non-preview instance loads it,
     * and is never cleared afterwards.
     */
    public static Typeface sFontello;

    public FontelloTextView(Context context) {
        super(context);
        // isInEditMode is true in the layout preview, so the asset font is not loaded there.
        if (isInEditMode()) return;
        setTypeface();
    }

    public FontelloTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
        setTypeface();

    }

    public FontelloTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) return;
        setTypeface();

    }

    public final void setTypeface() {
        if (sFontello == null) {
            sFontello = Typeface.createFromAsset(getContext().getAssets(), "fonts/Fontello.ttf");
        }
        setTypeface(sFontello);
    }
}
