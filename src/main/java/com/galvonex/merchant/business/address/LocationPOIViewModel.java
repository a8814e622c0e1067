/*
 * Adds nothing to ToolbarViewModel; the place picker uses it to set its toolbar title.
 */
package com.galvonex.merchant.business.address;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

/**
 * 位置选择 ViewModel
 */
public class LocationPOIViewModel extends ToolbarViewModel {
    public LocationPOIViewModel(@NonNull Application application) {
        super(application);
    }
}
