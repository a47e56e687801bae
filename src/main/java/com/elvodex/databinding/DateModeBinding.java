/*
 * Binds a swipe-card layout whose label, button and icon take styling from an app-behaviour
 * configuration, and whose button dispatches an enable-toggle action to the swiper view model.
 * Construction maps six views, passes three to the parent, tags the rest and schedules a first
 * bind through invalidateAll. Changes are recorded as bits in mDirtyFlags under the object's lock:
 * 0x1 for a new view model and 0x2 for a full rebind. executeBindings takes and clears the flags
 * and applies configuration values only when 0x2 is set, while the click callback reads the view
 * model at click time.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.ui.SwipeCardView;

public class DateModeBinding extends DatingToggleBinding implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array; these two entries fill slots 4 and 5,
     * which the constructor passes to the parent.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362595, 4);
        sViewsWithIds.put(2131363752, 5);
    }
    // views
    @NonNull
    private final SwipeCardView mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final Button mboundView3;
    private final android.view.View.OnClickListener mCallback308;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public DateModeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array: slots 0 to 3 hold the views this class tags and
        // binds, and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DateModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[1]
        );
        this.mboundView0 = (SwipeCardView) bindings[0];
        this.mboundView0.setTag("dateMode");
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.toggleDatingIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback308 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Marks the binding dirty and requests a bind, so configuration styling reaches the views
        // even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 is tested in executeBindings; the view-model bit 0x1 set by
            // setViewModel does not change any bound view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any id other than 136 returns false, so callers can tell the variable was not taken.
            if (136 == variableId) {
                setViewModel((com.aa.swipe.swiper.viewmodel.SwiperViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.aa.swipe.swiper.viewmodel.SwiperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 136 are notified before the rebind is scheduled.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set does nothing; otherwise the EnableCurrentToggle
        // singleton is dispatched.
        if (viewModelJavaLangObjectNull) {
            viewModel.dispatch(SwiperAction.EnableCurrentToggle.INSTANCE);
            return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes arriving during the bind set fresh
        // bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean appBehaviorDatingModeLockBolded = false;
        com.aa.swipe.core.configuration.AppBehavior appBehavior = null;
        int appBehaviorDatingModeAroundLockDrawableRes = 0;

        if ((dirtyFlags & 0x2L) != 0) {
                // The configuration is read from the shared provider at bind time, not from a
                // bindable variable, so it is fetched again only on a full rebind.
                appBehavior = com.aa.swipe.core.configuration.AppBehaviorProvider.INSTANCE.getAppBehavior();

                // A null configuration leaves bold off and the drawable id at 0.
                if (appBehavior != null) {
                    appBehaviorDatingModeLockBolded = appBehavior.isDatingModeLockBolded();
                }
                if (appBehavior != null) {
                    appBehaviorDatingModeAroundLockDrawableRes = appBehavior.getDatingModeAroundLockDrawableRes();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.aa.swipe.analytics.util.ViewExtensionsKt.setBoldStyle(this.mboundView2, appBehaviorDatingModeLockBolded);
            // The click listener goes through a debouncing helper rather than setOnClickListener,
            // and is attached only on full rebinds.
            com.aa.swipe.analytics.util.ViewExtensionsKt.setDebouncedClickListener(this.mboundView3, this.mCallback308);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setBoldStyle(this.mboundView3, appBehaviorDatingModeLockBolded);
            com.aa.swipe.analytics.util.ViewExtensionsKt.setImageResIfPositive(this.toggleDatingIcon, appBehaviorDatingModeAroundLockDrawableRes);
        }
    }
}
