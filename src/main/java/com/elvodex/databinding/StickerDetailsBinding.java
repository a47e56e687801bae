/*
 * Declares the typed binding for the sticker details view: four buttons, a drawer handle view and
 * a StickerDetailsViewModel slot whose setter a concrete subclass implements. The constructor only
 * stores the views it is given, in argument order.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.sticker.details.viewmodel.StickerDetailsViewModel;

public abstract class StickerDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final View drawerHandle;
    @NonNull
    public final Button previewProfileButton;
    @NonNull
    public final Button startSwipingButton;
    /**
     * Returned by getViewModel; holds whatever setViewModel last stored.
     */
    protected StickerDetailsViewModel mViewModel;

    public abstract void setViewModel(@Nullable StickerDetailsViewModel stickerDetailsViewModel);

    public StickerDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Argument order decides the wiring: button, button2, view2, button3 and button4 become the
     * cancel, confirm, drawer handle, preview profile and start swiping fields.
     */
    public StickerDetailsBinding(Object bindingComponent, View view, int localFieldCount, Button button, Button button2, View view2, Button button3, Button button4) {
        super(bindingComponent, view, localFieldCount);
        this.cancelButton = button;
        this.confirmButton = button2;
        this.drawerHandle = view2;
        this.previewProfileButton = button3;
        this.startSwipingButton = button4;
    }

}
