/*
 * Binds a connection row from two variables: a ConnectionViewModel drives the name, verified badge
 * and heart icon, and an AvatarViewModel is handed to the included avatar binding. Each setter
 * records a dirty bit and requests a rebind, and executeBindings applies only the groups whose
 * bits are set. The avatar binding shares this row's invalidation, pending state and lifecycle
 * owner. No observables are registered, so changes inside either view model reach the views only
 * when a setter is called again or everything is invalidated.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.BR;
import com.aa.swipe.R;

/**
 * Binding of item_new_connection: one row of the connections list (ConnectionListAdapter): the avatar include (passed the avatar view model),
 * name, verified badge and heart icon, with the connection and avatar view models the view holder sets.
 */
public class ItemNewConnectionBindingImpl extends ItemNewConnectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Five binding slots; the avatar_new layout is included under the root at index 0 and its
        // binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"avatar_new"}, new int[]{1}, new int[]{R.layout.avatar_new});
    }
    /**
     * Bits are 0x1 avatarViewModel, 0x2 viewModel and 0x4 full bind; the constructor's
     * invalidateAll narrows the initial -1 to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemNewConnectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemNewConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (BoostAvatarBinding) bindings[1], (android.widget.ImageView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[3]);
        setContainedBinding(this.avatar);
        this.heartIcon.setTag(null);
        this.itemNewConnection.setTag(null);
        this.userName.setTag(null);
        this.verifiedBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in both masks 0x6 and 0x5, so the next pass rewrites every view and hands
            // the avatar view model over again.
            mDirtyFlags = 0x4L;
        }
        avatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row stays pending while the avatar has unapplied work.
        return avatar.hasPendingBindings();
    }

    @Override
    public void setAvatarViewModel(@Nullable com.aa.swipe.connections.viewmodel.AvatarViewModel value) {
        this.mAvatarViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.avatarViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.aa.swipe.connections.viewmodel.ConnectionViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested avatar binding uses the same lifecycle owner.
        avatar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aa.swipe.connections.viewmodel.ConnectionViewModel viewModel = mViewModel;
        // Mask 0x6 means viewModel changed or a full bind; after only setAvatarViewModel (0x1)
        // this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null view model leaves the name empty and both badges gone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModel != null ? viewModel.getFormattedName(false) : null);
            this.verifiedBadge.setVisibility(viewModel != null && viewModel.isVerified() ? View.VISIBLE : View.GONE);
            this.heartIcon.setVisibility(viewModel != null && viewModel.isHeartVisible() ? View.VISIBLE : View.GONE);
        }
        // Mask 0x5 means avatarViewModel changed or a full bind.
        if ((dirtyFlags & 0x5L) != 0) {
            this.avatar.setAvatarViewModel(mAvatarViewModel);
        }
        // Runs on every pass so the avatar's own pending changes apply together with this row's.
        executeBindingsOn(avatar);
    }
}
