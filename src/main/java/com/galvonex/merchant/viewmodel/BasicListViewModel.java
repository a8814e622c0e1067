/*
 * Adds nothing to ToolbarViewModel; its one constructor passes no model, so viewModel stays null.
 */
package com.galvonex.merchant.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel;

/**
 * View model of BasicListFragment/BasicListActivity: only the toolbar.
 */
public class BasicListViewModel extends ToolbarViewModel {

    public BasicListViewModel(@NonNull Application application) {
        super(application);
    }
}
