/*
 * Holds the views of a status layout, an included header binding for the empty case and a frame
 * for other states, together with a status value that the concrete subclass applies through
 * setCommunitiesStatusState. Both inflate methods inflate the empty_states layout through the base
 * class and cast the result to this type.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.sendbird.uikit.widgets.StatusFrameView;

public abstract class EmptyStatesBinding extends ViewDataBinding {

    @NonNull
    public final SpaceHeaderBinding emptySpace;
    @NonNull
    public final FrameLayout otherStates;
    /**
     * Holds the last status; getCommunitiesStatusState returns it and it is null until a subclass
     * sets it.
     */
    protected StatusFrameView.Status mCommunitiesStatusState;

    public EmptyStatesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SpaceHeaderBinding emptySpace, FrameLayout otherStates) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptySpace = emptySpace;
        this.otherStates = otherStates;
    }

    public abstract void setCommunitiesStatusState(@Nullable StatusFrameView.Status CommunitiesStatusState);

    public StatusFrameView.Status getCommunitiesStatusState() {
        return mCommunitiesStatusState;
    }

    @NonNull
    public static EmptyStatesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EmptyStatesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The result is cast to this type; the cast fails with a ClassCastException if the layout
        // yields a binding of another type.
        return (EmptyStatesBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.empty_states, root,
            attachToRoot, bindingComponent);
    }
}
