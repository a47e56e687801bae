/*
 * Abstract data-binding base for a user profile attributes item. The constructor stores four views
 * passed in by a subclass: a title text, a chip group and two layout containers. It also holds a
 * UserProfileAttributesItem variable for subclasses to bind.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import app.feed.items.UserProfileAttributesItem;

public abstract class UserProfileAttributesBinding extends ViewDataBinding {

    @NonNull
    public final TextView basics;

    @NonNull
    public final ChipGroup profileAttributeChips;
    /**
     * Protected, with no setter or getter here, so only subclasses or same-package code assign and
     * read it.
     */
    protected UserProfileAttributesItem mUserProfileAttributesItem;

    @NonNull
    public final LinearLayout userProfileAttributes;

    @NonNull
    public final FrameLayout userProfileAttributesContainer;

    public UserProfileAttributesBinding(Object bindingComponent, View view, int localFieldCount, TextView textView, ChipGroup chipGroup, LinearLayout linearLayout, FrameLayout frameLayout) {
        super(bindingComponent, view, localFieldCount);
        this.basics = textView;
        this.profileAttributeChips = chipGroup;
        this.userProfileAttributes = linearLayout;
        this.userProfileAttributesContainer = frameLayout;
    }
}
