/*
 * Binds a thumbnail layout to a nav view model. A boost view's visibility follows the view model's
 * boolean boost flow. The thumb's selected state follows whether the nav flow's current item has
 * the boost option's id. Setters and flow emissions only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits and updates just the views whose
 * bits are set. A tap on the FrameLayout goes through a click callback into onClick, which asks
 * the view model to navigate to the boost item.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.ui.user.UserCircleImageView;

public class BoostThumbBindingImpl extends UserThumbBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback239;

    public BoostThumbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns a four-slot array. Indexes 0 and 1
        // become the ConstraintLayout root and the FrameLayout kept here, and indexes 2 and 3 are
        // handed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BoostThumbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, and it must stay above every slot id passed to
        // updateStateFlowRegistration, which here are 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (UserCircleImageView) bindings[2]
            );
        this.boostActive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.thumb.setTag(null);
        setRootTag(root);
        // Id 1 is the sourceId onClick receives, and onClick ignores it because this is the only
        // callback.
        mCallback239 = new ClickCallback(this, 1);
        // Must stay last, after every view field is assigned, because the flags it sets make the
        // first executeBindings() pass touch every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet it falls inside the 0xd, 0xe and 0x8 masks in
                // executeBindings, so this one bit reruns every block.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * True while any change is still waiting for executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the slot given to updateStateFlowRegistration in executeBindings(): 0 is the boost flow
     * and 1 is the nav flow. Any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBoostActive((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNavState((kotlinx.coroutines.flow.StateFlow<com.aa.swipe.nav.NavFlowState>) object, fieldId);
        }
        return false;
    }
    /**
     * An emission reported with fieldId 0 marks bit 0x1, which only the 0xd masks read. So a boost
     * change reruns the visibility update but not the selected-state update.
     */
    public final boolean onChangeBoostActive(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> BoostActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the nav flow with bit 0x2, which only the 0xe masks check, so a nav change
     * refreshes the thumb's selected state alone.
     */
    private boolean onChangeNavState(kotlinx.coroutines.flow.StateFlow<com.aa.swipe.nav.NavFlowState> NavState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setNavViewModel(@Nullable com.aa.swipe.nav.NavViewModel NavViewModel) {
        // Bit 0x4 sits in both 0xd and 0xe, so swapping the view model re-registers both flows and
        // refreshes both views on the next pass.
        this.mNavViewModel = NavViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock the setters use means a change
        // arriving mid-pass sets a bit for the following pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean androidxDatabindingViewDataBindingUiAnimationsModelBoostActiveValue = false;
        boolean navigator = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> androidxDatabindingViewDataBindingUiAnimationsModelBoost = null;
        kotlinx.coroutines.flow.StateFlow<com.aa.swipe.nav.NavFlowState> navigatorgetNavFlow = null;
        com.aa.swipe.nav.NavViewModel navViewModel = mNavViewModel;
        com.aa.swipe.nav.NavFlowState navigatorCurrentNavFlow = null;
        app.nav.NavMenuItem navigatorCurrentNavFlow0 = null;
        com.aa.swipe.nav.option.NavOption navigatorBoost = null;

        if ((dirtyFlags & 0xdL) != 0) {

                if (navViewModel != null) {
                    androidxDatabindingViewDataBindingUiAnimationsModelBoost = navViewModel.getBoostActive();
                }
                // Registering under slot 0 routes later emissions of this flow back to
                // onFieldChange with localFieldId 0. With no view model, null is registered and
                // the value stays false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, androidxDatabindingViewDataBindingUiAnimationsModelBoost);

                if (androidxDatabindingViewDataBindingUiAnimationsModelBoost != null) {
                    androidxDatabindingViewDataBindingUiAnimationsModelBoostActiveValue = androidxDatabindingViewDataBindingUiAnimationsModelBoost.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (navViewModel != null) {
                    navigatorgetNavFlow = navViewModel.getNavFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, navigatorgetNavFlow);

                if (navigatorgetNavFlow != null) {
                    navigatorCurrentNavFlow = navigatorgetNavFlow.getValue();
                }


                if (navigatorCurrentNavFlow != null) {
                    navigatorCurrentNavFlow0 = navigatorCurrentNavFlow.getItem();
                }


                // navigatorBoost is only set once a current item exists, so navigator stays false
                // when the view model, flow, state or item is null. An item whose id equals the
                // boost option's id gives true.
                if (navigatorCurrentNavFlow0 != null) {
                    navigatorBoost = com.aa.swipe.nav.option.NavOption.Boost.INSTANCE;
                }


                if (navigatorBoost != null) {
                    // whether the current nav item is the boost option
                    navigator = navigatorCurrentNavFlow0.getItemId() == navigatorBoost.getId();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing flow or value hides the
            // boost view.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setVisibleOrGone(this.boostActive, safeUnbox(androidxDatabindingViewDataBindingUiAnimationsModelBoostActiveValue));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on the 0x8 pass that follows invalidateAll. It reads
            // mNavViewModel at click time, so a later view model swap needs no re-wiring.
            this.mboundView1.setOnClickListener(mCallback239);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.aa.swipe.analytics.util.ViewExtensionsKt.setSelectedState(this.thumb, navigator);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg0) {

        com.aa.swipe.nav.NavViewModel androidxDatabindingViewDataBindingUiAnimationsModelNavViewModel = mNavViewModel;
        com.aa.swipe.nav.option.NavOption navigatorBoost = com.aa.swipe.nav.option.NavOption.Boost.INSTANCE;


        // A click with no view model set, or with a null view, does nothing. Otherwise the boost
        // option's id and the clicked view's context go to navigateToMenuItem.
        if (androidxDatabindingViewDataBindingUiAnimationsModelNavViewModel != null) {
            if (navigatorBoost != null) {
                int navigatorBoostId = navigatorBoost.getId();
                if (callbackArg0 != null) {
                    android.content.Context viewGetContext = callbackArg0.getContext();
                    androidxDatabindingViewDataBindingUiAnimationsModelNavViewModel.navigateToMenuItem(navigatorBoostId, viewGetContext, false, null);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): boostActive
        flag 1 (0x2L): navState
        flag 2 (0x4L): navViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
