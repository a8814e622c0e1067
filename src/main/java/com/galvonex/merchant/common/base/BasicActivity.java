/*
 * Shared base for data-binding activities: it names the layout variable that receives the view
 * model and, after the parent's initData, hands the activity to the layout as its click handler.
 */
package com.galvonex.merchant.common.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import com.galvonex.merchant.BR;

/**
 * Base activity that registers itself as the layout's click handler, so clicks reach onClick.
 */
public abstract class BasicActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> implements View.OnClickListener {
    @Override
    public int initVariableId() {
        // The view model goes into the layout variable named viewModel, so a layout without that
        // variable does not receive it.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Subclasses that override initData must call super, or their layout never gets the click
        // listener set below.
        super.initData();
        // 绑定点击监听变量
        binding.setVariable(BR.clickListener, this);
    }
}
