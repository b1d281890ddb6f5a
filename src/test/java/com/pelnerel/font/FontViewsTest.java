/*
 * Checks that each custom font view really draws with its own typeface and not the default. Text
 * widths are measured under real native graphics, since a fallback to the default font could pass
 * an identity check but would measure the same. Each view's width is compared with a
 * default-typeface Paint set to the same text size.
 */
package com.pelnerel.font;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontViewsTest {

    /** Each font view loads its font from assets and draws text with it. */
    @Test
    public void eachFontViewDrawsWithItsAssetTypeface() {
        Context context = RuntimeEnvironment.getApplication();
        TextView[] views = {new FontelloTextView(context), new MaterialDesignFontawesome(context),
                new MaterialDesignMaterialCommunityIcons(context), new MaterialDesignSimplelineicons(context)};
        // The reference paint takes each view's text size in turn, so only the typeface can make
        // the widths differ.
        Paint plain = new Paint();
        plain.setTypeface(Typeface.DEFAULT);
        for (TextView view : views) {
            String name = view.getClass().getSimpleName();
            Typeface typeface = view.getTypeface();
            assertNotNull(name, typeface);
            assertNotEquals(name, Typeface.DEFAULT, typeface);
            Paint paint = view.getPaint();
            plain.setTextSize(paint.getTextSize());
            // Narrow glyphs like "i" vary widely between fonts, so eight of them make any
            // difference in typeface show in the width.
            assertNotEquals(name, plain.measureText("iiiiiiii"), paint.measureText("iiiiiiii"), 0.01f);
        }
    }
}
