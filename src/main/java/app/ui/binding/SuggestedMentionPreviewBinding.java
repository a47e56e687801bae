/*
 * Binds the suggested user preview layout, whose root view is a suggested mention preview widget.
 * There are no child lookups, so bind only checks for null and casts, and mentionPreview is the
 * same object as rootView. inflate creates the tree from that layout and routes it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

import com.sendbird.uikit.widgets.SuggestedMentionPreview;

import androidx.viewbinding.ViewBinding;

public final class SuggestedMentionPreviewBinding implements ViewBinding {
    @NonNull
    public final SuggestedMentionPreview rootView;

    @NonNull
    public final SuggestedMentionPreview mentionPreview;

    public SuggestedMentionPreviewBinding(@NonNull SuggestedMentionPreview rootView,
                                          @NonNull SuggestedMentionPreview mentionPreview) {
        this.rootView = rootView;
        this.mentionPreview = mentionPreview;
    }

    @Override
    @NonNull
    public SuggestedMentionPreview getRoot() {
        return rootView;
    }

    @NonNull
    public static SuggestedMentionPreviewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout inflated is the suggested user preview resource, so its root must be this
        // widget type or this cast throws ClassCastException.
        SuggestedMentionPreview mentionPreview = (SuggestedMentionPreview) rootView;

        return new SuggestedMentionPreviewBinding((SuggestedMentionPreview) rootView, mentionPreview);
    }

    @NonNull
    public static SuggestedMentionPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view as the new root. Attaching it afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.sb_view_suggested_user_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
