package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.match.viewmodel.MatchViewModel;

/**
 * Base of the bindings of activity_match (MutualMatchBindingImpl): the views it finds and the variables it binds.
 */
public abstract class MutualMatchBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.Button view11;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view0;

    @NonNull
    public final android.widget.TextView view21;

    @NonNull
    public final android.widget.TextView view12;

    @NonNull
    public final android.widget.ImageView view17;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view14;

    @NonNull
    public final com.aa.swipe.ui.spotlightmessage.SpotlightMessageView view9;

    @NonNull
    public final android.widget.EditText view10;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline view13;

    @NonNull
    public final android.widget.ImageView view16;

    @NonNull
    public final android.view.View view15;

    @NonNull
    public final android.widget.ImageView view20;

    @NonNull
    public final android.widget.LinearLayout view19;

    @NonNull
    public final android.widget.TextView view7;

    @NonNull
    public final android.widget.TextView view6;

    @NonNull
    public final android.widget.TextView view8;

    @NonNull
    public final android.widget.LinearLayout view3;

    @NonNull
    public final android.widget.ImageView view18;

    @NonNull
    public final android.widget.TextView view5;

    @NonNull
    public final android.widget.TextView view4;

    @Nullable
    protected MatchViewModel mViewModel;

    protected MutualMatchBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button view11
            , androidx.constraintlayout.widget.ConstraintLayout view0
            , android.widget.TextView view21
            , android.widget.TextView view12
            , android.widget.ImageView view17
            , androidx.constraintlayout.widget.ConstraintLayout view14
            , com.aa.swipe.ui.spotlightmessage.SpotlightMessageView view9
            , android.widget.EditText view10
            , androidx.constraintlayout.widget.Guideline view13
            , android.widget.ImageView view16
            , android.view.View view15
            , android.widget.ImageView view20
            , android.widget.LinearLayout view19
            , android.widget.TextView view7
            , android.widget.TextView view6
            , android.widget.TextView view8
            , android.widget.LinearLayout view3
            , android.widget.ImageView view18
            , android.widget.TextView view5
            , android.widget.TextView view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view11 = view11;
        this.view0 = view0;
        this.view21 = view21;
        this.view12 = view12;
        this.view17 = view17;
        this.view14 = view14;
        this.view9 = view9;
        this.view10 = view10;
        this.view13 = view13;
        this.view16 = view16;
        this.view15 = view15;
        this.view20 = view20;
        this.view19 = view19;
        this.view7 = view7;
        this.view6 = view6;
        this.view8 = view8;
        this.view3 = view3;
        this.view18 = view18;
        this.view5 = view5;
        this.view4 = view4;
    }

    public abstract void setViewModel(@Nullable MatchViewModel viewModel);

    @Nullable
    public MatchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MutualMatchBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MutualMatchBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<MutualMatchBinding2>inflateInternal(inflater, 2131558441, root, attachToRoot, component);
    }

    @NonNull
    public static MutualMatchBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
