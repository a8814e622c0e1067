/*
 * Adds nothing to GridLayoutManager yet; it only forwards the context and span count.
 */
package com.galvonex.merchant.common;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager that screens subclass, e.g. to turn off vertical scrolling inside a scroll view.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    /**
     * spanCount is the column count of a vertical grid; for example, 3 puts three items in each
     * row.
     */
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
