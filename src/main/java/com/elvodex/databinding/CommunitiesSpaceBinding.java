/*
 * Keeps references to a fade overlay view and two image views from a community space layout, and
 * declares two bound variables, a GroupSpaceViewModel and a CommunitiesPhotoPreview. Each variable
 * has an abstract setter for an implementation to fill in and a getter that returns the protected
 * field, which stays null until a value is stored.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.community2.CommunitiesPhotoPreview;

import com.aa.swipe.communities.ui.space.GroupSpaceViewModel;

public abstract class CommunitiesSpaceBinding extends ViewDataBinding {

    @NonNull public final View communitiesImageFade;
    @NonNull public final AppCompatImageView communitiesPhoto;
    @NonNull public final AppCompatImageView imageView13;
    protected GroupSpaceViewModel mGroupSpaceViewModel;
    protected CommunitiesPhotoPreview mPhoto;

    /**
     * The views arrive already located in the root hierarchy and are stored in the order passed.
     */
    public CommunitiesSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View communitiesImageFade
        , AppCompatImageView communitiesPhoto
        , AppCompatImageView imageView13
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.communitiesImageFade = communitiesImageFade;
        this.communitiesPhoto = communitiesPhoto;
        this.imageView13 = imageView13;
    }
    public abstract void setGroupSpaceViewModel(GroupSpaceViewModel groupSpaceViewModel);

    public GroupSpaceViewModel getGroupSpaceViewModel() {
        return mGroupSpaceViewModel;
    }
    public abstract void setPhoto(CommunitiesPhotoPreview photo);

    public CommunitiesPhotoPreview getPhoto() {
        return mPhoto;
    }
}
