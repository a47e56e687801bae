/*
 * Binds a navigation-bar preferences icon to a swiper view model and an advanced-filtering flag.
 * The flag chooses between two drawables. The view model's StateFlow, observed as local field 0,
 * sets the icon's selected state, which is true only when advanced filters are shown and not
 * locked. Setters and state emissions mark dirty bits. executeBindings turns them into three
 * update groups: icon (0xa), selected state (0xd) and one-time click-listener setup (0x8). A tap
 * dispatches the swiper-settings-tapped action when a view model is present.
 */
package com.elvodex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.BR;
import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.swiper.model.SwiperState;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;
import androidx.appcompat.content.res.AppCompatResources;

public class SwiperSettingsItemBinding extends NavPreferencesBinding implements ClickCallback.ClickListener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    private final View.OnClickListener mCallback12;
    public SwiperSettingsItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root FrameLayout and slot 1 the nav image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SwiperSettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which holds the state flow.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navItemPreferences.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickCallback(this, 1);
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
                // 8 is 0x8, the static setup bit. Assigning it clears the other pending bits.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((StateFlow<SwiperState>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(StateFlow<SwiperState> State, int fieldId) {
        switch (fieldId) {
            // Any change to the observed flow marks bit 0x1 and returns true to request a rebind.
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIsAdvancedFilteringEnabled(Boolean isAdvancedFilteringEnabled) {
        this.mIsAdvancedFilteringEnabled = isAdvancedFilteringEnabled;
        synchronized(this) {
            // Bit 0x2 feeds the icon choice under mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(SwiperViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // Bit 0x4 feeds the state read under mask 0xd.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isAdvancedFilteringEnabled = mIsAdvancedFilteringEnabled;
        // Held as MviViewModel here, and getState is read from it below as a StateFlow of
        // SwiperState.
        MviViewModel viewmodel = mViewmodel;
        Drawable isAdvancedFilteringEnabledViewViewContextDrawableIcNavbar = null;
        SwiperState viewmodelState = null;
        boolean viewmodelStateShowAdvancedFiltersViewmodelStateAdvancedFiltersLocked = false;
        boolean viewmodelStateShowAdvancedFilters = false;
        boolean viewmodelStateAdvancedFiltersLocked = false;
        boolean viewmodelStateShowAdvancedFiltersViewmodelStateAdvancedFiltersLocked1 = false;
        boolean navItemPreferencesSelected = false;
        StateFlow<SwiperState> viewmodelState1 = null;


        // 0xa is 0x2 (flag changed) or 0x8 (full invalidation).
        if ((dirtyFlags & 0xaL) != 0) {
            // read isAdvancedFilteringEnabled
            boolean isAdvancedFilteringEnabled1 = ViewDataBinding.safeUnbox(isAdvancedFilteringEnabled);
            // Records in the local copy which branch was taken: 0x80 for true, 0x40 for false.
            if((dirtyFlags & 0xaL) != 0) {
                if(isAdvancedFilteringEnabled1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // pick the nav item icon for isAdvancedFilteringEnabled
                isAdvancedFilteringEnabledViewViewContextDrawableIcNavbar = isAdvancedFilteringEnabled1 ? AppCompatResources.getDrawable(navItemPreferences.getContext(), 2131231603) : AppCompatResources.getDrawable(navItemPreferences.getContext(), 2131231602);
        }
        // 0xd is 0x1 (state emitted), 0x4 (view model replaced) or 0x8 (full invalidation).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getState()
                    viewmodelState1 = viewmodel.getState();
                }
                // Re-binds observed field 0 to the current flow, or to null without a view model,
                // so emissions from a replaced view model stop triggering rebinds.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewmodelState1);


                if (viewmodelState1 != null) {
                    // read viewmodel.getState().getValue()
                    viewmodelState = viewmodelState1.getValue();
                }


                if (viewmodelState != null) {
                    // read viewmodel.getState().getValue().getShowAdvancedFilters()
                    viewmodelStateShowAdvancedFilters = viewmodelState.getShowAdvancedFilters();
                }
            // Sets 0x20 when filters are shown and 0x10 otherwise. Only 0x20 leads to the locked
            // read below.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewmodelStateShowAdvancedFilters) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !viewmodel.getState().getValue().getShowAdvancedFilters()
                viewmodelStateShowAdvancedFiltersViewmodelStateAdvancedFiltersLocked1 = !viewmodelStateShowAdvancedFilters;
        }
        // The locked flag is read only when filters are shown, and otherwise it stays false.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewmodelState != null) {
                    // read viewmodel.getState().getValue().isAdvancedFiltersLocked()
                    viewmodelStateAdvancedFiltersLocked = viewmodelState.isAdvancedFiltersLocked();
                }


                // read !viewmodel.getState().getValue().isAdvancedFiltersLocked()
                viewmodelStateShowAdvancedFiltersViewmodelStateAdvancedFiltersLocked = !viewmodelStateAdvancedFiltersLocked;
        }
        // Example: shown=true and locked=false give selected=true. Shown=true and locked=true give
        // false. Shown=false gives false whatever the locked value.
        if ((dirtyFlags & 0xdL) != 0) {

                // read !showAdvancedFilters ? false : !isAdvancedFiltersLocked
                navItemPreferencesSelected = viewmodelStateShowAdvancedFiltersViewmodelStateAdvancedFiltersLocked1 ? false : viewmodelStateShowAdvancedFiltersViewmodelStateAdvancedFiltersLocked;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener is attached only on full invalidation, which includes the first
            // bind from the constructor.
            this.navItemPreferences.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.navItemPreferences, isAdvancedFilteringEnabledViewViewContextDrawableIcNavbar);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Applies the computed selected state, which is false when the view model or its state
            // is null.
            ViewExtensionsKt.setSelectedFlag(this.navItemPreferences, navItemPreferencesSelected);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewmodel
        SwiperViewModel viewmodel = mViewmodel;

        if (viewmodel != null) {
            viewmodel.dispatch((SwiperAction.SwiperSettingsTapped.INSTANCE));
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.state
        flag 1 (0x2L): isAdvancedFilteringEnabled
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): !viewmodel.state.showAdvancedFilters
        flag 5 (0x20L): viewmodel.state.showAdvancedFilters
        flag 6 (0x40L): !isAdvancedFilteringEnabled
        flag 7 (0x80L): isAdvancedFilteringEnabled
    flag mapping end
    */
}
