/*
 * Declares the abstract binding for a layout with three circular image views and a card view, plus
 * three thumbnail strings. Subclasses pass the views in through the constructor and implement the
 * thumbnail setters, and the getters read back the protected fields. inflate builds the binding
 * from its layout resource with the default or a given component.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TopLikesBinding3 extends ViewDataBinding {

    @NonNull
    public final CircleImageView topLikeOne;

    @NonNull
    public final CircleImageView topLikeThree;

    @NonNull
    public final CircleImageView topLikeTwo;

    @NonNull
    public final CardView topLikeTwoContainer;

    /**
     * Each thumbnail field starts null and is returned unchanged by its getter.
     */
    protected String mThumbnailOne;

    protected String mThumbnailThree;

    protected String mThumbnailTwo;

    /**
     * Parameter order is one, three, two, then the card view, not the numeric order of the names;
     * callers must follow it.
     */
    public TopLikesBinding3(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView topLikeOne,
                            CircleImageView topLikeThree, CircleImageView topLikeTwo, CardView topLikeTwoContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLikeOne = topLikeOne;
        this.topLikeThree = topLikeThree;
        this.topLikeTwo = topLikeTwo;
        this.topLikeTwoContainer = topLikeTwoContainer;
    }

    public abstract void setThumbnailOne(String thumbnailOne);

    public String getThumbnailOne() {
        return mThumbnailOne;
    }

    public abstract void setThumbnailTwo(String thumbnailTwo);

    public String getThumbnailTwo() {
        return mThumbnailTwo;
    }

    public abstract void setThumbnailThree(String thumbnailThree);

    public String getThumbnailThree() {
        return mThumbnailThree;
    }

    @NonNull
    public static TopLikesBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopLikesBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflating through the data binding runtime creates the layout's concrete binding class,
        // which is then cast to this type.
        return (TopLikesBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.swly_popup_cluster_view, root, attachToRoot, component);
    }
}
