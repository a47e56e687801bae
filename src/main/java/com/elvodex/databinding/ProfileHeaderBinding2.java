/*
 * An abstract base for a profile header binding. A subclass constructor passes in six views: the
 * header container, a spotlight message view, two text views and two image views. The subclass
 * also implements the three setters, which store a User, a ProfileHeaderItem and a SwiperViewModel
 * in protected fields that the matching getters return. Nothing here reads those values; binding
 * them to the views is left to the subclass.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.model.User;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

import app.feed.items.ProfileHeaderItem;

public abstract class ProfileHeaderBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerItems;

    @NonNull
    public final com.aa.swipe.ui.spotlightmessage.SpotlightMessageView message;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView profileHeaderItems;

    @NonNull
    public final ImageView selfieVerifiedBadge;

    @NonNull
    public final ImageView sticker;

    // variables

    protected User mUser;

    protected ProfileHeaderItem mProfileHeader;

    protected SwiperViewModel mViewModel;
    public ProfileHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout headerItems
        , com.aa.swipe.ui.spotlightmessage.SpotlightMessageView message
        , TextView name
        , TextView profileHeaderItems
        , ImageView selfieVerifiedBadge
        , ImageView sticker
        ) {
        // The views are stored after super returns and are final, so they stay fixed for the
        // binding's life.
        super(_bindingComponent, _root, _localFieldCount
            );
        this.headerItems = headerItems;
        this.message = message;
        this.name = name;
        this.profileHeaderItems = profileHeaderItems;
        this.selfieVerifiedBadge = selfieVerifiedBadge;
        this.sticker = sticker;
    }
    // getters and setters
    public abstract void setUser(@Nullable User User);

    public User getUser() {
        return mUser;
    }

    public abstract void setProfileHeader(@Nullable ProfileHeaderItem ProfileHeader);

    public ProfileHeaderItem getProfileHeader() {
        return mProfileHeader;
    }

    public abstract void setViewModel(@Nullable SwiperViewModel ViewModel);

    /**
     * Only this getter is marked nullable, yet all three fields stay null until their setters run.
     */
    @Nullable
    public SwiperViewModel getViewModel() {
        return mViewModel;
    }
}
