/*
 * Centred vertical stack of an image over a text label, built in code rather than from a layout.
 */
package com.galvonex.merchant.common.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表无数据时显示的图片和提示文字
 */
public class EmptyView extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;

    /**
     * Only the context-and-attributes constructor exists, so the view is suited to XML inflation.
     * The attributes go to LinearLayout and are not read here.
     */
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The image stays empty until setImageResource is called.
        imageView = new ImageView(context);
        addView(imageView);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setText("暂无数据");
        addView(textView);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Replaces the default text; null shows an empty label.
     */
    public void setMessage(String message) {
        textView.setText(message);
    }
}
