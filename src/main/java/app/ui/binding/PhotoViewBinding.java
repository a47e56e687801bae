/*
 * Binds the RelativeLayout tree from R.layout.sb_fragment_photo_view to typed fields. These cover
 * the back, share and more buttons, the zoomable PhotoView, a ProgressView, title and subtitle
 * text, and two container views. inflate creates the tree unattached, optionally adds it to the
 * parent, then calls bind. bind resolves the nine required children in field order and throws,
 * naming the first one missing. The root is cast to RelativeLayout only after all lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.sendbird.uikit.widgets.ProgressView;

import com.aa.swipe.R;

public final class PhotoViewBinding implements ViewBinding {
    /**
     * The inflated root, which bind requires to be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final AppCompatImageView moreButton;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final FrameLayout overlayContainer;

    public PhotoViewBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView shareButton,
            @NonNull AppCompatImageView moreButton,
            @NonNull PhotoView photoView,
            @NonNull ProgressView progressView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull RelativeLayout contentContainer,
            @NonNull FrameLayout overlayContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.photoView = photoView;
        this.progressView = progressView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentContainer = contentContainer;
        this.overlayContainer = overlayContainer;
    }

    @NonNull
    public static PhotoViewBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the child that was not found.
        int id;
        // Leaving the block means a required child view was not found; id holds its resource id.
        missingId:
        {
            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.shareButton;
            AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.moreButton;
            AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.photoView;
            // Because the lookup result is assigned to a PhotoView variable, a view with this id
            // that is of another class throws ClassCastException here, not the missing-view
            // exception.
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.overlayContainer;
            FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            // The root cast happens only here, so any missing child is reported before a root of
            // the wrong type would be.
            return new PhotoViewBinding(
                    (RelativeLayout) rootView,
                    backButton,
                    shareButton,
                    moreButton,
                    photoView,
                    progressView,
                    titleText,
                    subtitleText,
                    contentContainer,
                    overlayContainer);
        }
        // Example: if the first five children are found and titleText is not, id equals
        // R.id.titleText, and the exception text is the fixed prefix joined with that id's full
        // resource name. subtitleText and the later children are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhotoViewBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself. When attachToParent is true, addView is called on
        // parent, so parent must be non-null then.
        View root = inflater.inflate(R.layout.sb_fragment_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
