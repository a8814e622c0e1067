/*
 * Adds nothing to ToolbarViewModel; the fragment sets its title through the inherited
 * setTitleText.
 */
package com.galvonex.merchant.business.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

public class AboutUsViewModel extends ToolbarViewModel {

    public AboutUsViewModel(@NonNull Application application) {
        super(application);
    }
}
