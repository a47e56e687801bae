/*
 * Holds three views of a toggle layout and exposes no variables, so any state comes from code that
 * drives the views directly. The inflate overloads all delegate to ViewDataBinding.inflateInternal
 * with R.layout.view_swiper_toggle, and the two without a component pick DataBindingUtil's
 * default.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.aa.swipe.R;
import com.aa.swipe.swiper.toggle.view.SwiperToggleSelectedView;

/**
 * Base of the bindings of view_swiper_toggle (SwiperToggleBinding): the views it finds and the variables it binds.
 */
public abstract class SwiperToggleViewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout toggleStates;

    @NonNull
    public final LinearLayout viewSwiperToggleModesRoot;

    @NonNull
    public final SwiperToggleSelectedView viewSwiperToggleSelected;

    /**
     * The subclass supplies views it has already cast. They are stored once and never reassigned,
     * because the fields are final.
     */
    protected SwiperToggleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout toggleStates
            , LinearLayout viewSwiperToggleModesRoot
            , SwiperToggleSelectedView viewSwiperToggleSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleStates = toggleStates;
        this.viewSwiperToggleModesRoot = viewSwiperToggleModesRoot;
        this.viewSwiperToggleSelected = viewSwiperToggleSelected;
    }

    @NonNull
    public static SwiperToggleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SwiperToggleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id decides which binding class is created. The result is returned as this
        // type, and the component is forwarded unchanged.
        return ViewDataBinding.<SwiperToggleViewBinding>inflateInternal(inflater, R.layout.view_swiper_toggle, root, attachToRoot, component);
    }

    @NonNull
    public static SwiperToggleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false yields a detached root, which the caller must add
        // to a hierarchy.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
