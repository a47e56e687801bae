/*
 * Abstract binding base for a spaces list item. It keeps three view references and five bound
 * variables. Each variable has a getter here, while every setter is left to a concrete subclass,
 * which decides how a new value is stored and applied.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.communities.ui.home.GroupSpaceHomeViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class SpacesItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView spacesActiveUsersCount;
    @NonNull
    public final ShapeableImageView spacesImg;
    @NonNull
    public final AppCompatTextView spacesTitle;

    /**
     * Boxed, so null is a third state apart from true and false.
     */
    protected Boolean mActivityIndicator;
    protected String mId;
    protected String mTitle;
    protected String mUserCountPlural;
    protected GroupSpaceHomeViewModel mViewModel;

    public SpacesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView spacesActiveUsersCount, ShapeableImageView spacesImg, AppCompatTextView spacesTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacesActiveUsersCount = spacesActiveUsersCount;
        this.spacesImg = spacesImg;
        this.spacesTitle = spacesTitle;
    }

    /**
     * Each abstract setter is paired with a getter that returns the protected field directly. A
     * value shows through the getter only after a subclass has stored it, and until then the
     * getter returns null.
     */
    public abstract void setActivityIndicator(Boolean ActivityIndicator);

    public Boolean getActivityIndicator() {
        return mActivityIndicator;
    }

    public abstract void setId(String Id);

    public String getId() {
        return mId;
    }

    public abstract void setTitle(String Title);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setUserCountPlural(String UserCountPlural);

    public String getUserCountPlural() {
        return mUserCountPlural;
    }

    public abstract void setViewModel(GroupSpaceHomeViewModel ViewModel);

    public GroupSpaceHomeViewModel getViewModel() {
        return mViewModel;
    }

}
