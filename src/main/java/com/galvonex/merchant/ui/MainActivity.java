/*
 * Activity for the main layout, paired with MainViewModel. initData throttles clicks on the
 * userPhone view so that a burst of taps shows at most one toast per second, and onClick shows a
 * different toast when it is called.
 */
package com.galvonex.merchant.ui;

import android.os.Bundle;
import android.view.View;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.common.base.BasicActivity;
import com.galvonex.merchant.databinding.ActivityMainBinding;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Desc: 这是默认的MainActivity页面
 */
public class MainActivity extends BasicActivity<ActivityMainBinding, MainViewModel> implements View.OnClickListener {



    @Override
    public void initData() {
        super.initData();

        // throttleFirst lets the first click through and drops any others in the next 1000 ms.
        // Taps at 0, 400 and 1200 ms give toasts at 0 and 1200 ms only.
        RxView.clicks(binding.userPhone).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            ToastUtils.showShort("22222");
        });


    }

    @Override
    public void onClick(View v) {
        ToastUtils.showShort("11111111111111");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
