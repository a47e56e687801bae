/*
 * Turns the inflated quoted-message layout into an object of typed view references. inflate builds
 * the tree and passes its root to bind. bind looks up ten children by id in a fixed order and
 * passes them to the constructor, which fills the final fields once. bodyLayout is not looked up:
 * it is the root cast to ConstraintLayout, so bodyLayout and rootView are the same object. The
 * first lookup that returns null ends the search, and bind throws instead of returning a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.swipe.R;

import com.sendbird.uikit.widgets.RoundCornerView;

public final class MyQuotedMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final AppCompatImageView iconStartView;
    @NonNull
    public final AppCompatImageView iconEndView;
    @NonNull
    public final RoundCornerView roundCornerView;
    @NonNull
    public final AppCompatImageView attachmentView;
    @NonNull
    public final AppCompatImageView previewView;
    @NonNull
    public final LinearLayout detailsLayout;
    /**
     * Refers to the root itself, not a child. Anything set through it applies to rootView.
     */
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final AppCompatTextView titleTextView;
    @NonNull
    public final AppCompatTextView timeTextView;

    public MyQuotedMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                                 @NonNull AppCompatImageView iconStartView, @NonNull AppCompatImageView iconEndView,
                                 @NonNull RoundCornerView roundCornerView, @NonNull AppCompatImageView attachmentView,
                                 @NonNull AppCompatImageView previewView, @NonNull LinearLayout detailsLayout,
                                 @NonNull ConstraintLayout bodyLayout, @NonNull FrameLayout mediaContainer,
                                 @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView timeTextView) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.iconStartView = iconStartView;
        this.iconEndView = iconEndView;
        this.roundCornerView = roundCornerView;
        this.attachmentView = attachmentView;
        this.previewView = previewView;
        this.detailsLayout = detailsLayout;
        this.bodyLayout = bodyLayout;
        this.mediaContainer = mediaContainer;
        this.titleTextView = titleTextView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyQuotedMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // The inflater gets false, so parent only supplies layout parameters. The root is added
        // with addView when attachToParent is true, and a null parent in that case fails there
        // with a NullPointerException.
        final View root = inflater.inflate(R.layout.sb_view_my_quoted_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyQuotedMessageBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so a break carries it to the throw
        // below. Order matters for the message: with both previewView and titleTextView absent,
        // the search stops at previewView and only that id is reported.
        int id;
        missingId: {
            // The barrier and time views use the quoted-prefixed ids, R.id.quotedBarrier and
            // R.id.quotedTimeTextView. The layout must define those ids, not the plain names.
            id = R.id.quotedBarrier;
            // findChildViewById searches below the root, not the root itself. Its type comes from
            // the variable, so a view of another class under this id throws ClassCastException
            // rather than counting as missing.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.iconStartView;
            AppCompatImageView iconStartView = ViewBindings.findChildViewById(rootView, id);
            if (iconStartView == null) {
                break missingId;
            }

            id = R.id.iconEndView;
            AppCompatImageView iconEndView = ViewBindings.findChildViewById(rootView, id);
            if (iconEndView == null) {
                break missingId;
            }

            id = R.id.roundCornerView;
            RoundCornerView roundCornerView = ViewBindings.findChildViewById(rootView, id);
            if (roundCornerView == null) {
                break missingId;
            }

            id = R.id.attachmentView;
            AppCompatImageView attachmentView = ViewBindings.findChildViewById(rootView, id);
            if (attachmentView == null) {
                break missingId;
            }

            id = R.id.previewView;
            AppCompatImageView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.detailsLayout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            // Taken by cast, not lookup, because the root is not one of its own children. id is
            // not changed since this step cannot break. A root that is not a ConstraintLayout
            // throws ClassCastException.
            ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

            id = R.id.mediaContainer;
            FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaContainer == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.quotedTimeTextView;
            AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded.
            return new MyQuotedMessageBinding((ConstraintLayout) rootView, barrier, iconStartView, iconEndView,
                    roundCornerView, attachmentView, previewView, detailsLayout, bodyLayout, mediaContainer, titleTextView,
                    timeTextView);
        }
        // Reached only through a break. getResourceName gives the id's resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
