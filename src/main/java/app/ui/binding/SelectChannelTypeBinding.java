/*
 * Binds the LinearLayout tree from R.layout.sb_view_select_channel_type to typed fields. These
 * include three avatar images, title and subtitle text for the group and open choices, and three
 * option containers. inflate creates the tree unattached, optionally adds it to the parent, then
 * calls bind. bind finds each required child in a fixed order and throws, naming the first missing
 * id. The root fills both rootLayout and groupItem, so those two fields are always one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.swipe.R;

public final class SelectChannelTypeBinding implements ViewBinding {
    /**
     * The same instance as groupItem.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView avatarOne;

    @NonNull
    public final ImageView avatarTwo;

    @NonNull
    public final ImageView avatarThree;

    /**
     * Not found by id; bind sets it to the root view.
     */
    @NonNull
    public final LinearLayout groupItem;

    @NonNull
    public final TextView groupTitle;

    @NonNull
    public final TextView groupSubtitle;

    @NonNull
    public final TextView openTitle;

    @NonNull
    public final TextView openSubtitle;

    @NonNull
    public final LinearLayout groupContainer;

    @NonNull
    public final LinearLayout openContainer;

    @NonNull
    public final LinearLayout superGroupContainer;

    public SelectChannelTypeBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView avatarOne,
            @NonNull ImageView avatarTwo,
            @NonNull ImageView avatarThree,
            @NonNull LinearLayout groupItem,
            @NonNull TextView groupTitle,
            @NonNull TextView groupSubtitle,
            @NonNull TextView openTitle,
            @NonNull TextView openSubtitle,
            @NonNull LinearLayout groupContainer,
            @NonNull LinearLayout openContainer,
            @NonNull LinearLayout superGroupContainer) {
        this.rootLayout = rootLayout;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.groupItem = groupItem;
        this.groupTitle = groupTitle;
        this.groupSubtitle = groupSubtitle;
        this.openTitle = openTitle;
        this.openSubtitle = openSubtitle;
        this.groupContainer = groupContainer;
        this.openContainer = openContainer;
        this.superGroupContainer = superGroupContainer;
    }

    @NonNull
    public static SelectChannelTypeBinding bind(@NonNull View rootLayout) {
        // Updated before every lookup, so after a break it names the child that could not be
        // found.
        int id;
        // Leaving the block means a required child view was not found; id holds its resource id.
        missingId:
        {
            id = R.id.avatarOne;
            // A view that has this id but is not an ImageView throws ClassCastException on
            // assignment, not the missing-view exception.
            ImageView avatarOne = ViewBindings.findChildViewById(rootLayout, id);
            if (avatarOne == null) {
                break missingId;
            }

            id = R.id.avatarTwo;
            ImageView avatarTwo = ViewBindings.findChildViewById(rootLayout, id);
            if (avatarTwo == null) {
                break missingId;
            }

            id = R.id.avatarThree;
            ImageView avatarThree = ViewBindings.findChildViewById(rootLayout, id);
            if (avatarThree == null) {
                break missingId;
            }

            // The cast comes after the three avatar lookups, so a root that is not a LinearLayout
            // throws ClassCastException only once all three avatars have been found.
            LinearLayout groupItem = (LinearLayout) rootLayout;
            id = R.id.groupTitle;
            TextView groupTitle = ViewBindings.findChildViewById(rootLayout, id);
            if (groupTitle == null) {
                break missingId;
            }

            id = R.id.groupSubtitle;
            TextView groupSubtitle = ViewBindings.findChildViewById(rootLayout, id);
            if (groupSubtitle == null) {
                break missingId;
            }

            id = R.id.openTitle;
            TextView openTitle = ViewBindings.findChildViewById(rootLayout, id);
            if (openTitle == null) {
                break missingId;
            }

            id = R.id.openSubtitle;
            TextView openSubtitle = ViewBindings.findChildViewById(rootLayout, id);
            if (openSubtitle == null) {
                break missingId;
            }

            id = R.id.groupContainer;
            LinearLayout groupContainer = ViewBindings.findChildViewById(rootLayout, id);
            if (groupContainer == null) {
                break missingId;
            }

            id = R.id.openContainer;
            LinearLayout openContainer = ViewBindings.findChildViewById(rootLayout, id);
            if (openContainer == null) {
                break missingId;
            }

            id = R.id.superGroupContainer;
            LinearLayout superGroupContainer = ViewBindings.findChildViewById(rootLayout, id);
            if (superGroupContainer == null) {
                break missingId;
            }

            // The root is passed here as rootLayout and again, already cast, as groupItem.
            return new SelectChannelTypeBinding(
                    (LinearLayout) rootLayout,
                    avatarOne,
                    avatarTwo,
                    avatarThree,
                    groupItem,
                    groupTitle,
                    groupSubtitle,
                    openTitle,
                    openSubtitle,
                    groupContainer,
                    openContainer,
                    superGroupContainer);
        }
        // Example: with every avatar and title found but openSubtitle absent, id equals
        // R.id.openSubtitle, the three containers are never searched, and the message ends with
        // openSubtitle's full resource name.
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SelectChannelTypeBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, addView is called on parent, so parent must not be null
        // then.
        View root = inflater.inflate(R.layout.sb_view_select_channel_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
