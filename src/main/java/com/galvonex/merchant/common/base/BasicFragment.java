/*
 * Base fragment for data-bound screens: it binds the view model to BR.viewModel, passes itself to
 * the layout as BR.clickListener so layout views can route clicks to onClick, and tints the host
 * activity's status bar with the primary color.
 */
package com.galvonex.merchant.common.base;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.galvonex.merchant.BR;
import com.galvonex.merchant.R;
import com.galvonex.merchant.utils.StatusBarUtil;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class BasicFragment<V extends ViewDataBinding,VM extends BaseViewModel>  extends BaseFragment<V,VM> implements View.OnClickListener {
   @Override
   public int initVariableId() {
      return BR.viewModel;
   }

   @Override
   public void initData() {
      super.initData();
      // 绑定点击监听变量
      binding.setVariable(BR.clickListener, this);
      int colorId = ContextCompat.getColor(getContext(), R.color.colorPrimary);
      StatusBarUtil.setColor(getActivity(), colorId, 0);
   }
}
