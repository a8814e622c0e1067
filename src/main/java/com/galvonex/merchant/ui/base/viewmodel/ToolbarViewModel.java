/*
 * Holds the toolbar state that layouts bind to: observable texts, visibilities held as View
 * constants, and click commands. Subclasses pick the model type M. The setters only write the
 * observables, so each bound view updates itself without the caller touching it.
 */
package com.galvonex.merchant.ui.base.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * View model of the screens that include layout_toolbar: title, back arrow (finishes the page)
 * and an optional right text, all bound by LayoutToolbarBindingImpl through toolbarViewModel.
 */
public class ToolbarViewModel<M extends BaseModel> extends BaseViewModel<M> {
    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> rightText = new ObservableField<>();
    /**
     * The back arrow starts shown; the right icon, text and note start GONE, and the toolbar
     * starts VISIBLE.
     */
    public ObservableField<Boolean> backVisible = new ObservableField<>(true);
    public ObservableInt rightIconVisibleObservable = new ObservableInt(View.GONE);
    public ObservableInt rightTextVisibleObservable = new ObservableInt(View.GONE);
    public ObservableInt rightnoteVisibleObservable = new ObservableInt(View.GONE);
    public ObservableInt toolbarVisibleObservable = new ObservableInt(View.VISIBLE);
    /**
     * The back command calls BaseViewModel's finish, which closes the page.
     */
    public BindingCommand backOnClick = new BindingCommand(this::finish);
    /** Set by a screen before its first bind; the toolbar reads it only when it is rebound. */
    public BindingCommand rightTextOnClick;
    public BindingCommand rightIconOnClick;
    /** What the screens' bindings hand to their included toolbar. */
    public ToolbarViewModel toolbarViewModel = this;
    protected M viewModel;

    public ToolbarViewModel(@NonNull Application application) {
        this(application, null);
    }

    public ToolbarViewModel(@NonNull Application application, M model) {
        super(application, model);
        // This is the same model handed to super; the one-argument constructor leaves it null.
        viewModel = model;
    }

    public void setTitleText(String text) {
        titleText.set(text);
    }

    public void setRightText(String text) {
        rightText.set(text);
    }

    public void setBackVisible(boolean visible) {
        backVisible.set(visible);
    }
}
