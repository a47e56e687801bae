/*
 * Abstract holder for a notes preview layout. It keeps a badge counter, an image container and a
 * circular image, plus a connections view model that subclasses store through setViewModel.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.connections.viewmodel.ConnectionsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NotesPreviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView badgeCounter;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final CircleImageView notesPreviewImage;
    protected ConnectionsViewModel mViewModel;

    /**
     * The views arrive already located by the subclass, and _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    public NotesPreviewBinding (Object _bindingComponent, View _root, int _localFieldCount,
        TextView badgeCounter, FrameLayout imageContainer, CircleImageView notesPreviewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeCounter = badgeCounter;
        this.imageContainer = imageContainer;
        this.notesPreviewImage = notesPreviewImage;
    }

    public abstract void setViewModel(ConnectionsViewModel viewModel);

    /**
     * Returns mViewModel as last assigned by a subclass, or null before any assignment.
     */
    public ConnectionsViewModel getViewModel() {
        return mViewModel;
    }
}
