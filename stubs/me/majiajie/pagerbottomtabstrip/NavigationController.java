// Stand-in for PagerBottomTabStrip's NavigationController: selects tabs and tells the listeners.
package me.majiajie.pagerbottomtabstrip;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {
    private final List<BaseTabItem> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected;

    NavigationController(LinearLayout bar, List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            bar.addView(items.get(i), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            items.get(i).setOnClickListener(v -> setSelect(index));
            items.get(i).setChecked(i == 0);
        }
    }

    public void setSelect(int index) {
        int old = selected;
        if (index != old) {
            items.get(old).setChecked(false);
            items.get(index).setChecked(true);
            selected = index;
        }
        for (OnTabItemSelectedListener l : new ArrayList<>(listeners)) {
            if (index == old) l.onRepeat(index); else l.onSelected(index, old);
        }
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }
}
