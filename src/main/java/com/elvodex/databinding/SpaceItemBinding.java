/*
 * Binds a space list item. Six views from the layout are held as final fields, and six nullable
 * bindable variables carry the title, the id, the plural count texts, an activity flag and the
 * home view model. Concrete subclasses implement each setter, while the getters here simply return
 * the stored field, so a value is null until its setter has run.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.communities.ui.home.GroupSpaceHomeViewModel;

public abstract class SpaceItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView activeUserCount;

    @NonNull
    public final View followerCountDivider;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView followersCount;

    @NonNull
    public final LinearLayout spaceActiveIndicators;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView spaceTitle;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView spacesImg;

    /**
     * This is a boxed Boolean rather than a boolean, so the flag can also be null when unset.
     */
    @Bindable
    protected java.lang.Boolean mActivityIndicator;
    @Bindable
    protected java.lang.String mFollowerCountPlural;
    @Bindable
    protected java.lang.String mId;
    @Bindable
    protected java.lang.String mTitle;
    @Bindable
    protected java.lang.String mUserCountPlural;
    @Bindable
    protected GroupSpaceHomeViewModel mViewModel;
    /**
     * The view arguments are positional, and three of them share the AppCompatTextView type, so
     * swapping two of them would compile but bind the wrong widget.
     */
    public SpaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView activeUserCount
        , View followerCountDivider
        , androidx.appcompat.widget.AppCompatTextView followersCount
        , LinearLayout spaceActiveIndicators
        , androidx.appcompat.widget.AppCompatTextView spaceTitle
        , com.google.android.material.imageview.ShapeableImageView spacesImg
        ) {
        // The superclass constructor must run first. After it, each final view field is assigned
        // exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.activeUserCount = activeUserCount;
        this.followerCountDivider = followerCountDivider;
        this.followersCount = followersCount;
        this.spaceActiveIndicators = spaceActiveIndicators;
        this.spaceTitle = spaceTitle;
        this.spacesImg = spacesImg;
    }
    /**
     * This setter is declared abstract, so each concrete implementation decides how a new value
     * updates the views. The matching getter only reads the field.
     */
    public abstract void setActivityIndicator(@Nullable java.lang.Boolean activityIndicator);

    public java.lang.Boolean getActivityIndicator() {
        return mActivityIndicator;
    }
    public abstract void setFollowerCountPlural(@Nullable java.lang.String followerCountPlural);

    public java.lang.String getFollowerCountPlural() {
        return mFollowerCountPlural;
    }
    public abstract void setId(@Nullable java.lang.String id);

    public java.lang.String getId() {
        return mId;
    }
    public abstract void setTitle(@Nullable java.lang.String title);

    public java.lang.String getTitle() {
        return mTitle;
    }
    public abstract void setUserCountPlural(@Nullable java.lang.String userCountPlural);

    public java.lang.String getUserCountPlural() {
        return mUserCountPlural;
    }
    public abstract void setViewModel(@Nullable GroupSpaceHomeViewModel viewModel);

    public GroupSpaceHomeViewModel getViewModel() {
        return mViewModel;
    }
}
