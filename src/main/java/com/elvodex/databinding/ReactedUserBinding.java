/*
 * Binds a reacted-user list item, made of an avatar image and a name label, to a Sendbird user and
 * a group-space view model. The constructor maps three views, tags them, creates two click
 * callbacks and invalidates everything. The first executeBindings call then attaches the listeners
 * and applies the corner radius and text appearance. Both taps read the current user and view
 * model only when the click happens and dispatch the same reacted-user-tapped action. Setters only
 * mark dirty bits, and the user and view model never change any view.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.communities.ui.space.GroupSpaceAction;
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.google.android.material.imageview.ShapeableImageView;
import com.sendbird.android.user.User;

public class ReactedUserBinding extends ReactedUserItemBinding implements ClickCallback.ClickListener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * Starts with all bits set so the binding counts as pending even before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback151;
    private final View.OnClickListener mCallback152;
    public ReactedUserBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for three slots, filled from the tree: slot 0 is the root
        // ConstraintLayout, slot 1 the image and slot 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReactedUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reactedUserImg.setTag(null);
        this.reactedUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback151 = new ClickCallback(this, 1);
        mCallback152 = new ClickCallback(this, 2);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 is the one-time static setup bit. Resetting to exactly 4 drops the user
                // and view-model bits, which executeBindings never reads anyway.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setGsViewModel(GroupSpaceViewModel gsViewModel) {
        this.mGsViewModel = gsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setUser(User user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during binding
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners, corner radius and text appearance are applied only after a full invalidation,
        // not when the user or view model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.reactedUserImg.setOnClickListener(mCallback151);
            ViewExtensionsKt.setAllCornerRadii(this.reactedUserImg, this.reactedUserImg.getResources().getDimension(2131166364));
            this.reactedUserName.setOnClickListener(mCallback152);
            ViewExtensionsKt.setTextAppearanceIfValid(this.reactedUserName, 2130969344);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // A null view model makes the tap do nothing, and a null user is still passed through
            // into the action.
            case 1: {
                // gsViewModel
                GroupSpaceViewModel gsViewModel = mGsViewModel;
                // user
                User user = mUser;



                if (gsViewModel != null) {
                    gsViewModel.dispatch((GroupSpaceAction.createReactedUserItemTapped(user)));
                }
                break;
            }
            case 2: {
                // gsViewModel
                GroupSpaceViewModel gsViewModel = mGsViewModel;
                // user
                User user = mUser;



                if (gsViewModel != null) {
                    gsViewModel.dispatch((GroupSpaceAction.createReactedUserItemTapped(user)));
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): gsViewModel
        flag 2 (0x4L): null
    flag mapping end
    */
}
