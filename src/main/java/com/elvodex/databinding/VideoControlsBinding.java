/*
 * Abstract binding for the view_ad_video_controls layout. It exposes the mute and play buttons,
 * their containers and the controls root as public final fields. The two static inflate methods
 * differ only in where the DataBindingComponent comes from, and both inflate through
 * ViewDataBinding.inflateInternal with the caller's parent and attach choice.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

public abstract class VideoControlsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnMute;

    @NonNull
    public final ImageView btnPlay;

    @NonNull
    public final LinearLayout muteRoot;

    @NonNull
    public final LinearLayout playPauseRoot;

    @NonNull
    public final ConstraintLayout videoControls;

    public VideoControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMute, ImageView btnPlay, LinearLayout muteRoot, LinearLayout playPauseRoot,
      ConstraintLayout videoControls) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMute = btnMute;
        this.btnPlay = btnPlay;
        this.muteRoot = muteRoot;
        this.playPauseRoot = playPauseRoot;
        this.videoControls = videoControls;
    }

    @NonNull
    public static VideoControlsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoControlsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
        // A non-null root supplies layout params for the inflated root even when attachToRoot is
        // false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_ad_video_controls, root, attachToRoot, component);
    }

}
