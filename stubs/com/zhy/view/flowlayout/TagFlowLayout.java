// Stand-in for hongyangAndroid's TagFlowLayout: a FlowLayout of adapter tags that are ticked by clicking.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> selected = new HashSet<>();
    private TagAdapter<?> adapter;
    private int maxSelect = -1;
    private OnTagClickListener listener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        changed();
    }

    public void setMaxSelectCount(int count) {
        maxSelect = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    void changed() {
        removeAllViews();
        selected.clear();
        for (int i = 0; adapter.data != null && i < adapter.data.size(); i++) {
            final int pos = i;
            View v = adapter.view(this, i);
            v.setOnClickListener(x -> click(x, pos));
            // The adapter's view is added as the child itself. The library wraps each tag in a
            // checkable TagView, so state_checked selectors work there, but they never change
            // here, where only onSelected and unSelected style a tag.
            addView(v);
            if (adapter.preset.contains(i) && selected.add(i)) adapter.onSelected(i, v);
            else adapter.unSelected(i, v);
        }
    }

    private void click(View v, int pos) {
        if (selected.remove(pos)) {
            adapter.unSelected(pos, v);
        } else {
            if (maxSelect == 1 && !selected.isEmpty()) {
                int old = selected.iterator().next();
                selected.clear();
                adapter.unSelected(old, getChildAt(old));
            }
            if (maxSelect <= 0 || selected.size() < maxSelect) {
                selected.add(pos);
                adapter.onSelected(pos, v);
            }
        }
        if (listener != null) listener.onTagClick(v, pos, this);
    }
}
