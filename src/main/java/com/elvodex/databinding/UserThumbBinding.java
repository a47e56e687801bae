/*
 * Abstract binding for the nav_item_profile_avatar layout, exposing a circular profile thumbnail
 * and a boost indicator image. A NavViewModel is set through the abstract setter and read back
 * from mNavViewModel by the getter, and both inflate overloads end in inflateInternal.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;
import com.aa.swipe.nav.NavViewModel;
import com.aa.swipe.ui.user.UserCircleImageView;

public abstract class UserThumbBinding extends androidx.databinding.ViewDataBinding {

    protected NavViewModel mNavViewModel;
    @NonNull
    public final ImageView boostActive;
    @NonNull
    public final UserCircleImageView thumb;
    public UserThumbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView boostActive
        , UserCircleImageView thumb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boostActive = boostActive;
        this.thumb = thumb;
    }
    @NonNull
    public static UserThumbBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers need not use the deprecated
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserThumbBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal building the binding for nav_item_profile_avatar.
        return (UserThumbBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.nav_item_profile_avatar, root, attachToRoot, component);
    }
    public abstract void setNavViewModel(@Nullable NavViewModel navViewModel);

    public NavViewModel getNavViewModel() {
        return mNavViewModel;
    }

}
