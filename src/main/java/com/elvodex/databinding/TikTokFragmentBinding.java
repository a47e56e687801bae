/*
 * Holds six views of a layout as public final fields: a WebView, a close image, mute and unmute
 * images, a ProgressBar and a title TextView. It also declares one view model variable whose
 * setter subclasses implement.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvodex.tiktok.viewmodel.TikTokWebViewModel;

/**
 * This class holds all of the variables, views, etc. for the corresponding layout.
 */
public abstract class TikTokFragmentBinding extends ViewDataBinding {

    // views
        @NonNull
        public final android.widget.ImageView closeButton;
        @NonNull
        public final android.widget.ImageView muteButton;
        @NonNull
        public final android.widget.ProgressBar progressBar;
        @NonNull
        public final android.webkit.WebView tikTokWebview;
        @NonNull
        public final android.widget.TextView tiktokTitle;
        @NonNull
        public final android.widget.ImageView unmuteButton;
    // variables
        protected TikTokWebViewModel mViewModel;

    @SuppressWarnings("unchecked")
    public TikTokFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.ImageView closeButton
        , @NonNull android.widget.ImageView muteButton
        , @NonNull android.widget.ProgressBar progressBar
        , @NonNull android.webkit.WebView tikTokWebview
        , @NonNull android.widget.TextView tiktokTitle
        , @NonNull android.widget.ImageView unmuteButton
    ) {
        // Only stores the views the subclass found, and localFieldCount goes to ViewDataBinding as
        // its observable slot count.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.muteButton = muteButton;
        this.progressBar = progressBar;
        this.tikTokWebview = tikTokWebview;
        this.tiktokTitle = tiktokTitle;
        this.unmuteButton = unmuteButton;
    }

    public abstract void setViewModel(@Nullable TikTokWebViewModel ViewModel);

    /**
     * Returns mViewModel as is, so the result is null until a value is stored there.
     */
    public TikTokWebViewModel getViewModel() {
        return mViewModel;
    }

}
