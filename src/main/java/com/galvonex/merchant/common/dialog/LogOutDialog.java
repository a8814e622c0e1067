/*
 * Confirmation dialog with a fixed layout and a theme chosen by the caller.
 */
package com.galvonex.merchant.common.dialog;

import android.app.Dialog;
import android.content.Context;

import com.galvonex.merchant.R;

/**
 * 退出登录确认弹窗：创建即显示，调用方通过 tv_cancle / tv_sure 设置点击事件
 */
public class LogOutDialog extends Dialog {

    public LogOutDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_log_out);
        // The dialog is shown from the constructor, so creating one is enough to display it.
        show();
    }
}
