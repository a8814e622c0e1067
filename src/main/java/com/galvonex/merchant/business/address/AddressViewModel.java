/*
 * Adds nothing to ToolbarViewModel; the address list screen uses it to set its toolbar title.
 */
package com.galvonex.merchant.business.address;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

/**
 * 地址 ViewModel
 */
public class AddressViewModel extends ToolbarViewModel {
    public AddressViewModel(@NonNull Application application) {
        super(application);
    }
}
