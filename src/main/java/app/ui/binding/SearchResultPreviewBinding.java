/*
 * Wraps the view inflated from R.layout.sb_view_search_result_preview, whose root is a
 * MessagePreview. Because of that, rootView and messagePreview refer to the same instance. inflate
 * builds the view unattached, optionally adds it to the parent, and passes it to bind, which only
 * checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.widgets.MessagePreview;

import com.aa.swipe.R;

public final class SearchResultPreviewBinding implements ViewBinding {
    @NonNull
    public final MessagePreview rootView;

    @NonNull
    public final MessagePreview messagePreview;

    public SearchResultPreviewBinding(
            @NonNull MessagePreview rootView,
            @NonNull MessagePreview messagePreview) {
        this.rootView = rootView;
        this.messagePreview = messagePreview;
    }

    @NonNull
    public static SearchResultPreviewBinding bind(@NonNull View rootView) {
        // A null argument fails here, with the parameter name as the exception message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a MessagePreview throws ClassCastException here.
        MessagePreview messagePreview = (MessagePreview) rootView;
        return new SearchResultPreviewBinding(messagePreview, messagePreview);
    }

    @NonNull
    public static SearchResultPreviewBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. A true attachToParent relies on a non-null parent
        // for the addView call.
        View root = inflater.inflate(R.layout.sb_view_search_result_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public MessagePreview getRoot() {
        return rootView;
    }
}
