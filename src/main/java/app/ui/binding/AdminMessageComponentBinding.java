/*
 * Wraps the R.layout.sb_view_admin_message_component layout, a ConstraintLayout root with one
 * required text view under it. inflate creates the tree unattached and optionally adds it to the
 * parent. It then hands the tree to bind, which finds the text view and throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.swipe.R;

public final class AdminMessageComponentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    public AdminMessageComponentBinding(
            @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static AdminMessageComponentBinding bind(@NonNull View rootLayout) {
        // The titleText field is filled from R.id.messageText, not from an id that matches the
        // field's name.
        int id = R.id.messageText;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootLayout, id);
        if (titleText == null) {
            // getResourceName turns the int id into its full package:type/entry name, so the
            // exception names the missing view in readable form.
            String missingId = rootLayout.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the child lookup succeeds, so a missing child is reported
        // before a root of the wrong type would be.
        return new AdminMessageComponentBinding((ConstraintLayout) rootLayout, titleText);
    }

    @NonNull
    public static AdminMessageComponentBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // addView is called on parent when attachToParent is true, so a non-null parent is needed
        // in that case.
        View root = inflater.inflate(R.layout.sb_view_admin_message_component, parent, false);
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
