/*
 * Declares a layout binding that has gender and thumbnail variables but no view fields. The static
 * inflate methods build it from R.layout.thumbnail_gender. A concrete subclass implements the two
 * setters, and the getters read back mGender and mThumbnail.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.network.domains.profile.model.Gender;

public abstract class ThumbnailGenderBinding extends ViewDataBinding {

    protected Gender mGender;

    protected String mThumbnail;

    public ThumbnailGenderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ThumbnailGenderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil; to supply a specific one, call
        // the four-argument overload instead.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ThumbnailGenderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root may be null. The cast assumes that inflateInternal returns the binding class tied
        // to R.layout.thumbnail_gender.
        return (ThumbnailGenderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thumbnail_gender, root, attachToRoot, component);
    }

    public abstract void setGender(Gender gender);

    public Gender getGender() {
        return mGender;
    }

    public abstract void setThumbnail(String thumbnail);

    public String getThumbnail() {
        return mThumbnail;
    }
}
