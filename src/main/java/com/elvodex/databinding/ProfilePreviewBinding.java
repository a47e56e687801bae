/*
 * Binds the profile preview layout: the root, a scroll view and two clickable views, with one
 * observed BoostTimerViewModel field. The constructor maps the views into slots, creates two click
 * callbacks with source ids 1 and 2, and invalidates everything, so the first executeBindings
 * attaches those callbacks as click listeners. A change to the observed model only raises bit 0x1;
 * only a pass that follows invalidateAll attaches the listeners.
 */
package com.elvodex.databinding;

import android.view.View;

import com.aa.swipe.R;

public class ProfilePreviewBinding extends com.elvodex.databinding.DrawerPreviewBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = null;
    }
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        // The scroll view has no binding expression, so it is located by id and placed in slot 3
        // of the four-slot array.
        VIEWS_WITH_IDS.put(R.id.scroll_view, 3);
    }
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    private final android.view.View.OnClickListener previewProfileCallback;
    private final android.view.View.OnClickListener startSwipingCallback;

    // dirty flag
    private long dirtyFlags = -1L;

    public ProfilePreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings
        (bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private ProfilePreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // The 1 is the number of observed fields; the views must follow the parent constructor's
        // order, which takes the scroll view, then the text view, then the button.
        super(bindingComponent, view, 1
                , (android.view.View) bindings[3], (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[1]);

        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.previewProfileButton.setTag(null);
        this.startSwipingButton.setTag(null);
        setRootTag(view);
        this.previewProfileCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        this.startSwipingCallback = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, so any other id falls through to false and no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeMemberInfoViewModel((com.aa.swipe.user.BoostTimerViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMemberInfoViewModel(com.aa.swipe.user.BoostTimerViewModel MemberInfoViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole observable object changed; returning true lets the
            // framework schedule a rebind.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.aa.swipe.settings2.vm.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.previewProfileButton.setOnClickListener(previewProfileCallback);
            this.startSwipingButton.setOnClickListener(startSwipingCallback);
        }
    }
}
