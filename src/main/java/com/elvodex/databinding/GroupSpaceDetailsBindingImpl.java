/*
 * Binds a group space details screen by reading a GroupSpaceDetailsState from the view model's
 * StateFlow, pushing title, description, follower count and the follow button's look into the
 * views, and turning back and follow taps into view model actions. Setters and flow updates only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later copies and clears those
 * bits under the lock and runs only the blocks whose masks they hit. Flow updates reach this class
 * through local field 0, which is registered during executeBindings, so state changes show only
 * after a view model is set and one pass has run.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Passes the seven child views to SpaceDetailsBinding and implements ClickListener, so both
 * ClickCallback objects call back into onClick with their ids.
 */
public class GroupSpaceDetailsBindingImpl extends SpaceDetailsBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both lookup tables are null because the layout has no included layouts and no id-only
        // views, so every slot that mapBindings fills is a bound view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback312;
    /**
     * mCallback311 (id 1) serves the back button and mCallback312 (id 2) serves the follow button;
     * both are built once in the constructor and attached only on a pass that carries the
     * invalidateAll bit.
     */
    private final android.view.View.OnClickListener mCallback311;

    public GroupSpaceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tree into 8 slots: slot 0 is the root ConstraintLayout and
        // slots 1 to 7 go to the superclass fields in the order given below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GroupSpaceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields the base class tracks, matching the
        // single StateFlow watched under local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (androidx.emoji2.widget.EmojiTextView) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.emoji2.widget.EmojiTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once mapBindings has placed it in bindings.
        this.groupSpaceDetailBackButton.setTag(null);
        this.groupSpaceDetailDescription.setTag(null);
        this.groupSpaceDetailFollowButton.setTag(null);
        this.groupSpaceDetailFollowerCount.setTag(null);
        this.groupSpaceDetailIcon.setTag(null);
        this.groupSpaceDetailMainTitle.setTag(null);
        this.groupSpaceDetailTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback312 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback311 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Comes after both listeners are built, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks 0xd and 0xa, so the next executeBindings() binds every view and reapplies the
            // static styling.
            mDirtyFlags = 0x8L;
        }
        // Schedules a pass instead of binding right away, so several changes made before it runs
        // are handled by one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use; any set bit counts as pending, including the
        // movement method bit alone.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state flow, is watched; any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onGroupStateChanged((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsState>) object, fieldId);
        }
        return false;
    }
    public final boolean onGroupStateChanged(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsState> GroupSpaceViewModelMviViewModelState, int fieldId) {
        // fieldId 0 means the flow's value changed. Setting 0x1 makes the next pass rerun the 0xd
        // blocks (state read, texts, follow button) but not the styling under 0x8, and returning
        // true asks the base class to schedule that pass.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDescMovementMethod(android.text.method.ScrollingMovementMethod Variable) {
        // 0x2 is only in mask 0xa, so the next pass reapplies just the description's movement
        // method; for example 0x2 & 0xd is 0, which leaves the texts untouched.
        this.mDescMovementMethod = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setMviViewModel(com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsViewModel Variable) {
        // 0x4 is in mask 0xd, so a new view model has its flow re-read and re-registered as local
        // field 0, and the texts and follow button are rebound. The click handlers read
        // mMviViewModel at tap time, so they see the new one without a rebind.
        this.mMviViewModel = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that lands while views are being
            // set marks new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateFollowingIsNull = false;
        boolean stateFollowingNotNull = false;
        boolean stateFollowingIsTrue = false;
        java.lang.String stateFollowers = null;
        com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsState stateValue = null;
        java.lang.Boolean stateFollowing = null;
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsState> state = null;
        int followButtonVisibility = 0;
        java.lang.String stateDescription = null;
        java.lang.String stateTitle = null;
        int followButtonImage = 0;
        // Fields are copied to locals once, so the whole pass works from one view model and one
        // movement method.
        android.text.method.ScrollingMovementMethod descMovementMethod = mDescMovementMethod;
        com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsViewModel mviViewModel = mMviViewModel;

        if ((dirtyFlags & 0xdL) != 0) {



                if (mviViewModel != null) {
                    // read mviViewModel.state
                    state = mviViewModel.getState();
                }
                // Runs even when state is null, so the registration always follows what the
                // current view model exposes.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);


                if (state != null) {
                    // read mviViewModel.state.value
                    stateValue = state.getValue();
                }


                // Every read is null-guarded: a missing view model, flow or value leaves the texts
                // null and following null, which hides the follow button below.
                if (stateValue != null) {
                    // read mviViewModel.state.value.followers
                    stateFollowers = stateValue.getFollowingCount();
                    // read mviViewModel.state.value.description
                    stateDescription = stateValue.getDescription();
                    // read mviViewModel.state.value.following
                    stateFollowing = stateValue.isFollowing();
                    // read mviViewModel.state.value.title
                    stateTitle = stateValue.getTitle();
                }


                // read mviViewModel.state.value.following == null
                stateFollowingIsNull = stateFollowing == null;
                // read mviViewModel.state.value.following != null
                stateFollowingNotNull = stateFollowing != null;
            if((dirtyFlags & 0xdL) != 0) {
                if(stateFollowingNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(stateFollowingIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read mviViewModel.state.value.following == null ? View.INVISIBLE : View.VISIBLE
                followButtonVisibility = stateFollowingIsNull ? View.INVISIBLE : View.VISIBLE;
        }
        // Worked cases: following TRUE gives VISIBLE and image 2130969285; FALSE gives VISIBLE and
        // 2130969283; null gives INVISIBLE and 2130969283. INVISIBLE keeps the button's layout
        // space while it is hidden.
        if ((dirtyFlags & 0xdL) != 0) {

                // Unboxes only a value known to be non-null, so a null following cannot throw
                // here; null and false both leave stateFollowingIsTrue false.
                if (stateFollowingNotNull) {
                    // read mviViewModel.state.value.following == true
                    stateFollowingIsTrue = stateFollowing.booleanValue();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(stateFollowingIsTrue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read mviViewModel.state.value.following == true ? 2130969285 : 2130969283
                followButtonImage = stateFollowingIsTrue ? 2130969285 : 2130969283;
        }
        // Only the invalidateAll bit reaches this block, so listeners, text appearances and the
        // icon's corner radius are set once per full invalidation. getDimension returns the radius
        // in pixels, and groupSpaceDetailTitle gets a style here but no text in any block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.groupSpaceDetailBackButton.setOnClickListener(mCallback311);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextAppearanceIfValid(this.groupSpaceDetailDescription, 2130969273);
            this.groupSpaceDetailFollowButton.setOnClickListener(mCallback312);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextAppearanceIfValid(this.groupSpaceDetailFollowerCount, 2130969275);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setAllCornerRadii(this.groupSpaceDetailIcon, this.groupSpaceDetailIcon.getResources().getDimension(2131166382));
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextAppearanceIfValid(this.groupSpaceDetailMainTitle, 2130969274);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setTextAppearanceIfValid(this.groupSpaceDetailTitle, 2130969276);
        }
        // Description, follower count and main title come from the state copy read above; the
        // follower count is the String that getFollowingCount returns.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupSpaceDetailDescription, stateDescription);
            this.groupSpaceDetailFollowButton.setVisibility(followButtonVisibility);
            // The image resource is applied even while the button is INVISIBLE, so it is already
            // correct when following becomes known.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setImageResIfValid(this.groupSpaceDetailFollowButton, followButtonImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupSpaceDetailFollowerCount, stateFollowers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupSpaceDetailMainTitle, stateTitle);
        }
        // Mask 0xa covers bit 0x2 and full invalidation, so the movement method is applied
        // independently of any state change.
        if ((dirtyFlags & 0xaL) != 0) {
            com.aa.swipe.analytics.util.ViewExtensionsKt.setMovement(this.groupSpaceDetailDescription, descMovementMethod);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickCallback in the constructor: 1 for back, 2 for
        // follow.
        switch(sourceId) {
            case 1: {
                // mviViewModel
                com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsViewModel mviViewModel = mMviViewModel;
                // mviViewModel != null
                boolean mviViewModelJavaLangObjectNull = false;



                mviViewModelJavaLangObjectNull = (mviViewModel) != (null);
                // With no view model bound, a back tap does nothing.
                if (mviViewModelJavaLangObjectNull) {



                    mviViewModel.dispatch(com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsAction.BackPressed.INSTANCE);
                }
                break;
            }
            case 2: {
                // mviViewModelState
                com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsState mviViewModelState = null;
                // mviViewModelState != null
                boolean mviViewModelStateJavaLangObjectNull = false;
                // mviViewModelStateSpaceId
                java.lang.String mviViewModelStateSpaceId = null;
                // mviViewModel != null
                boolean mviViewModelJavaLangObjectNull = false;
                // mviViewModel
                com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsViewModel mviViewModel = mMviViewModel;
                // mviViewModel.state != null
                boolean mviViewModelStateJavaLangObjectNull1 = false;
                // mviViewModel.state.getValue() != null
                boolean mviViewModelStateGetValueJavaLangObjectNull2 = false;
                // mviViewModel.state
                kotlinx.coroutines.flow.StateFlow<com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsState> mviViewModelState1 = null;



                // A follow tap needs the view model, its flow and the flow's current value all
                // non-null, and any null drops the tap. The group id is read at tap time from the
                // latest value, not from what was last bound.
                mviViewModelJavaLangObjectNull = (mviViewModel) != (null);
                if (mviViewModelJavaLangObjectNull) {


                    // read mviViewModel.state
                    mviViewModelState1 = mviViewModel.getState();


                    mviViewModelStateJavaLangObjectNull1 = (mviViewModelState1) != (null);
                    if (mviViewModelStateJavaLangObjectNull1) {


                        // read mviViewModel.state.getValue()
                        mviViewModelState = mviViewModelState1.getValue();


                        mviViewModelStateGetValueJavaLangObjectNull2 = (mviViewModelState) != (null);
                        if (mviViewModelStateGetValueJavaLangObjectNull2) {


                            // read mviViewModel.state.getValue().spaceId
                            mviViewModelStateSpaceId = mviViewModelState.getGroupId();


                            mviViewModel.dispatch(com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsAction.createFollowUnFollowPressed(mviViewModelStateSpaceId));
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mviViewModel.state
        flag 1 (0x2L): descMovementMethod
        flag 2 (0x4L): mviViewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): mviViewModel.state.value.following == null
        flag 5 (0x20L): mviViewModel.state.value.following == null
        flag 6 (0x40L): mviViewModel.state.value.following != null
        flag 7 (0x80L): mviViewModel.state.value.following != null
        flag 8 (0x100L): mviViewModel.state.value.following == true ? 2130969285 : 2130969283
        flag 9 (0x200L): mviViewModel.state.value.following == true ? 2130969285 : 2130969283
    flag mapping end*/
}
