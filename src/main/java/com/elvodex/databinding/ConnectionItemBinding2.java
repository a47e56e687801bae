/*
 * Holds direct references to a connection row's badge counter, image container and circular
 * preview image, plus the ConnectionsViewModel it displays, as an abstract data-binding base. The
 * constructor hands the binding component, root view and observed-field count to ViewDataBinding
 * and stores the three views, while subclasses supply setViewModel.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.connections.viewmodel.ConnectionsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ConnectionItemBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView badgeCounter;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final CircleImageView swlPreviewImage;

    @Nullable
    protected ConnectionsViewModel mViewModel;

    public ConnectionItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView badgeCounter
            , FrameLayout imageContainer
            , CircleImageView swlPreviewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeCounter = badgeCounter;
        this.imageContainer = imageContainer;
        this.swlPreviewImage = swlPreviewImage;
    }

    public abstract void setViewModel(@Nullable ConnectionsViewModel viewModel);

    public ConnectionsViewModel getViewModel() {
        return mViewModel;
    }
}
