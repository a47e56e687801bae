/*
 * Maps seven views of the ad card layout into the AdItemBinding fields and tracks pending work in
 * a dirty-bit word, but its binding pass sets no view values. The constructor clears each view's
 * tag and calls invalidateAll, which sets 0x2 and requests a rebind. setViewModel stores the
 * model, ORs in 0x1, notifies BR.viewModel and requests a rebind. executeBindings then only clears
 * the flags.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.BR;

/**
 * Binding of new_swipe_ad (inflated as R.layout.ad_item): the swiper's ad card (SwiperFragment): the ad container, title, call to action, sponsored
 * label, ad choices and the header, with the ad state view model.
 */
public class NewSwipeAdBinding extends AdItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public NewSwipeAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the root. With no include or id table, views are
        // matched by their binding tags, and the private constructor casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NewSwipeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[5], (com.google.android.gms.ads.nativead.AdChoicesView) bindings[6], (com.aa.swipe.ads.AdContainer) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]);
        // The tags are cleared once the views are captured.
        this.adButton.setTag(null);
        this.adChoicesView.setTag(null);
        this.adContainer.setTag(null);
        this.adRoot.setTag(null);
        this.adTitle.setTag(null);
        this.sponsored.setTag(null);
        this.userInfoHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.ads.AdStateViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is ever handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the word is the whole pass. mViewModel is never read here, so a new view
            // model changes no view through this binding.
            mDirtyFlags = 0;
        }
    }
}
