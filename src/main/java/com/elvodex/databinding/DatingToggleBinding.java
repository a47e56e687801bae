/*
 * Abstract base binding for a layout with a lock icon, a toggle icon and a LinearLayout body,
 * bound to a SwiperViewModel. The static methods inflate the view_toggle_dating_turn_on layout
 * through ViewDataBinding.inflateInternal. They cast the result to this type, which works only if
 * data binding maps that layout to a subclass of this class.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public abstract class DatingToggleBinding extends ViewDataBinding {
    
    /**
     * Protected and null until a subclass's setViewModel stores a model.
     */
    protected SwiperViewModel mViewModel;
    @NonNull
    public final ImageView icLock;
    @NonNull
    public final LinearLayout toggleDatingBody;
    @NonNull
    public final ImageView toggleDatingIcon;

    public DatingToggleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icLock, LinearLayout toggleDatingBody, ImageView toggleDatingIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icLock = icLock;
        this.toggleDatingBody = toggleDatingBody;
        this.toggleDatingIcon = toggleDatingIcon;
    }

    @NonNull
    public static DatingToggleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none has been set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DatingToggleBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (DatingToggleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_toggle_dating_turn_on, root, attachToRoot, component);
    }

    /**
     * Declared here so callers can set the model through this base type.
     */
    public abstract void setViewModel(SwiperViewModel ViewModel);

    /**
     * Returns the stored model, or null if none has been set.
     */
    public SwiperViewModel getViewModel() {
        return mViewModel;
    }
}
