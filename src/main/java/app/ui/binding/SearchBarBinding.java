/*
 * Binds the ConstraintLayout tree from R.layout.sb_view_search_bar to typed fields for the text
 * input, the clear, search and back buttons, a filter container and a cancel button. inflate
 * builds the tree with no parent, and inflateInto accepts an optional parent. Both paths end in
 * bind, which resolves children in order and throws on the first missing one. rootLayout and
 * searchContainer are both set to the root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.swipe.R;

public final class SearchBarBinding implements ViewBinding {
    /**
     * The same object as searchContainer.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatEditText messageInput;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final AppCompatImageView searchButton;

    @NonNull
    public final AppCompatImageView backButton;

    /**
     * Not found by id; bind assigns the root itself.
     */
    @NonNull
    public final ConstraintLayout searchContainer;

    @NonNull
    public final LinearLayout filterContainer;

    @NonNull
    public final AppCompatTextView cancelButton;

    public SearchBarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatEditText messageInput,
            @NonNull AppCompatImageView clearButton,
            @NonNull AppCompatImageView searchButton,
            @NonNull AppCompatImageView backButton,
            @NonNull ConstraintLayout searchContainer,
            @NonNull LinearLayout filterContainer,
            @NonNull AppCompatTextView cancelButton) {
        this.rootLayout = rootLayout;
        this.messageInput = messageInput;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.backButton = backButton;
        this.searchContainer = searchContainer;
        this.filterContainer = filterContainer;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootLayout) {
        // Holds the id of the most recent lookup, which is the missing one when the labelled block
        // is left by a break.
        int id;
        // Leaving the block means a required child view was not found; id holds its resource id.
        missingId:
        {
            id = R.id.messageInput;
            AppCompatEditText messageInput = ViewBindings.findChildViewById(rootLayout, id);
            if (messageInput == null) {
                break missingId;
            }

            id = R.id.clearButton;
            AppCompatImageView clearButton = ViewBindings.findChildViewById(rootLayout, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.searchButton;
            AppCompatImageView searchButton = ViewBindings.findChildViewById(rootLayout, id);
            if (searchButton == null) {
                break missingId;
            }

            // The field name and the looked-up id differ here. The field is backButton, and it is
            // found by R.id.searchBarBackButton.
            id = R.id.searchBarBackButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootLayout, id);
            if (backButton == null) {
                break missingId;
            }

            // The cast comes after four lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException only once messageInput, clearButton, searchButton and backButton
            // have been found.
            ConstraintLayout searchContainer = (ConstraintLayout) rootLayout;
            id = R.id.filterContainer;
            LinearLayout filterContainer = ViewBindings.findChildViewById(rootLayout, id);
            if (filterContainer == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootLayout, id);
            if (cancelButton == null) {
                break missingId;
            }

            // The root is cast again here. It is the same object as searchContainer, so both
            // fields hold one instance.
            return new SearchBarBinding(
                    (ConstraintLayout) rootLayout,
                    messageInput,
                    clearButton,
                    searchButton,
                    backButton,
                    searchContainer,
                    filterContainer,
                    cancelButton);
        }
        // Example: if filterContainer is absent, id equals R.id.filterContainer, cancelButton is
        // never searched, and the message ends with filterContainer's full resource name.
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the layout parameters declared on the
        // layout's root are not resolved against any container.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflateInto(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, addView is called on parent, so a non-null parent is
        // required in that case.
        View root = inflater.inflate(R.layout.sb_view_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
