/*
 * A view model with no state of its own; it only passes the Application to BaseViewModel.
 */
package com.galvonex.merchant.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MainTabViewModel extends BaseViewModel {

    public MainTabViewModel(@NonNull Application application) {
        super(application);
    }
}
