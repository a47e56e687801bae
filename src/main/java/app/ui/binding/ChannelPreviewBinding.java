/*
 * Wraps the view inflated from R.layout.sb_view_channel_preview, whose root is a ChannelPreview,
 * so rootView and channelPreview hold the same instance. inflate produces the unattached view and
 * passes it to bind, which only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.widgets.ChannelPreview;

import com.aa.swipe.R;

public final class ChannelPreviewBinding implements ViewBinding {
    @NonNull
    public final ChannelPreview rootView;

    @NonNull
    public final ChannelPreview channelPreview;

    public ChannelPreviewBinding(
            @NonNull ChannelPreview rootView,
            @NonNull ChannelPreview channelPreview) {
        this.rootView = rootView;
        this.channelPreview = channelPreview;
    }

    @NonNull
    public static ChannelPreviewBinding bind(@NonNull View rootView) {
        // A null argument fails here with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        ChannelPreview channelPreview = (ChannelPreview) rootView;
        return new ChannelPreviewBinding(channelPreview, channelPreview);
    }

    @NonNull
    public static ChannelPreviewBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater itself, and a true attachToParent relies on a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.sb_view_channel_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ChannelPreview getRoot() {
        return rootView;
    }
}
