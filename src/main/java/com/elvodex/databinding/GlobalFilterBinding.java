/*
 * Binds a global filter view to a SwlyFiltersViewModel: it shows the view model's global filter
 * LiveData as the view's selected state and sends a selection action on click. State changes
 * arrive through setViewModel, LiveData notifications routed through onFieldChange, and
 * invalidateAll. Each of these sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes the bits under the lock, clears them and reapplies only the work those bits call for.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.swly.categories.model.SwlyFiltersAction;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

public class GlobalFilterBinding extends ItemSwlyFiltersGlobalBinding implements ClickCallback.ClickListener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps one view id to bindings index 2, so mapBindings can place that view, which the super
     * constructor receives as globalFilter.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * A single listener created once; executeBindings attaches it to globalFilter with a debounce.
     */
    private final View.OnClickListener mCallback130;
    /**
     * Bit 0x1 means the LiveData changed, 0x2 means a new view model was set and 0x4 means a full
     * invalidation.
     */
    private long mDirtyFlags;

    public GlobalFilterBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: index 0 is the root ConstraintLayout, 1 the ImageView and 2 the view found
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GlobalFilterBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 1 is the local field count, matching the single LiveData registered at index 0 in
        // executeBindings.
        super(bindingComponent, root, 1, (View) bindings[2], (ImageView) bindings[1]);
        mDirtyFlags = -1L;
        globalFilter.setTag((Object) null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag((Object) null);
        setRootTag(root);
        // The id 1 comes back as n in onClick, which ignores it.
        mCallback130 = new ClickCallback((ClickCallback.ClickListener) this, 1);
        invalidateAll();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362340, 2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, so the next executeBindings re-reads the LiveData and also reattaches
            // the click listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                // Local field 0 is the LiveData registered in executeBindings.
                return onChangeViewModelData((MutableLiveData<Boolean>) object, fieldId);
            }
        }
    }

    @Override
    public void setViewModel(final SwlyFiltersViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Example: with flags at 0x2, executeBindings passes the 0x7 checks and refreshes the
            // selected state, but skips the 0x4 check, so the click listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    public final boolean onChangeViewModelData(final MutableLiveData<Boolean> mutableLiveData, final int fieldId) {
        // Only fieldId 0 marks the data dirty and asks for a rebind; any other fieldId returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(final int n, final View view) {
        // Reads the field once so a concurrent setViewModel cannot swap it between the null check
        // and dispatch; a click before any view model is set does nothing.
        final MviViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            mViewModel.dispatch(SwlyFiltersAction.SwlyGlobalFilterSelected.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // Clearing the flags under the lock lets changes made during binding queue a fresh
            // rebind instead of being lost.
            this.mDirtyFlags = 0L;
        }
        boolean globalFilterSelected = false;
        final SwlyFiltersViewModel mViewModel = this.mViewModel;
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            LiveData<Boolean> liveData;
            if (mViewModel != null) {
                liveData = mViewModel.getGlobalFilter();
            }
            else {
                liveData = null;
            }
            // Re-registering on each pass moves the observer to the current view model's LiveData,
            // or drops it when the view model is null.
            updateLiveDataRegistration(0, liveData);
            // A null LiveData or a null value unboxes to false, so the view shows as unselected.
            globalFilterSelected = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            ViewExtensionsKt.setSelectedState(globalFilter, globalFilterSelected);
        }
        // True only after invalidateAll, which the constructor calls once.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            ViewExtensionsKt.setDebouncedClickListener(globalFilter, mCallback130);
        }
    }
}
