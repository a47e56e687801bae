/*
 * Binds a layout to a MemberItem, a SwlyFiltersViewModel and a VisibilityCallbacks interactor, and
 * hosts included bindings for the categories and connection-shade layouts. Setters and observed
 * changes set bits in mDirtyFlags. executeBindings takes and clears those bits, then derives the
 * boost button's background, enabled state, text colour and count, plus several visibilities, from
 * the MemberItem. It drives the refresh indicator and support container from the filters state's
 * loading flag and then runs both included bindings. Button taps return through onClick by source
 * id and become interactor calls, and invalidateAll, hasPendingBindings and setLifecycleOwner each
 * pass through to both included bindings.
 */
package com.elvodex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aa.swipe.model.MemberInfo;
import com.aa.swipe.swly.VisibilityCallbacks;
import com.aa.swipe.swly.categories.model.SwlyFiltersState;
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import badges.BadgeBinder;
import memberlist.MemberItem;

public class SwlyBoostBinding extends SwlyFragmentBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 18 binding slots. The root (slot 0) includes the categories layout into slot
        // 13, and slot 3 includes the connection-shade layout into slot 14, so those two slots
        // hold child bindings rather than views.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"swly_categories"}, new int[] {13}, new int[] {com.aa.swipe.R.layout.swly_categories});
        sIncludes.setIncludes(3, new String[] {"swly_connection_shade"}, new int[] {14}, new int[] {com.aa.swipe.R.layout.swly_connection_shade});
        // These three views are located by id rather than by binding tag and land in slots 15, 16
        // and 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.aa.swipe.R.id.tier_three_badge_count, 15);
        sViewsWithIds.put(com.aa.swipe.R.id.boost_count, 16);
        sViewsWithIds.put(com.aa.swipe.R.id.fab_boost_count, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final ImageView mboundView8;
    // callback impls
    private final View.OnClickListener mCallback253;
    private final View.OnClickListener mCallback254;
    private final View.OnClickListener mCallback250;
    private final View.OnClickListener mCallback251;
    private final View.OnClickListener mCallback252;
    // dirty flag
    private  long mDirtyFlags  = -1L;

    public SwlyBoostBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SwlyBoostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local field slots match onFieldChange: 0 is the MemberItem, 1 the filters state
        // flow, 2 the connection shade and 3 the categories binding.
        super(bindingComponent, root, 4
            , (Button) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (FloatingActionButton) bindings[10]
            , (Button) bindings[4]
            , (SwipeRefreshLayout) bindings[1]
            , (com.elvodex.databinding.CategoryListBinding) bindings[13]
            , (com.elvodex.databinding.UserCardBinding) bindings[14]
            , (ImageView) bindings[15]
            , (Button) bindings[11]
            , (ConstraintLayout) bindings[3]
            , (Button) bindings[12]
            , (RecyclerView) bindings[2]
            , (LinearLayout) bindings[5]
            );
        this.boost.setTag(null);
        this.boostText.setTag("boostCopyFullLineAccountTag");
        this.fabBoost.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.newCountBtn.setTag(null);
        this.refreshView.setTag(null);
        // Registers each included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.swlyCategories);
        setContainedBinding(this.swlyConnectionShadeRoot);
        this.swlyMembershipBtn.setTag(null);
        this.swlySupportContainer.setTag(null);
        this.tierThreeBtn.setTag(null);
        this.usersList.setTag(null);
        this.zeroStateContainer.setTag(null);

        setRootTag(root);
        // listeners
        mCallback253 = new com.aa.swipe.generated.callback.ClickCallback(this, 4);
        // Source ids are 1 for newCountBtn, 2 for boost, 3 for fabBoost, 4 for swlyMembershipBtn
        // and 5 for tierThreeBtn, matching the listeners attached in executeBindings.
        mCallback254 = new com.aa.swipe.generated.callback.ClickCallback(this, 5);
        mCallback250 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        mCallback251 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback252 = new com.aa.swipe.generated.callback.ClickCallback(this, 3);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means the MemberItem was set or changed, 0x2 the filters state emitted, 0x4
     * and 0x8 the shade and categories bindings reported changes, 0x10 the filters view model was
     * set, 0x20 the interactor was set, and 0x40 a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x40, which lies in every mask executeBindings tests (0x41, 0x52, 0x50 and
            // 0x40), so the next pass redoes all views and listeners.
            mDirtyFlags = 64L;
        }
        swlyCategories.invalidateAll();
        swlyConnectionShadeRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either included binding still holds unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (swlyCategories.hasPendingBindings()) {
            return true;
        }
        if (swlyConnectionShadeRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their own observations follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        swlyCategories.setLifecycleOwner(lifecycleOwner);
        swlyConnectionShadeRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the slot. A fieldId of 0 sets that slot's bit and returns true, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onSwlyViewModelChanged((MemberItem) object, fieldId);
            case 1 :
                return onFiltersStateChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 2 :
                return onConnectionShadeChanged((com.elvodex.databinding.UserCardBinding) object, fieldId);
            case 3 :
                return onSwlyCategoriesChanged((com.elvodex.databinding.CategoryListBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onSwlyViewModelChanged(MemberItem SwlyViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFiltersStateChanged(kotlinx.coroutines.flow.StateFlow<SwlyFiltersState> FiltersState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConnectionShadeChanged(com.elvodex.databinding.UserCardBinding ConnectionShade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSwlyCategoriesChanged(com.elvodex.databinding.CategoryListBinding SwlyCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setInteractor(VisibilityCallbacks Interactor) {
        // onClick reads mInteractor at tap time, so a new interactor takes effect from the next
        // tap.
        this.mInteractor = Interactor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setSwlyFiltersViewModel(SwlyFiltersViewModel SwlyFiltersViewModel) {
            // 0x10 lies in 0x52 and 0x50, so the next pass re-registers the filters state flow and
            // hands this view model to the categories binding.
            this.mSwlyFiltersViewModel = SwlyFiltersViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setSwlyViewModel(MemberItem SwlyViewModel) {
        // Moves slot 0's observer from the previous MemberItem to this one, so its later change
        // notifications reach onSwlyViewModelChanged.
        updateRegistration(0, SwlyViewModel);
        this.mSwlyViewModel = SwlyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so changes during the pass set fresh
            // bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MemberItem swlyViewModel = mSwlyViewModel;
        SwlyFiltersViewModel swlyFiltersViewModel = mSwlyFiltersViewModel;
        // 0x41 covers a MemberItem change (0x1) or a full refresh (0x40), and every
        // MemberItem-derived value is computed and applied only under it.
        long swlyViewModelDirty = dirtyFlags & 0x41L;
        boolean boostActive;
        int fabBoostVisibility;
        int indicatorVisibility;
        int usersListVisibility;
        Drawable boostBackground;
        int boostVisibility;
        int tierThreeVisibility;
        int boostCount;
        int zeroStateVisibility;
        boolean boostEnabled;
        if (swlyViewModelDirty != 0L) {
            boolean fabBoostShown;
            boolean indicatorShown;
            boolean usersListShown;
            boolean boostShown;
            MemberInfo memberInfo;
            boolean tierThreeShown;
            boolean hasUsers;
            // A null MemberItem reads as everything hidden, boost inactive, no users and a count
            // of 0, which leaves the zero-state container visible.
            if (swlyViewModel != null) {
                fabBoostShown = swlyViewModel.isFabBoostVisible();
                indicatorShown = swlyViewModel.isIndicatorVisible();
                usersListShown = swlyViewModel.isUsersListVisible();
                boostActive = swlyViewModel.isBoostActive();
                boostShown = swlyViewModel.isBoostVisible();
                memberInfo = swlyViewModel.getMemberInfo();
                tierThreeShown = swlyViewModel.isTierThreeVisible();
                hasUsers = swlyViewModel.hasUsers();
            } else {
                fabBoostShown = false;
                indicatorShown = false;
                usersListShown = false;
                boostActive = false;
                boostShown = false;
                memberInfo = null;
                tierThreeShown = false;
                hasUsers = false;
            }
            // mark the expressions that depend on these values as dirty
            if (swlyViewModelDirty != 0L) {
                dirtyFlags |= fabBoostShown ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                dirtyFlags |= indicatorShown ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                dirtyFlags |= usersListShown ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                // 0xA80 contains 0x80, which decides further down whether isBoostDisabled is
                // queried; 0x1500 does not contain it.
                dirtyFlags |= boostActive ? 0x1500L : 0xA80L;
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                dirtyFlags |= boostShown ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                dirtyFlags |= tierThreeShown ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                dirtyFlags |= hasUsers ? 0x10000L : 0x8000L;
            }
            fabBoostVisibility = fabBoostShown ? View.VISIBLE : View.GONE;
            indicatorVisibility = indicatorShown ? View.VISIBLE : View.GONE;
            usersListVisibility = usersListShown ? View.VISIBLE : View.GONE;
            // The boost and floating boost buttons are disabled while a boost is active.
            boostEnabled = !boostActive;
            // The first drawable resource is used when the boost is active and the second when it
            // is not.
            boostBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.boost.getContext(), boostActive ? 2131231995 : 2131231974);
            boostVisibility = boostShown ? View.VISIBLE : View.GONE;
            tierThreeVisibility = tierThreeShown ? View.VISIBLE : View.GONE;
            // Inverted: the zero-state container shows only when hasUsers is false.
            zeroStateVisibility = hasUsers ? View.GONE : View.VISIBLE;
            if (memberInfo != null) {
                boostCount = memberInfo.getBoost();
            } else {
                boostCount = 0;
            }
        } else {
            // These are placeholders only, because the views using them are written under the same
            // 0x41 mask.
            boostBackground = null;
            boostVisibility = 0;
            tierThreeVisibility = 0;
            fabBoostVisibility = 0;
            indicatorVisibility = 0;
            usersListVisibility = 0;
            boostActive = false;
            boostCount = 0;
            boostEnabled = false;
            zeroStateVisibility = 0;
        }
        boolean useActiveColor = true;
        boolean filtersLoading;
        boolean filtersNotLoading;
        // 0x52 covers a state emission (0x2), a new filters view model (0x10) or a full refresh
        // (0x40).
        if ((dirtyFlags & 0x52L) != 0L) {
            kotlinx.coroutines.flow.StateFlow<SwlyFiltersState> swlyFiltersViewModelFiltersState;
            if (swlyFiltersViewModel != null) {
                swlyFiltersViewModelFiltersState = swlyFiltersViewModel.getState();
            } else {
                swlyFiltersViewModelFiltersState = null;
            }
            // Points slot 1 at the current state flow, or clears it when the model or flow is
            // null, so emissions reach onFiltersStateChanged.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, swlyFiltersViewModelFiltersState);
            SwlyFiltersState filtersStateValue;
            if (swlyFiltersViewModelFiltersState != null) {
                filtersStateValue = swlyFiltersViewModelFiltersState.getValue();
            } else {
                filtersStateValue = null;
            }
            // A null model, flow or state reads as not loading: the refresh indicator stops and
            // the support container shows.
            if (filtersStateValue != null) {
                filtersLoading = filtersStateValue.isLoading();
            } else {
                filtersLoading = false;
            }
            filtersNotLoading = !filtersLoading;
        } else {
            filtersLoading = false;
            filtersNotLoading = false;
        }
        // 0x80 is set above only when the MemberItem was dirty and the boost is inactive, so
        // isBoostDisabled is queried only then and is otherwise treated as false.
        boolean boostNotDisabled = (dirtyFlags & 0x80L) != 0L ? !(swlyViewModel != null ? swlyViewModel.isBoostDisabled() : false) : false;
        long boostTextColorDirty = dirtyFlags & 0x41L;
        int boostTextColor;
        if (boostTextColorDirty != 0L) {
            // With the boost active, useActiveColor stays true. With it inactive and not disabled,
            // it is true. With it inactive and disabled, it is false, which picks the second
            // colour resource.
            if (!boostActive) {
                useActiveColor = boostNotDisabled;
            }
            if (boostTextColorDirty != 0L) {
                dirtyFlags |= useActiveColor ? 0x4000L : 0x2000L;
            }
            boostTextColor = ViewDataBinding.getColorFromResource(boostText, useActiveColor ? 2131101302 : 2131101279);
        } else {
            boostTextColor = 0;
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.boost, boostBackground);
            this.boost.setEnabled(boostEnabled);
            this.boost.setVisibility(boostVisibility);
            this.boostText.setTextColor(boostTextColor);
            BadgeBinder.setBoostCount(this.boostText, boostCount, boostActive);
            this.fabBoost.setEnabled(boostEnabled);
            this.fabBoost.setVisibility(fabBoostVisibility);
            // mboundView7 shares the boost button's visibility.
            this.mboundView7.setVisibility(boostVisibility);
            this.mboundView8.setVisibility(indicatorVisibility);
            this.tierThreeBtn.setVisibility(tierThreeVisibility);
            this.usersList.setVisibility(usersListVisibility);
            this.zeroStateContainer.setVisibility(zeroStateVisibility);
        }
        // Listeners are attached only on a full refresh, and later MemberItem changes leave them
        // in place.
        if ((dirtyFlags & 0x40L) != 0) {
                this.boost.setOnClickListener(mCallback251);
                this.fabBoost.setOnClickListener(mCallback252);
                this.newCountBtn.setOnClickListener(mCallback250);
                this.swlyMembershipBtn.setOnClickListener(mCallback253);
                this.tierThreeBtn.setOnClickListener(mCallback254);
        }
        if ((dirtyFlags & 0x52L) != 0) {
                ViewExtensionsKt.setRefreshingState(this.refreshView, filtersLoading);
                // The support container shows exactly when the filters are not loading.
                ViewExtensionsKt.setVisibleOrGone(this.swlySupportContainer, filtersNotLoading);
        }
        // The categories binding receives the filters view model when it is set or on a full
        // refresh, but not on state emissions.
        if ((dirtyFlags & 0x50L) != 0) {
                this.swlyCategories.setViewModel(swlyFiltersViewModel);
        }
            // Both included bindings run their pending updates after this binding's on every pass,
            // whatever the dirty bits.
            ViewDataBinding.executeBindingsOn(swlyCategories);
            ViewDataBinding.executeBindingsOn(swlyConnectionShadeRoot);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case does nothing when mInteractor is null.
        switch(sourceId) {
            case 1: {
                VisibilityCallbacks interactor = mInteractor;
                if (interactor != null) {
                    interactor.onNewCountClicked();
                }
                break;
            }
            case 2: {
                MemberItem swlyViewModel = mSwlyViewModel;
                VisibilityCallbacks interactor = mInteractor;
                // Cases 2 and 3 both report the tapped view and the MemberItem's current
                // isBoostDisabled, and the tap is ignored if either the interactor or the
                // MemberItem is missing.
                if ((interactor != null) && (swlyViewModel != null)) {
                    interactor.onBoostClicked(callbackArg_0, swlyViewModel.isBoostDisabled());
                }
                break;
            }
            case 3: {
                MemberItem swlyViewModel = mSwlyViewModel;
                VisibilityCallbacks interactor = mInteractor;
                if ((interactor != null) && (swlyViewModel != null)) {
                    interactor.onBoostClicked(callbackArg_0, swlyViewModel.isBoostDisabled());
                }
                break;
            }
            case 4: {
                VisibilityCallbacks interactor = mInteractor;
                if (interactor != null) {
                    interactor.onMembershipClicked();
                }
                break;
            }
            case 5: {
                VisibilityCallbacks interactor = mInteractor;
                if (interactor != null) {
                    interactor.onTierThreeClicked();
                }
                break;
            }
        }
    }
}
