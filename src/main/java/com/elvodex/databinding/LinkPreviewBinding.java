/*
 * Holds direct references to the views of a link preview layout: an image with an overlay, title,
 * description and URL text views, two placeholders and a content barrier. Callers reach these
 * views through the fields without any lookups. The layout declares no bound variables, so the
 * constructor only forwards the binding component, root view and local field count to the base
 * class and stores each view.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.communities.ui.space.CommunitiesLinkedMessageImageView;

public abstract class LinkPreviewBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier, which positions itself from the edges of the views it references
     * rather than from a fixed offset.
     */
    @NonNull
    public final Barrier contentBarrier;

    @NonNull
    public final CommunitiesLinkedMessageImageView ivOgImage;

    @NonNull
    public final AppCompatImageView ivOgImageOveray;

    /**
     * Placeholder views from ConstraintLayout, which can take on the position of another view in
     * the layout.
     */
    @NonNull
    public final Placeholder phOgBottom;

    @NonNull
    public final Placeholder phOgTop;

    @NonNull
    public final AppCompatTextView tvOgDescription;

    @NonNull
    public final AppCompatTextView tvOgTitle;

    @NonNull
    public final AppCompatTextView tvOgUrl;


    public LinkPreviewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Barrier contentBarrier, CommunitiesLinkedMessageImageView ivOgImage, AppCompatImageView ivOgImageOveray, Placeholder phOgBottom, Placeholder phOgTop, AppCompatTextView tvOgDescription, AppCompatTextView tvOgTitle, AppCompatTextView tvOgUrl
    ) {
        // The base class receives the root and the observed field count before any view field is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBarrier = contentBarrier;
        this.ivOgImage = ivOgImage;
        this.ivOgImageOveray = ivOgImageOveray;
        this.phOgBottom = phOgBottom;
        this.phOgTop = phOgTop;
        this.tvOgDescription = tvOgDescription;
        this.tvOgTitle = tvOgTitle;
        this.tvOgUrl = tvOgUrl;
    }

}
