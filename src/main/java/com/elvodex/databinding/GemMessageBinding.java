/*
 * Base binding for the layout inflated below. It holds the five views that layout exposes and two
 * protected fields, mFullScreenPhotoItem and mUser, for subclasses to fill. The static inflate
 * methods create the concrete binding through the data binding library.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feed.items.FullScreenPhotoItem;
import com.aa.swipe.R;
import com.aa.swipe.model.User;

public abstract class GemMessageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView expandCollapseIcon;
    @NonNull
    public final TextView gemSubtitle;
    @NonNull
    public final TextView gemTitle;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ConstraintLayout message;
    protected FullScreenPhotoItem mFullScreenPhotoItem;
    protected User mUser;

    /**
     * Stores the views that the concrete subclass looked up; localFieldCount is passed through to
     * the superclass for its observed-field tracking.
     */
    public GemMessageBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView expandCollapseIcon, TextView gemSubtitle, TextView gemTitle, ImageView ivLogo, ConstraintLayout message) {
        super(dataBindingComponent, root, localFieldCount);
        this.expandCollapseIcon = expandCollapseIcon;
        this.gemSubtitle = gemSubtitle;
        this.gemTitle = gemTitle;
        this.ivLogo = ivLogo;
        this.message = message;
    }

    @NonNull
    public static GemMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GemMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes that the binding created for this layout is a subclass of
        // GemMessageBinding.
        return (GemMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.spotlight_message_view, root, attachToRoot, component);
    }
}
