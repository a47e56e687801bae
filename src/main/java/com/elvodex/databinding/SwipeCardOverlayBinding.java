/*
 * Abstract holder for a swipe card overlay layout. It holds eighteen final view references, one of
 * them a nested SpotlightMessageBinding, plus three bindable variables: a full-screen photo item,
 * a swiper view model and a user. Subclasses supply the views and implement the three setters. The
 * getters only return the protected fields, which stay null until a subclass assigns them.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

import app.feed.items.FullScreenPhotoItem;

import com.aa.swipe.model.User;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

public abstract class SwipeCardOverlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView attributeIcon;
    @NonNull
    public final Guideline bottomGradientGuideline;
    @NonNull
    public final TextView distance;
    @NonNull
    public final ImageView fullScreenPhoto;
    @NonNull
    public final LinearLayout gameCommunityXp;
    @NonNull
    public final TextView gameHeader;
    /**
     * A binding for an included layout rather than a plain view, so the views inside it are
     * reached through its own fields.
     */
    @NonNull
    public final SpotlightMessageBinding gemMessageContainer;
    @NonNull
    public final LinearLayout genericAttributeRoot;
    @NonNull
    public final LinearLayout indicators;
    @NonNull
    public final EmojiTextView intentBadge;
    @NonNull
    public final FrameLayout intentContainer;
    @NonNull
    public final ImageView intentRevealBadge;
    @NonNull
    public final TextView nameAndAge;
    @NonNull
    public final ImageView stickerIcon;
    @NonNull
    public final ImageView superLikeIcon;
    @NonNull
    public final ConstraintLayout tragosRoot;
    @NonNull
    public final LinearLayout userInfoContainer;
    @NonNull
    public final ConstraintLayout userInfoHeader;
    /**
     * Protected so that the concrete subclass can store the values its setters receive.
     */
    protected FullScreenPhotoItem mFullScreenPhotoItem;
    protected SwiperViewModel mViewModel;
    protected User mUser;

    /**
     * Each view argument is stored in the final field of the same name, and _localFieldCount is
     * forwarded to ViewDataBinding unchanged.
     */
    public SwipeCardOverlayBinding (Object _bindingComponent, View _root, int _localFieldCount,
        ImageView attributeIcon, Guideline bottomGradientGuideline, TextView distance,
        ImageView fullScreenPhoto, LinearLayout gameCommunityXp, TextView gameHeader,
        SpotlightMessageBinding gemMessageContainer, LinearLayout genericAttributeRoot,
        LinearLayout indicators, EmojiTextView intentBadge, FrameLayout intentContainer,
        ImageView intentRevealBadge, TextView nameAndAge, ImageView stickerIcon,
        ImageView superLikeIcon, ConstraintLayout tragosRoot, LinearLayout userInfoContainer,
        ConstraintLayout userInfoHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attributeIcon = attributeIcon;
        this.bottomGradientGuideline = bottomGradientGuideline;
        this.distance = distance;
        this.fullScreenPhoto = fullScreenPhoto;
        this.gameCommunityXp = gameCommunityXp;
        this.gameHeader = gameHeader;
        this.gemMessageContainer = gemMessageContainer;
        this.genericAttributeRoot = genericAttributeRoot;
        this.indicators = indicators;
        this.intentBadge = intentBadge;
        this.intentContainer = intentContainer;
        this.intentRevealBadge = intentRevealBadge;
        this.nameAndAge = nameAndAge;
        this.stickerIcon = stickerIcon;
        this.superLikeIcon = superLikeIcon;
        this.tragosRoot = tragosRoot;
        this.userInfoContainer = userInfoContainer;
        this.userInfoHeader = userInfoHeader;
    }

    /**
     * No behaviour is defined here; the concrete subclass decides what storing the item does to
     * the bound views.
     */
    public abstract void setFullScreenPhotoItem(FullScreenPhotoItem fullScreenPhotoItem);

    /**
     * Returns the item last stored by a subclass, or null.
     */
    public FullScreenPhotoItem getFullScreenPhotoItem() {
        return mFullScreenPhotoItem;
    }

    /**
     * Implemented by the concrete subclass, like the other two setters.
     */
    public abstract void setUser(User user);

    /**
     * Returns the user last stored by a subclass, or null.
     */
    public User getUser() {
        return mUser;
    }

    public abstract void setViewModel(SwiperViewModel viewModel);

    /**
     * Returns the view model last stored by a subclass, or null.
     */
    public SwiperViewModel getViewModel() {
        return mViewModel;
    }
}
