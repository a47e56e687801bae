/*
 * Binds one group-space list row. Each setter stores a value, sets its own dirty bit and requests
 * a rebind, and executeBindings later pushes only the flagged values into the title, follower
 * count, active-user count, divider and indicator views. A tap on the root view goes through a
 * ClickCallback into onClick, which reads the id and view model at tap time and dispatches a tap
 * action. Dirty bits are read and changed only under the object's lock, while view updates run
 * outside it.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class GroupSpaceItemBinding extends SpaceItemBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with source id 1 and attached to the root only during a
     * full-invalidate pass. Taps come back through onClick.
     */
    private final android.view.View.OnClickListener mCallback238;

    static {
        sIncludes = null;
        // No id table is passed, so mapBindings alone fills the seven slots: the root plus the six
        // children cast in the private constructor.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public GroupSpaceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GroupSpaceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.activeUserCount.setTag(null);
        this.followerCountDivider.setTag(null);
        this.followersCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spaceActiveIndicators.setTag(null);
        this.spaceTitle.setTag(null);
        this.spacesImg.setTag(null);
        setRootTag(root);
        // Must exist before the first bind, because the 0x40 block of executeBindings attaches it
        // to the root.
        mCallback238 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full-invalidate bit. Every view-update mask tested in executeBindings
            // includes it, so the next pass rebinds every view and attaches the click listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter called while this pass runs
        // therefore sets fresh bits and triggers another rebind, instead of having its change
        // wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean activityIndicator = mActivityIndicator;
        java.lang.String userCount = mUserCountPlural;
        java.lang.String title = mTitle;
        java.lang.String follCountPlural = mFollowerCountPlural;
        // theme attribute applied to the title, chosen by the activity indicator
        int spaceTitleAttr = 0;
        boolean userCountBoolean = false;
        boolean followerBoolean = false;
        boolean followerCountDividerVisible = false;
        boolean activeIndicatorsVisible = false;

        // Bit 0x1 is activityIndicator. safeUnbox turns a null Boolean into false, so null selects
        // the same title appearance as false.
        if ((dirtyFlags & 0x41L) != 0) {
            boolean activityIndicatorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(activityIndicator);
            if ((dirtyFlags & 0x41L) != 0) {
                if(activityIndicatorBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            spaceTitleAttr = ((activityIndicatorBoolean) ? (2130969388) : (2130969389));
        }
        // Bit 0x2 is userCountPlural and 0x20 is followerCountPlural. A null string counts as
        // absent and hides its view.
        if ((dirtyFlags & 0x62L) != 0) {
                userCountBoolean = (userCount) != (null);
                // marks which follower-count result the divider and indicators depend on
                if ((dirtyFlags & 0x62L) != 0) {
                    if(userCountBoolean) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }
        }
        // The 0x62 block always sets 0x100 or 0x200, so the first test holds whenever either count
        // or a full invalidate is dirty. Otherwise followerBoolean stays false, but it is only
        // read in the 0x62 and 0x60 blocks, which are then skipped.
        followerBoolean = ((dirtyFlags & 0x300L) != 0) ? ((follCountPlural) != (null)) : (((dirtyFlags & 0x60L) != 0) && ((follCountPlural) != (null)));
        if ((dirtyFlags & 0x62L) != 0) {
                // The divider shows only when both counts are present; the indicator row shows
                // when either is. For example, a user count with a null follower count hides the
                // divider and shows the row, and two null counts hide both.
                followerCountDividerVisible = ((userCountBoolean) ? (followerBoolean) : (false));
                activeIndicatorsVisible = ((userCountBoolean) ? (true) : (followerBoolean));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activeUserCount, userCount);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.activeUserCount, userCountBoolean);
        }
        // These calls run only on a full invalidate, because the text appearances, click listener
        // and corner radius depend on no bound variable.
        if ((dirtyFlags & 0x40L) != 0) {
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextAppearanceIfValid(this.activeUserCount, 2130969387);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextAppearanceIfValid(this.followersCount, 2130969387);
            this.mboundView0.setOnClickListener(mCallback238);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setAllCornerRadii(this.spacesImg, this.spacesImg.getResources().getDimension(2131166354));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.followerCountDivider, followerCountDividerVisible);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.spaceActiveIndicators, activeIndicatorsVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followersCount, follCountPlural);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.followersCount, followerBoolean);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spaceTitle, title);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextAppearanceIfValid(this.spaceTitle, spaceTitleAttr);
        }
    }
    /**
     * Every setter follows the same steps: store the field, set its dirty bit under the lock,
     * notify observers of its property id, then request a rebind.
     */
    @Override
    public void setActivityIndicator(java.lang.Boolean ActivityIndicator) {
        this.mActivityIndicator = ActivityIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFollowerCountPlural(java.lang.String FollowerCountPlural) {
        this.mFollowerCountPlural = FollowerCountPlural;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setId(java.lang.String Id) {
        this.mId = Id;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setUserCountPlural(java.lang.String UserCountPlural) {
        this.mUserCountPlural = UserCountPlural;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Both the id and the view model are read at tap time. With no view model set, the tap is
        // ignored, and a null id is passed to the action as it is.
        java.lang.String id = mId;
        boolean viewModelJavaLangObjectNull = false;
        com.aa.swipe.communities.ui.home.GroupSpaceHomeViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dispatch(com.aa.swipe.communities.ui.home.GroupSpaceHomeAction.createGroupSpaceTapped(id));
        }
    }
    @Override
    public void setViewModel(com.aa.swipe.communities.ui.home.GroupSpaceHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
}
