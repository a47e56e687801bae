/*
 * Abstract holder for a row showing a user who reacted, keeping that user's image and name views.
 * Subclass setters store the User and the GroupSpaceViewModel, and the getters here return them.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.sendbird.android.user.User;

public abstract class ReactedUserItemBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView reactedUserImg;
    @NonNull
    public final TextView reactedUserName;

    protected GroupSpaceViewModel mGsViewModel;

    /**
     * Null until a subclass's setUser runs; getUser returns whatever was last stored.
     */
    protected User mUser;

    public ReactedUserItemBinding(Object bindingComponent, View view, int localFieldCount, ShapeableImageView reactedUserImg, TextView reactedUserName) {
        super(bindingComponent, view, localFieldCount);
        this.reactedUserImg = reactedUserImg;
        this.reactedUserName = reactedUserName;
    }

    public abstract void setGsViewModel(GroupSpaceViewModel groupSpaceViewModel);

    public GroupSpaceViewModel getGsViewModel() {
        return mGsViewModel;
    }

    public abstract void setUser(User user);

    public User getUser() {
        return mUser;
    }
}
