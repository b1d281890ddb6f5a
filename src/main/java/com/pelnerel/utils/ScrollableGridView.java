/*
 * Overrides only onMeasure. The height spec is replaced so the grid reports its full content
 * height, while the width spec passes through unchanged.
 */
package com.pelnerel.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that is as tall as all its rows, so that a ScrollView around it scrolls the whole
 * grid instead of the grid scrolling inside a fixed height.
 */
public class ScrollableGridView extends GridView {

    public ScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The height offered by the parent is ignored, so inside a ScrollView every row is laid out
     * and the grid never scrolls on its own.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest height an AT_MOST spec can carry: the grid measures every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
