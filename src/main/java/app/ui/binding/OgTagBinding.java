/*
 * Turns the inflated layout into typed references to a barrier, two image views, two placeholders
 * and three text views. inflate builds the tree and passes its root to bind. bind looks up eight
 * children by id in a fixed order and hands them with the root to the constructor, so each field
 * is final and set once. No field besides rootView refers to the root, which is only cast when the
 * object is built. If any lookup returns null, bind throws instead of returning a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.swipe.R;

public final class OgTagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatImageView thumbnailView;
    @NonNull
    public final Placeholder placeholderStart;
    @NonNull
    public final Placeholder placeholderEnd;
    @NonNull
    public final AppCompatTextView titleTextView;
    @NonNull
    public final AppCompatTextView descriptionTextView;
    @NonNull
    public final AppCompatTextView urlTextView;

    public OgTagBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull AppCompatImageView imageView,
                        @NonNull AppCompatImageView thumbnailView, @NonNull Placeholder placeholderStart, @NonNull Placeholder placeholderEnd,
                        @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView descriptionTextView,
                        @NonNull AppCompatTextView urlTextView) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.placeholderStart = placeholderStart;
        this.placeholderEnd = placeholderEnd;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.urlTextView = urlTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OgTagBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters because the inflater gets false. The root is
        // attached with addView when attachToParent is true, which fails with a
        // NullPointerException if parent is null.
        final View root = inflater.inflate(R.layout.sb_view_ogtag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return OgTagBinding.bind(root);
    }

    @NonNull
    public static OgTagBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a break carries the missing view's id to the throw.
        // Lookups stop at the first absence: with placeholderEnd and urlTextView both missing,
        // only placeholderEnd is named.
        int id;
        missingId: {
            id = R.id.barrier;
            // findChildViewById searches the root's descendants, not the root. The result type
            // comes from the variable, so a view of another class under this id throws
            // ClassCastException instead of being treated as missing.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // thumbnailView is looked up under R.id.thumbnailImageView, and titleTextView
            // further down under R.id.ogTitleTextView. Those layout ids differ from the field
            // names.
            id = R.id.thumbnailImageView;
            AppCompatImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailView == null) {
                break missingId;
            }
            id = R.id.placeholderStart;
            Placeholder placeholderStart = ViewBindings.findChildViewById(rootView, id);
            if (placeholderStart == null) {
                break missingId;
            }
            id = R.id.placeholderEnd;
            Placeholder placeholderEnd = ViewBindings.findChildViewById(rootView, id);
            if (placeholderEnd == null) {
                break missingId;
            }
            id = R.id.ogTitleTextView;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.descriptionTextView;
            AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }
            id = R.id.urlTextView;
            AppCompatTextView urlTextView = ViewBindings.findChildViewById(rootView, id);
            if (urlTextView == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeeded. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new OgTagBinding((ConstraintLayout) rootView, barrier, imageView, thumbnailView, placeholderStart, placeholderEnd,
                    titleTextView, descriptionTextView, urlTextView);
        }
        // Only reached through a break. getResourceName gives the id's resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
