/*
 * Base binding for a row layout with a description text, a sender image and a timestamp text,
 * exposed as public final views. It also declares five binding variables. Subclasses implement the
 * setters, which fill the protected fields, and the getters here just read those fields back.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.communities.ui.inappnotifications.CommunitiesInAppNotificationsViewModel;

import app.community2.CommunitiesNotificationItem;

/**
 * This class holds all of the variables, views, etc. for the corresponding layout.
 */
public abstract class InAppNotificationItemBinding extends ViewDataBinding {

    // views
        @NonNull
        public final androidx.appcompat.widget.AppCompatTextView description;
        @NonNull
        public final androidx.appcompat.widget.AppCompatImageView senderImage;
        @NonNull
        public final androidx.appcompat.widget.AppCompatTextView timestamp;
    // variables
        protected CharSequence mDescriptionText;
        protected CommunitiesNotificationItem mItem;
        protected Integer mPosition;
        protected String mTimestampText;
        protected CommunitiesInAppNotificationsViewModel mViewModel;

    @SuppressWarnings("unchecked")
    public InAppNotificationItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatTextView description
        , @NonNull androidx.appcompat.widget.AppCompatImageView senderImage
        , @NonNull androidx.appcompat.widget.AppCompatTextView timestamp
    ) {
        // The views come from the subclass, which located them in the inflated root.
        // localFieldCount is the number of observable slots that subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.description = description;
        this.senderImage = senderImage;
        this.timestamp = timestamp;
    }

    /**
     * Each abstract setter is left to the subclass. Every getter returns its protected field as
     * is, and all five fields start null, so a getter returns null until something stores a value
     * there.
     */
    public abstract void setDescriptionText(@Nullable CharSequence DescriptionText);

    public CharSequence getDescriptionText() {
        return mDescriptionText;
    }

    public abstract void setItem(@Nullable CommunitiesNotificationItem Item);

    public CommunitiesNotificationItem getItem() {
        return mItem;
    }

    public abstract void setPosition(@Nullable Integer Position);

    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setTimestampText(@Nullable String TimestampText);

    public String getTimestampText() {
        return mTimestampText;
    }

    public abstract void setViewModel(@Nullable CommunitiesInAppNotificationsViewModel ViewModel);

    public CommunitiesInAppNotificationsViewModel getViewModel() {
        return mViewModel;
    }

}
