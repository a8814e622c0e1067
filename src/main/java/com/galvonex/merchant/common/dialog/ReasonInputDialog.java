/*
 * Shows a centered dialog with one text field for a reason, a live length counter, and cancel and
 * confirm buttons. Typing updates the counter to "length/200" and switches its color between the
 * empty and non-empty cases. Confirm trims the text, refuses input that is blank or over 200
 * characters, then passes the reason to OnConfirmListener and dismisses the dialog.
 */
package com.galvonex.merchant.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galvonex.merchant.R;

/**
 * 原因输入弹窗
 */
public class ReasonInputDialog extends Dialog {
    
    /**
     * Used for both the counter and the confirm check, but the check counts trimmed text. For
     * example, 205 characters with 10 leading spaces shows 205/200 yet passes as 195.
     */
    private static final int MAX_LENGTH = 200;
    
    private EditText etReason;
    private TextView tvWordCount;
    private TextView tvCancel;
    private TextView tvConfirm;
    
    private OnConfirmListener listener;
    
    public interface OnConfirmListener {
        void onConfirm(String reason);
    }
    
    public ReasonInputDialog(Context context) {
        super(context, R.style.CommonDialog);
    }
    
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Uses the same 85% width rule as the other dialogs, so a 720-pixel screen gives a
            // dialog 612 pixels wide.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        
        setContentView(R.layout.dialog_reason_input);
        setCanceledOnTouchOutside(true);
        
        initView();
        initClick();
    }
    
    private void initView() {
        etReason = findViewById(R.id.et_reason);
        tvWordCount = findViewById(R.id.tv_word_count);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        
        // 监听输入变化
        etReason.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so the counter counts every character, spaces
                // included; 12 characters reads "12/200".
                tvWordCount.setText(s.length() + "/" + MAX_LENGTH);
                if (s.length() > 0) {
                    tvWordCount.setTextColor(android.graphics.Color.parseColor("#666666"));
                } else {
                    tvWordCount.setTextColor(android.graphics.Color.parseColor("#999999"));
                }
            }
            
            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
    }
    
    private void initClick() {
        tvCancel.setOnClickListener(v -> dismiss());
        
        tvConfirm.setOnClickListener(v -> {
            String reason = etReason.getText().toString().trim();
            
            if (TextUtils.isEmpty(reason)) {
                // setError marks the field and keeps the dialog open, so a reason made only of
                // spaces is refused here after trimming.
                etReason.setError("请输入原因");
                return;
            }
            
            if (reason.length() > MAX_LENGTH) {
                // Text over the limit returns silently; the counter is the only hint to the user.
                return;
            }
            
            if (listener != null) {
                // With no listener set, the dialog still closes but the reason is not reported
                // anywhere.
                listener.onConfirm(reason);
            }
            dismiss();
        });
    }
}
