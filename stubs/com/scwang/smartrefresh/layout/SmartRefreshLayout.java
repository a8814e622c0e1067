// Stand-in for SmartRefreshLayout 1.0.x: pull down past the top to refresh, pull up past the end to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int slop, trigger;
    private final TextView header, footer;
    private boolean enableRefresh = true, enableLoadmore = true, refreshing, loading;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadmoreListener loadmoreListener;
    private float downY;
    private int drag;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
        header = bar(Gravity.TOP);
        footer = bar(Gravity.BOTTOM);
    }

    private TextView bar(int gravity) {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER);
        t.setTextColor(0xFF666666);
        t.setVisibility(INVISIBLE);
        addView(t, new LayoutParams(LayoutParams.MATCH_PARENT, trigger, gravity));
        return t;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
    }

    public void autoRefresh() {
        if (enableRefresh && !refreshing && !loading) start(true);
    }

    public void finishRefresh() {
        refreshing = false;
        // The content snaps straight back here; the library animates the header and content back
        // to rest.
        if (!loading) offset(0);
    }

    public void finishLoadmore() {
        loading = false;
        if (!refreshing) offset(0);
    }

    private void start(boolean refresh) {
        if (refresh) refreshing = true; else loading = true;
        (refresh ? header : footer).setText(refresh ? "正在刷新..." : "正在加载...");
        // The content jumps to the open offset in one step; the library animates the header or
        // footer open.
        offset(refresh ? trigger : -trigger);
        if (!refresh) loadmoreListener.onLoadmore(this);
        else if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void offset(float y) {
        header.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(y < 0 ? VISIBLE : INVISIBLE);
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) v.setTranslationY(y);
        }
    }

    /** Whether the content, the scrolling view it wraps (its child besides the header and footer), can still scroll that way. */
    private boolean canScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer && v.getVisibility() == VISIBLE && v.canScrollVertically(direction)) return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (refreshing || loading) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            drag = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 0) {
            float dy = e.getY() - downY;
            if (dy > slop && enableRefresh && !canScroll(-1)) drag = 1;
            else if (dy < -slop && enableLoadmore && loadmoreListener != null && !canScroll(1)) drag = -1;
        }
        return drag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (drag == 0) return onInterceptTouchEvent(e) || e.getActionMasked() == MotionEvent.ACTION_DOWN;
        float dy = drag > 0 ? Math.max(0, (e.getY() - downY) / 2) : Math.min(0, (e.getY() - downY) / 2);
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            offset(dy);
            boolean ready = Math.abs(dy) >= trigger;
            (drag > 0 ? header : footer).setText(ready ? "释放立即" + (drag > 0 ? "刷新" : "加载")
                    : drag > 0 ? "下拉刷新" : "上拉加载更多");
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= trigger) start(drag > 0);
            else offset(0);
            drag = 0;
        }
        return true;
    }
}
