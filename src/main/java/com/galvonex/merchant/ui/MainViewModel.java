/*
 * View model for MainActivity that adds nothing to ToolbarViewModel; it only passes the
 * Application to the parent constructor.
 */
package com.galvonex.merchant.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

public class MainViewModel extends ToolbarViewModel {

    public MainViewModel(@NonNull Application application) {
        super(application);
    }
}
