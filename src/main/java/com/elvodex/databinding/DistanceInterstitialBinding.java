/*
 * Abstract base binding that exposes five views of a distance prompt to code that holds only this
 * type: a title, body text, an image, a main button and a no-thanks text. It also keeps a
 * DistanceInterstitialViewModel field. There is no setter or getter for that field, so only
 * subclasses or classes in this package can assign or read it.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.distance.viewmodel.DistanceInterstitialViewModel;

public abstract class DistanceInterstitialBinding extends ViewDataBinding {
    @NonNull
    public final TextView distanceBodyText;
    @NonNull
    public final Button distanceButton;
    @NonNull
    public final TextView distanceNoThanks;
    @NonNull
    public final ImageView distanceSubtitle;
    @NonNull
    public final TextView distanceTitle;
    /**
     * Never assigned in this class, so it is null unless a subclass or a class in this package
     * sets it.
     */
    protected DistanceInterstitialViewModel mDistanceInterstitialViewModel;

    /**
     * Passes the first three arguments to ViewDataBinding and stores each view reference
     * unchanged.
     */
    public DistanceInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView distanceBodyText, Button distanceButton, TextView distanceNoThanks, ImageView distanceSubtitle, TextView distanceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distanceBodyText = distanceBodyText;
        this.distanceButton = distanceButton;
        this.distanceNoThanks = distanceNoThanks;
        this.distanceSubtitle = distanceSubtitle;
        this.distanceTitle = distanceTitle;
    }

}
