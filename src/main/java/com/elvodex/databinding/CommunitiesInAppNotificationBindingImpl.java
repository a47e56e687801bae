/*
 * Binds a notification row: a description text, a timestamp text and a dot image inside a
 * clickable ConstraintLayout root. Each setter stores its value, sets a bit in mDirtyFlags under
 * the object lock, notifies its property id and requests a rebind. executeBindings then takes and
 * clears the flags and updates only the views whose bits are set. A tap on the root goes through
 * mCallback18 to onClick, which reads the current item, position and view model and dispatches a
 * tapped action when a view model is present. No observable field is registered, so onFieldChange
 * always returns false.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.community2.CommunitiesNotificationItem;
import com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsAction;
import com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsViewModel;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;

public class CommunitiesInAppNotificationBindingImpl extends InAppNotificationItemBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The dot is found by id and placed at index 3 of the bindings array; the other three
        // views are located without this table.
        sViewsWithIds.put(com.aa.swipe.R.id.dot, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback18;

    public CommunitiesInAppNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the root before the private constructor runs, so
        // the casts there can rely on indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommunitiesInAppNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked; slots 1, 3 and 2 become the
        // parent's description, dot and timestamp fields.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
        );
        this.description.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timestamp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new ClickCallback(this, 1);
        // Sets flag 0x20, so the first executeBindings pass attaches the click listener and text
        // appearances.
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
            // Assigns rather than ORs. 0x20 alone still runs the description and timestamp text
            // steps, because both of their masks, 0x24 and 0x30, include it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No local field is ever registered, so every id falls through to false and no rebind is
        // scheduled.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void setDescriptionText(@Nullable java.lang.CharSequence DescriptionText) {
        this.mDescriptionText = DescriptionText;
        synchronized(this) {
            // 0x4 is matched only by the 0x24 mask in executeBindings, so only the description
            // text is rewritten.
            mDirtyFlags |= 0x4L;
        }
        // Each setter notifies its own property id before requesting the rebind, so property
        // listeners hear of the change even though the views update later.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable CommunitiesNotificationItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // item, position and viewModel (0x1, 0x2, 0x8) have no step in executeBindings(). They are read only
            // in onClick, at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Like item, position only changes what onClick reads later; the rebind this requests
            // finds no step for 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setTimestampText(@Nullable java.lang.String TimestampText) {
        this.mTimestampText = TimestampText;
        synchronized(this) {
            // 0x10 is matched only by the 0x30 mask, so only the timestamp text is rewritten.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CommunitiesInAppNotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // item
        CommunitiesNotificationItem item = mItem;
        // position
        java.lang.Integer position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MviViewModel viewModel = mViewModel;

        // A null view model makes the tap do nothing; item and position are passed through as they
        // are, null included.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dispatch(CommunitiesInAppNotificationsAction.createNotificationTapped(position, item));
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // descriptionText
        java.lang.CharSequence descriptionText = mDescriptionText;
        // timestampText
        java.lang.String timestampText = mTimestampText;

        // Example: after only setDescriptionText, dirtyFlags is 0x4; 0x4 & 0x24 is nonzero, while
        // 0x4 & 0x20 and 0x4 & 0x30 are zero, so just this block runs.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Text appearances and the click listener are applied only on the 0x20 pass, because
            // nothing a setter changes affects them.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextAppearanceIfValid(this.description, 2130969420);
            this.mboundView0.setOnClickListener(mCallback18);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextAppearanceIfValid(this.timestamp, 2130969419);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, timestampText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): descriptionText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): timestampText
        flag 5 (0x20L): null
    flag mapping end*/
}
