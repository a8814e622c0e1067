/*
 * Shows a centered dialog with two text fields, freight and carry, that are prefilled from the
 * values passed to the constructor, and reports both back through OnConfirmListener. On confirm, a
 * blank field becomes "0", and both strings must parse as BigDecimal and be non-negative. Only
 * then is the listener called and the dialog dismissed; any other input leaves the dialog open
 * with no message.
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

import java.math.BigDecimal;

/**
 * 运费和进位输入弹窗
 */
public class FeeInputDialog extends Dialog {
    
    private EditText etFreight;
    private EditText etCarry;
    private TextView tvCancel;
    private TextView tvConfirm;
    
    private OnConfirmListener listener;
    private String currentFreight;
    private String currentCarry;
    
    public interface OnConfirmListener {
        void onConfirm(String freight, String carry);
    }
    
    public FeeInputDialog(Context context, String currentFreight, String currentCarry) {
        super(context, R.style.CommonDialog);
        this.currentFreight = currentFreight;
        this.currentCarry = currentCarry;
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
            // The width is 85% of the screen width, truncated to int, so a 1080-pixel screen gives
            // 918 pixels.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        
        // The layout must be set before initView runs, or findViewById finds no views.
        setContentView(R.layout.dialog_fee_input);
        setCanceledOnTouchOutside(true);
        
        initView();
        initData();
        initClick();
    }
    
    private void initView() {
        etFreight = findViewById(R.id.et_freight);
        etCarry = findViewById(R.id.et_carry);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
    }
    
    private void initData() {
        if (!TextUtils.isEmpty(currentFreight)) {
            etFreight.setText(currentFreight);
            // Moves the cursor to the end of the prefilled text so that typing appends to it.
            etFreight.setSelection(currentFreight.length());
        }
        if (!TextUtils.isEmpty(currentCarry)) {
            etCarry.setText(currentCarry);
            etCarry.setSelection(currentCarry.length());
        }
    }
    
    private void initClick() {
        tvCancel.setOnClickListener(v -> dismiss());
        
        tvConfirm.setOnClickListener(v -> {
            String freight = etFreight.getText().toString().trim();
            String carry = etCarry.getText().toString().trim();
            
            // 如果输入为空，设置默认值为0
            if (TextUtils.isEmpty(freight)) {
                freight = "0";
            }
            if (TextUtils.isEmpty(carry)) {
                carry = "0";
            }
            
            // 校验输入值
            try {
                // new BigDecimal throws NumberFormatException on text such as "abc"; the catch
                // below only logs it, so the dialog stays open.
                BigDecimal freightValue = new BigDecimal(freight);
                BigDecimal carryValue = new BigDecimal(carry);
                
                // A negative value such as "-5" returns early with no message. Zero passes, so two
                // blank fields confirm as "0" and "0".
                if (freightValue.compareTo(BigDecimal.ZERO) < 0 || carryValue.compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                
                if (listener != null) {
                    // The listener gets the trimmed strings, not the parsed values, so "05"
                    // arrives as "05".
                    listener.onConfirm(freight, carry);
                }
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
