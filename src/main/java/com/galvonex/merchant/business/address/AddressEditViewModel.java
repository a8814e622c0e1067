/*
 * Toolbar view model for the address form, whose title AddressEditFragment sets to add or edit.
 */
package com.galvonex.merchant.business.address;

import android.app.Application;

import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

/**
 * 地址编辑ViewModel
 */
public class AddressEditViewModel extends ToolbarViewModel {
    public AddressEditViewModel(Application application) {
        super(application);
    }
}
