/*
 * Abstract binding for the context_menu_item_settings layout. It holds the preferences icon plus
 * two variables, an advanced-filtering flag and a SwiperViewModel, each with an abstract setter
 * for a concrete subclass and a getter that returns the stored field.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public abstract class NavPreferencesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView navItemPreferences;

    /**
     * Boxed, so it is null until a value is set, and callers of the getter must handle null.
     */
    protected Boolean mIsAdvancedFilteringEnabled;

    protected SwiperViewModel mViewmodel;

    public NavPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView navItemPreferences) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navItemPreferences = navItemPreferences;
    }

    public abstract void setIsAdvancedFilteringEnabled(Boolean isAdvancedFilteringEnabled);

    public Boolean getIsAdvancedFilteringEnabled() {
        return mIsAdvancedFilteringEnabled;
    }

    public abstract void setViewmodel(SwiperViewModel viewmodel);

    public SwiperViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static NavPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavPreferencesBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false means the returned root has no parent layout
        // params, and the caller must attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.context_menu_item_settings, null, false, component);
    }
}
