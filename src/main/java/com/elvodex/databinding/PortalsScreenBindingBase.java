/*
 * Holds the eleven views of activity_portals and the PortalsViewModel variable, and leaves
 * setViewModel to a subclass. Three inflate overloads all end in ViewDataBinding.inflateInternal
 * on R.layout.activity_portals. The two overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the single-argument overload also passes a null
 * parent with attachToRoot false.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.aa.swipe.R;
import com.aa.swipe.portals.viewmodel.PortalsViewModel;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Base of the bindings of activity_portals (PortalsScreenBindingImpl): the views it finds and the variables it binds.
 */
public abstract class PortalsScreenBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LottieAnimationView view11;

    @NonNull
    public final LottieAnimationView view10;

    @NonNull
    public final LottieAnimationView view2;

    @NonNull
    public final ConstraintLayout view4;

    @NonNull
    public final ViewPager2 view3;

    @NonNull
    public final TextView view5;

    @NonNull
    public final ProgressBar view9;

    @NonNull
    public final TextView view8;

    @NonNull
    public final ConstraintLayout view6;

    @NonNull
    public final ImageView view7;

    @Nullable
    protected PortalsViewModel mViewModel;

    /**
     * A subclass passes in views it has already found, in this parameter order. The constructor
     * stores them and gives _localFieldCount to the base class.
     */
    protected PortalsScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView closeButton
            , LottieAnimationView view11
            , LottieAnimationView view10
            , LottieAnimationView view2
            , ConstraintLayout view4
            , ViewPager2 view3
            , TextView view5
            , ProgressBar view9
            , TextView view8
            , ConstraintLayout view6
            , ImageView view7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.view11 = view11;
        this.view10 = view10;
        this.view2 = view2;
        this.view4 = view4;
        this.view3 = view3;
        this.view5 = view5;
        this.view9 = view9;
        this.view8 = view8;
        this.view6 = view6;
        this.view7 = view7;
    }

    public abstract void setViewModel(@Nullable PortalsViewModel viewModel);

    /**
     * Returns the value last stored in mViewModel, which is null until a subclass stores one.
     */
    @Nullable
    public PortalsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PortalsScreenBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PortalsScreenBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The explicit type argument makes inflateInternal's result this type. A layout bound to
        // any other binding class would fail here with a ClassCastException.
        return ViewDataBinding.<PortalsScreenBindingBase>inflateInternal(inflater, R.layout.activity_portals, root, attachToRoot, component);
    }

    @NonNull
    public static PortalsScreenBindingBase inflate(@NonNull LayoutInflater inflater) {
        // The null parent and attachToRoot false return the root unattached, so the caller must
        // add it to a view hierarchy itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
