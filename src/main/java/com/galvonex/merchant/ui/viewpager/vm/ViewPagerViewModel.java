/*
 * Carries the text of a clicked page item to whatever observes itemClickEvent; it holds no other
 * state.
 */
package com.galvonex.merchant.ui.viewpager.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ViewPagerViewModel extends BaseViewModel {
    /** Text of the page item that was clicked. */
    public MutableLiveData<String> itemClickEvent = new MutableLiveData<>();

    public ViewPagerViewModel(@NonNull Application application) {
        super(application);
    }
}
