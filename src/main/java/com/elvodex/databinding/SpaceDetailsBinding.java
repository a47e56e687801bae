/*
 * Abstract binding base for a group space details screen. It exposes the back and follow buttons,
 * description, follower count, icon and two title views as public fields. It also keeps two
 * bindable variables, a scrolling movement method for the description and the view model. Their
 * setters are left to subclasses, and the getters here return the stored values.
 */
package com.elvodex.databinding;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

import com.aa.swipe.communities.ui.spacedetails.GroupSpaceDetailsViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class SpaceDetailsBinding extends ViewDataBinding {

    /**
     * Both fields hold whatever the subclass setters assign, and each getter returns null before
     * anything is assigned.
     */
    protected ScrollingMovementMethod mDescMovementMethod;
    protected GroupSpaceDetailsViewModel mMviViewModel;
    @NonNull
    public final ImageButton groupSpaceDetailBackButton;
    @NonNull
    public final EmojiTextView groupSpaceDetailDescription;
    @NonNull
    public final ImageButton groupSpaceDetailFollowButton;
    @NonNull
    public final TextView groupSpaceDetailFollowerCount;
    @NonNull
    public final ShapeableImageView groupSpaceDetailIcon;
    @NonNull
    public final EmojiTextView groupSpaceDetailMainTitle;
    @NonNull
    public final TextView groupSpaceDetailTitle;

    /**
     * The superclass receives the binding component, root and the local observable field count
     * that the subclass chooses. The seven views are then stored exactly as passed.
     */
    public SpaceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton groupSpaceDetailBackButton, EmojiTextView groupSpaceDetailDescription, ImageButton groupSpaceDetailFollowButton
        , TextView groupSpaceDetailFollowerCount, ShapeableImageView groupSpaceDetailIcon, EmojiTextView groupSpaceDetailMainTitle
        , TextView groupSpaceDetailTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupSpaceDetailBackButton = groupSpaceDetailBackButton;
        this.groupSpaceDetailDescription = groupSpaceDetailDescription;
        this.groupSpaceDetailFollowButton = groupSpaceDetailFollowButton;
        this.groupSpaceDetailFollowerCount = groupSpaceDetailFollowerCount;
        this.groupSpaceDetailIcon = groupSpaceDetailIcon;
        this.groupSpaceDetailMainTitle = groupSpaceDetailMainTitle;
        this.groupSpaceDetailTitle = groupSpaceDetailTitle;
    }

    public abstract void setDescMovementMethod(ScrollingMovementMethod DescMovementMethod);

    public ScrollingMovementMethod getDescMovementMethod() {
        return mDescMovementMethod;
    }

    public abstract void setMviViewModel(GroupSpaceDetailsViewModel MviViewModel);

    public GroupSpaceDetailsViewModel getMviViewModel() {
        return mMviViewModel;
    }
}
