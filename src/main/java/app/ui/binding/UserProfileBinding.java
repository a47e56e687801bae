/*
 * Binds a scrolling user profile screen. The ScrollView root contains a button, an image, a
 * content LinearLayout, a cover view and three text views for name, status and info. bind resolves
 * the seven children by id in field order, throwing a NullPointerException that names the first
 * missing id, and casts the root to ScrollView last. inflate builds the tree from the profile
 * layout, attaches it when asked and hands the root to bind. Every child is required, so a layout
 * lacking any of these ids makes bind fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.aa.swipe.R;

import com.sendbird.uikit.widgets.ChannelCoverView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserProfileBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Unlike contentLayout in the list row binding, this is a distinct child found by its own id,
     * not the root.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ChannelCoverView coverView;

    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final AppCompatTextView statusView;

    @NonNull
    public final AppCompatTextView infoView;

    public UserProfileBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton button,
                              @NonNull AppCompatImageView imageView, @NonNull LinearLayout contentLayout,
                              @NonNull ChannelCoverView coverView, @NonNull AppCompatTextView nameView,
                              @NonNull AppCompatTextView statusView, @NonNull AppCompatTextView infoView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.coverView = coverView;
        this.nameView = nameView;
        this.statusView = statusView;
        this.infoView = infoView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static UserProfileBinding bind(@NonNull View rootView) {
        // Seven lookups follow in a fixed order: button, image, content, cover, name, status,
        // info. The first one that returns null aborts bind, so later ids are not checked.
        int profileButtonId = R.id.profileButton;
        AppCompatButton button = ViewBindings.findChildViewById(rootView, profileButtonId);
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(profileButtonId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int profileImageId = R.id.profileImage;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, profileImageId);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(profileImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int profileContentId = R.id.profileContent;
        // findChildViewById is generic, so the LinearLayout type comes from this assignment. A
        // view of another class under this id fails with ClassCastException rather than the
        // missing-view error.
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, profileContentId);
        if (contentLayout == null) {
            String missingId = rootView.getResources().getResourceName(profileContentId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int profileCoverId = R.id.profileCover;
        ChannelCoverView coverView = ViewBindings.findChildViewById(rootView, profileCoverId);
        if (coverView == null) {
            String missingId = rootView.getResources().getResourceName(profileCoverId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The three text views share one type, so only their ids tell name, status and info apart.
        // Swapped ids in the layout would not be caught here.
        int profileNameId = R.id.profileName;
        AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, profileNameId);
        if (nameView == null) {
            String missingId = rootView.getResources().getResourceName(profileNameId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int profileStatusId = R.id.profileStatus;
        AppCompatTextView statusView = ViewBindings.findChildViewById(rootView, profileStatusId);
        if (statusView == null) {
            String missingId = rootView.getResources().getResourceName(profileStatusId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int profileInfoId = R.id.profileInfo;
        AppCompatTextView infoView = ViewBindings.findChildViewById(rootView, profileInfoId);
        if (infoView == null) {
            String missingId = rootView.getResources().getResourceName(profileInfoId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Because the cast comes only after all lookups, a root that is not a ScrollView still
        // reports any missing children first.
        return new UserProfileBinding((ScrollView) rootView, button, imageView, contentLayout, coverView, nameView,
                statusView, infoView);
    }

    @NonNull
    public static UserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToParent false here keeps the returned view as the ScrollView root; with true, the
        // inflater would hand back parent instead.
        View root = inflater.inflate(R.layout.sb_view_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
