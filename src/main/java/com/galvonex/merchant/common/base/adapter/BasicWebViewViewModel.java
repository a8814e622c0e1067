/*
 * Extends the toolbar view model with one observable string, sendUpFiledUrl, which data-bound
 * layouts can observe; it starts out holding null.
 */
package com.galvonex.merchant.common.base.adapter;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

public class BasicWebViewViewModel extends ToolbarViewModel {

    public ObservableField<String> sendUpFiledUrl = new ObservableField<>();

    public BasicWebViewViewModel(Application application) {
        super(application);
    }

}
