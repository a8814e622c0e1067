package com.galvonex.merchant.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * mSpace is the bottom gap for every item and the top gap for the first item only. sideSpace is
     * the gap on each side.
     */
    int mSpace;
    int sideSpace = 0;
    boolean isTop = true;

    public SpaceItemDecoration(int space) {
        this.mSpace = space;
    }

    public SpaceItemDecoration(int space, int sideSpace) {
        this.mSpace = space;
        this.sideSpace = sideSpace;
    }

    /**
     * With isTop false, the first item gets no top gap. For example, (8, 4) gives every item 8
     * below and 4 on each side.
     */
    public SpaceItemDecoration(int space, int sideSpace, boolean isTop) {
        this.mSpace = space;
        this.sideSpace = sideSpace;
        this.isTop = isTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.bottom = mSpace;

        outRect.left = sideSpace;
        outRect.right = sideSpace;

        // Top margin only for the first item, so items are not spaced twice
        if (parent.getChildAdapterPosition(view) == 0 && this.isTop) {
            outRect.top = mSpace;
        }
    }
}
