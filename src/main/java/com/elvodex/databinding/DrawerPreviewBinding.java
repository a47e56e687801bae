/*
 * Declares the typed view handles and bound variables for a drawer preview layout under Android
 * data binding. A concrete subclass supplies setViewModel and the binding logic, while this class
 * keeps the three views passed to its constructor and returns the current SettingsViewModel.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.settings.SettingsInteractor;
import com.aa.swipe.settings2.vm.SettingsViewModel;
import com.aa.swipe.user.BoostTimerViewModel;

public abstract class DrawerPreviewBinding extends ViewDataBinding {

    @NonNull
    public final View drawerHandle;

    @NonNull
    public final TextView previewProfileButton;

    @NonNull
    public final Button startSwipingButton;

    /**
     * This field is held for subclasses to bind; this class offers no setter or getter for it.
     */
    protected SettingsInteractor mInteractor;

    protected BoostTimerViewModel mMemberInfoViewModel;

    protected SettingsViewModel mViewModel;

    public DrawerPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View drawerHandle, TextView previewProfileButton, Button startSwipingButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerHandle = drawerHandle;
        this.previewProfileButton = previewProfileButton;
        this.startSwipingButton = startSwipingButton;
    }

    /**
     * getViewModel returns only what an implementation stores in mViewModel, so it stays null
     * until then.
     */
    public abstract void setViewModel(SettingsViewModel viewModel);

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
}
