// Stand-in for hongyangAndroid's TagAdapter: makes the tag views of a TagFlowLayout and styles their selection.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    final List<T> data;
    final Set<Integer> preset = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        data = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    public void notifyDataChanged() {
        if (layout != null) layout.changed();
    }

    public void setSelectedList(int... poses) {
        preset.clear();
        for (int p : poses) preset.add(p);
        notifyDataChanged();
    }

    View view(FlowLayout parent, int position) {
        return getView(parent, position, data.get(position));
    }
}
