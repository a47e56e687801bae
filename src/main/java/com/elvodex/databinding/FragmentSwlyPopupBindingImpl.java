/*
 * Binds a popup layout whose two clickable views, a close image and a button, send actions to the
 * attached view model. The constructor maps five views, creates two click callbacks with source
 * ids 1 and 2, and calls invalidateAll, so the first executeBindings pass puts debounced click
 * listeners on both views. Each click comes back through onClick, which reads the current view
 * model at click time and dispatches either a dismiss action or a button-selected action. Setting
 * the view model only marks it dirty, because no view reads from it during binding.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.swly.fennolia.view.FennoLiaClusterView;
import com.aa.swipe.swly.popup.model.SwlyPopupAction;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import app.renmevio.popup.SwlyPopupViewModel;

public class FragmentSwlyPopupBindingImpl extends FennoLiaPopupBinding implements ClickCallback.ClickListener {

    /**
     * No included layouts; views that carry an id but no binding expression are listed in
     * sViewsWithIds below.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback313;
    private final View.OnClickListener mCallback314;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; executeBindings clears the field
     * under the same lock the writers use.
     */
    private long mDirtyFlags;
    @NonNull
    private final CoordinatorLayout mboundView0;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, so a pending view-model bit is dropped;
            // only bit 2 matters to executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source id 1 belongs to the close image callback and 2 to the button callback, as created
        // in the constructor; other ids are ignored, and a null view model drops the click.
        if (sourceId != 1) {
            if (sourceId == 2) {
                MviViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(SwlyPopupAction.SwlyButtonSelected.INSTANCE);
                }
            }
        } else {
            MviViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.dispatch(SwlyPopupAction.DismissSelected.INSTANCE);
            }
        }
    }

    @Override // com.elvodex.databinding.FennoLiaPopupBinding
    public void setViewModel(SwlyPopupViewModel swlyPopupViewModel) {
        this.mViewModel = swlyPopupViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only a full invalidation wires the listeners, so a later setViewModel leaves them alone;
        // they need no rewiring because onClick reads mViewModel again on each click.
        if ((dirtyFlags & 2) != 0) {
            ViewExtensionsKt.setDebouncedClickListener(this.closePopup, this.mCallback313);
            ViewExtensionsKt.setDebouncedClickListener(this.fennoLiaBtn, this.mCallback314);
        }
    }

    public FragmentSwlyPopupBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSwlyPopupBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (Button) bindings[2], (FennoLiaClusterView) bindings[3], (TextView) bindings[4]);
        // Starts with every bit set until invalidateAll at the end of the constructor narrows it
        // to bit 2.
        this.mDirtyFlags = -1;
        this.closePopup.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.mboundView0 = coordinatorLayout;
        coordinatorLayout.setTag(null);
        this.fennoLiaBtn.setTag(null);
        setRootTag(view);
        this.mCallback314 = new ClickCallback(this, 2);
        this.mCallback313 = new ClickCallback(this, 1);
        invalidateAll();
    }

    static {
        // These two ids land in binding slots 3 and 4, which the constructor casts to the cluster
        // view and the text view.
        sViewsWithIds.put(2131363125, 3);
        sViewsWithIds.put(2131363126, 4);
    }
}
