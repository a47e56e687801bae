/*
 * Declares the three views and the one connections view model variable of a button layout. The
 * subclass implements setViewModel, which stores the model in mViewModel, marks the binding dirty
 * and requests a rebind. The static inflate overloads reach inflateInternal with
 * R.layout.swly_connections_button, and the default component is used when none is given.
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
import android.widget.TextView;
import com.aa.swipe.R;
import com.aa.swipe.connections.viewmodel.ConnectionsViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base of the bindings of swly_connections_button (SwlyConnectionsButtonBindingImpl): the views it finds and the variables it binds.
 */
public abstract class SwlyConnectionsButton extends ViewDataBinding {
    @NonNull
    public final TextView view4;

    @NonNull
    public final FrameLayout view7;

    @NonNull
    public final CircleImageView view3;

    /**
     * Only the subclass setter writes this field, and getViewModel returns it as is, so it stays
     * null until set.
     */
    @Nullable
    protected ConnectionsViewModel mViewModel;

    protected SwlyConnectionsButton(Object _bindingComponent, View _root, int _localFieldCount
            , TextView view4
            , FrameLayout view7
            , CircleImageView view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view4 = view4;
        this.view7 = view7;
        this.view3 = view3;
    }

    /**
     * The implementation also ORs a dirty bit and schedules a rebind, so calling this with the
     * same model still triggers a pass.
     */
    public abstract void setViewModel(@Nullable ConnectionsViewModel viewModel);

    @Nullable
    public ConnectionsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SwlyConnectionsButton inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SwlyConnectionsButton inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The deprecated overload accepts any component object and passes it to inflateInternal
        // without checking it.
        return ViewDataBinding.<SwlyConnectionsButton>inflateInternal(inflater, R.layout.swly_connections_button, root, attachToRoot, component);
    }

    @NonNull
    public static SwlyConnectionsButton inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling inflate with no parent and attachToRoot false, using the default
        // component.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
