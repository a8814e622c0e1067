/*
 * Gives ModifyInfoFragment a ToolbarViewModel whose setTitleText sets the screen title; this class
 * adds only the Application constructor.
 */
package com.galvonex.merchant.business.mine;

import android.app.Application;

import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

public class ModifyInfoViewModel extends ToolbarViewModel {

    public ModifyInfoViewModel(Application application) {
        super(application);
    }
}
