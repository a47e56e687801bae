/*
 * Holds direct references to the eight views of an upsell features sheet, from the yes and no
 * calls to action to the feature list, scroll view, gradient and image, together with a view-model
 * slot. The constructor hands the root and field id to ViewDataBinding and then stores each view;
 * the view-model field is protected, so only this package and subclasses can read or set it.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.upsell.POBUpsellViewModel;

public abstract class FeaturesSheetBinding extends ViewDataBinding {
    @NonNull
    public final TextView ctaNo;

    @NonNull
    public final Button ctaYes;

    @NonNull
    public final RecyclerView features;

    @NonNull
    public final View gradient;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View recyclerBottom;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final TextView title;

    protected POBUpsellViewModel mViewModel;

    public FeaturesSheetBinding(Object bindingComponent,View root,int localFieldId
        , TextView ctaNo
        , Button ctaYes
        , RecyclerView features
        , View gradient
        , ImageView image
        , View recyclerBottom
        , ScrollView scrollview
        , TextView title
        ) {
        // The base constructor runs first, so the view fields are filled only after
        // ViewDataBinding holds the root.
        super(bindingComponent, root, localFieldId);
        this.ctaNo = ctaNo;
        this.ctaYes = ctaYes;
        this.features = features;
        this.gradient = gradient;
        this.image = image;
        this.recyclerBottom = recyclerBottom;
        this.scrollview = scrollview;
        this.title = title;
    }
}
