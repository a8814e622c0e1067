/*
 * Row model for a view pager page holding a label; tapping the page reports that label to the
 * parent ViewPagerViewModel's itemClickEvent so the parent can react.
 */
package com.galvonex.merchant.ui.viewpager.vm;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewPagerItemViewModel extends ItemViewModel<ViewPagerViewModel> {

    public String text;
    //Item的点击事件
    public BindingCommand onItemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
             // Sends the current text field, so reassigning text changes what later clicks report.
             viewModel.itemClickEvent.setValue(text);
        }
    });

    public ViewPagerItemViewModel(@NonNull ViewPagerViewModel viewModel, String text) {
        super(viewModel);
        this.text = text;
    }
}
