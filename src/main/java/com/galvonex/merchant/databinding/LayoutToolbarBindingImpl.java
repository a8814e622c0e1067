/*
 * Connects a toolbar layout of six views to a ToolbarViewModel using a 64-bit dirty mask with one
 * bit per source of change. Change callbacks on the view model's observables set their bit and ask
 * for a rebind. executeBindings then takes the mask, reads only the values whose bits are set, and
 * pushes them into the views. Setting a new view model, or calling invalidateAll, sets a bit that
 * every mask in executeBindings includes, so all values are re-read and all registrations are
 * renewed. Every read and write of the mask outside executeBindings' snapshot happens while
 * synchronized on this.
 */
package com.galvonex.merchant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonex.merchant.BR;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    /**
     * Both tables are null, so mapBindings finds the views only through their binding tags, and no
     * included layouts are expanded.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings walks the root and fills a six-slot array; slot 0 holds the Toolbar itself, and
     * the other five slots hold the child views.
     */
    public LayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed up is the number of observable slots; it matches registration ids 0 to 6 used
     * by updateRegistration in executeBindings and by the switch in onFieldChange.
     */
    private LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only needed so that mapBindings could locate the views; clearing them
        // frees each view's tag for other use.
        this.ivBack.setTag(null);
        this.ivRightIcon.setTag(null);
        this.ivRightNote.setTag(null);
        this.toolbar.setTag(null);
        this.tvRightText.setTag(null);
        this.tvTitle.setTag(null);
        // Attaching the binding to the root lets a later lookup on the same view return this
        // instance.
        setRootTag(root);
        // The views are empty until the first executeBindings, so everything is marked dirty
        // before any data arrives.
        invalidateAll();
    }

    /**
     * The mask is replaced with 0x100, not OR-ed into, and every test in executeBindings includes
     * 0x100, so the next pass rewrites every view; requestRebind schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings has not yet consumed a change; this layout has no child
     * bindings to ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.toolbarViewModel is accepted; any other id returns false and changes nothing, while
     * a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.toolbarViewModel == variableId) {
            setToolbarViewModel((com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before bit 0x80 is set, so the pass that follows reads the new
     * model. Bit 0x80 is in every mask, so all observables are re-registered against it. With a
     * null model, the int visibilities fall back to 0 (View.VISIBLE), the back button falls back
     * to GONE, and both texts fall back to null.
     */
    @Override
    public void setToolbarViewModel(@Nullable com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.toolbarViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration for that observable, so each case must
     * stay paired with the matching slot in executeBindings; an unknown slot returns false and
     * triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelBackVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelRightIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelRightTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeToolbarViewModelRightnoteVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeToolbarViewModelToolbarVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notification (BR._all) marks the field dirty; returning true tells the
     * base class to schedule a rebind, and any other fieldId is ignored.
     */
    private boolean onChangeToolbarViewModelBackVisible(androidx.databinding.ObservableField<java.lang.Boolean> ToolbarViewModelBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightnoteVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightnoteVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is tested only by mask 0x1c0, so a change here updates the visibility of the
     * toolbar alone.
     */
    private boolean onChangeToolbarViewModelToolbarVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelToolbarVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a change that arrives while views are being
     * written sets a fresh bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or one of its observables is
        // null.
        androidx.databinding.ObservableField<java.lang.Boolean> toolbarViewModelBackVisible = null;
        java.lang.String toolbarViewModelTitleTextGet = null;
        androidx.databinding.ObservableInt toolbarViewModelRightIconVisibleObservable = null;
        androidx.databinding.ObservableInt toolbarViewModelRightTextVisibleObservable = null;
        com.galvonex.merchant.ui.base.viewmodel.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightText = null;
        androidx.databinding.ObservableInt toolbarViewModelRightnoteVisibleObservable = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleText = null;
        int toolbarViewModelRightIconVisibleObservableGet = 0;
        boolean toolbarViewModelBackVisibleGetValue = false;
        int toolbarViewModelBackVisibleViewVISIBLEViewGONE = 0;
        BindingCommand toolbarViewModelRightTextOnClick = null;
        int toolbarViewModelToolbarVisibleObservableGet = 0;
        BindingCommand toolbarViewModelBackOnClick = null;
        androidx.databinding.ObservableInt toolbarViewModelToolbarVisibleObservable = null;
        int toolbarViewModelRightnoteVisibleObservableGet = 0;
        java.lang.String toolbarViewModelRightTextGet = null;
        int toolbarViewModelRightTextVisibleObservableGet = 0;
        BindingCommand toolbarViewModelRightIconOnClick = null;

        // 0x1ff covers bits 0 to 8, which are all the bits any caller can set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is backVisible (0x1), new model (0x80) and invalidateAll (0x100). For example,
            // a backVisible change gives a mask of 0x1, which passes here but fails 0x182, 0x184
            // and the other tests, so only the back button is re-read.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.backVisible
                        toolbarViewModelBackVisible = toolbarViewModel.backVisible;
                    }
                    // This runs even when the observable is null, so the listener on a previous
                    // model's field is dropped and that old model can no longer trigger rebinds.
                    updateRegistration(0, toolbarViewModelBackVisible);


                    if (toolbarViewModelBackVisible != null) {
                        // read toolbarViewModel.backVisible.get()
                        toolbarViewModelBackVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelBackVisible.get());
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(toolbarViewModelBackVisibleGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read toolbarViewModel.backVisible.get() ? View.VISIBLE : View.GONE
                    toolbarViewModelBackVisibleViewVISIBLEViewGONE = ((toolbarViewModelBackVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // The ObservableInt value goes straight to setVisibility, so the model must hold
            // View.VISIBLE, INVISIBLE or GONE there.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightIconVisibleObservable
                        toolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                    }
                    updateRegistration(1, toolbarViewModelRightIconVisibleObservable);


                    if (toolbarViewModelRightIconVisibleObservable != null) {
                        // read toolbarViewModel.rightIconVisibleObservable.get()
                        toolbarViewModelRightIconVisibleObservableGet = toolbarViewModelRightIconVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextVisibleObservable
                        toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                    }
                    updateRegistration(2, toolbarViewModelRightTextVisibleObservable);


                    if (toolbarViewModelRightTextVisibleObservable != null) {
                        // read toolbarViewModel.rightTextVisibleObservable.get()
                        toolbarViewModelRightTextVisibleObservableGet = toolbarViewModelRightTextVisibleObservable.get();
                    }
            }
            // The three click commands are plain fields, not observables, so a replacement is
            // picked up only when the model is set again or invalidateAll runs.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextOnClick
                        toolbarViewModelRightTextOnClick = toolbarViewModel.rightTextOnClick;
                        // read toolbarViewModel.backOnClick
                        toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                        // read toolbarViewModel.rightIconOnClick
                        toolbarViewModelRightIconOnClick = toolbarViewModel.rightIconOnClick;
                    }
            }
            // Title text follows bit 0x8 together with the model and invalidateAll bits.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.titleText
                        toolbarViewModelTitleText = toolbarViewModel.titleText;
                    }
                    updateRegistration(3, toolbarViewModelTitleText);


                    if (toolbarViewModelTitleText != null) {
                        // read toolbarViewModel.titleText.get()
                        toolbarViewModelTitleTextGet = toolbarViewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightText
                        toolbarViewModelRightText = toolbarViewModel.rightText;
                    }
                    updateRegistration(4, toolbarViewModelRightText);


                    if (toolbarViewModelRightText != null) {
                        // read toolbarViewModel.rightText.get()
                        toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                    }
            }
            // 0x1a0 covers the right-note icon (0x20) plus the model and invalidateAll bits.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightnoteVisibleObservable
                        toolbarViewModelRightnoteVisibleObservable = toolbarViewModel.rightnoteVisibleObservable;
                    }
                    updateRegistration(5, toolbarViewModelRightnoteVisibleObservable);


                    if (toolbarViewModelRightnoteVisibleObservable != null) {
                        // read toolbarViewModel.rightnoteVisibleObservable.get()
                        toolbarViewModelRightnoteVisibleObservableGet = toolbarViewModelRightnoteVisibleObservable.get();
                    }
            }
            // This value hides or shows the whole Toolbar root, including all of its child views.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.toolbarVisibleObservable
                        toolbarViewModelToolbarVisibleObservable = toolbarViewModel.toolbarVisibleObservable;
                    }
                    updateRegistration(6, toolbarViewModelToolbarVisibleObservable);


                    if (toolbarViewModelToolbarVisibleObservable != null) {
                        // read toolbarViewModel.toolbarVisibleObservable.get()
                        toolbarViewModelToolbarVisibleObservableGet = toolbarViewModelToolbarVisibleObservable.get();
                    }
            }
        }
        // The second phase reuses the same masks, so each view is written only when one of its
        // inputs may have changed.
        if ((dirtyFlags & 0x181L) != 0) {

            this.ivBack.setVisibility(toolbarViewModelBackVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // All three click handlers share mask 0x180 and are rebound together.
            ViewAdapter.onClickCommand(this.ivBack, toolbarViewModelBackOnClick, false);
            ViewAdapter.onClickCommand(this.ivRightIcon, toolbarViewModelRightIconOnClick, false);
            ViewAdapter.onClickCommand(this.tvRightText, toolbarViewModelRightTextOnClick, false);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.ivRightIcon.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.ivRightNote.setVisibility(toolbarViewModelRightnoteVisibleObservableGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.toolbar.setVisibility(toolbarViewModelToolbarVisibleObservableGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The androidx adapter skips the write when the text is unchanged; a null value is
            // treated as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightText, toolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.tvRightText.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, toolbarViewModelTitleTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel.backVisible
        flag 1 (0x2L): toolbarViewModel.rightIconVisibleObservable
        flag 2 (0x4L): toolbarViewModel.rightTextVisibleObservable
        flag 3 (0x8L): toolbarViewModel.titleText
        flag 4 (0x10L): toolbarViewModel.rightText
        flag 5 (0x20L): toolbarViewModel.rightnoteVisibleObservable
        flag 6 (0x40L): toolbarViewModel.toolbarVisibleObservable
        flag 7 (0x80L): toolbarViewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): toolbarViewModel.backVisible.get() false, View.GONE
        flag 10 (0x400L): toolbarViewModel.backVisible.get() true, View.VISIBLE
    flag mapping end*/
}
