/*
 * Declares the view references and the view model slot for a community user details screen,
 * leaving view mapping and binding to a subclass. The subclass maps the inflated views and passes
 * them to the constructor. It then takes the view model through setUserDetailsViewModel(), which
 * marks the binding dirty and schedules a rebind.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Subclasses must implement setUserDetailsViewModel() and the binding pass; this class only holds
 * the views and the view model field.
 */
public abstract class CommunitiesUserDetailsLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton userDetailsBackButton;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView userDetailsIcon;
    @NonNull
    public final androidx.emoji2.widget.EmojiTextView userDetailsName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userDetailsPrivacyTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView userDetailsUserActive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView verifiedAdmin;
    // variables
    protected com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsViewModel mUserDetailsViewModel;

    /**
     * Stores each view reference once; the fields are final, so the same views stay bound for the
     * life of this binding.
     */
    public CommunitiesUserDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton userDetailsBackButton
        , com.google.android.material.imageview.ShapeableImageView userDetailsIcon
        , androidx.emoji2.widget.EmojiTextView userDetailsName
        , androidx.appcompat.widget.AppCompatTextView userDetailsPrivacyTitle
        , androidx.appcompat.widget.AppCompatImageView userDetailsUserActive
        , androidx.appcompat.widget.AppCompatImageView verifiedAdmin
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.userDetailsBackButton = userDetailsBackButton;
        this.userDetailsIcon = userDetailsIcon;
        this.userDetailsName = userDetailsName;
        this.userDetailsPrivacyTitle = userDetailsPrivacyTitle;
        this.userDetailsUserActive = userDetailsUserActive;
        this.verifiedAdmin = verifiedAdmin;
    }

    /**
     * The implementation stores the view model in mUserDetailsViewModel and sets a dirty bit, so
     * the next pass reads its state.
     */
    public abstract void setUserDetailsViewModel(com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsViewModel UserDetailsViewModel);

    /**
     * Returns whatever was last set, or null before the first setUserDetailsViewModel() call.
     */
    public com.aa.swipe.communities.ui.userdetails.CommunitiesUserDetailsViewModel getUserDetailsViewModel() {
        return mUserDetailsViewModel;
    }
}
