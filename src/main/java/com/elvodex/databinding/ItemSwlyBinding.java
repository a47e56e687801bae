/*
 * Declares the abstract binding for a card layout as eighteen final view references: photo, name
 * and age header, yes and no overlays, and spotlight and super-like indicators. The layout
 * declares no data variables, so there are no setters. The generated subclass only resolves the
 * views and passes them to this constructor. inflate is the entry point and returns the binding
 * created for the inflated layout.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

public abstract class ItemSwlyBinding extends ViewDataBinding {

    /**
     * Each field is set once at construction and never reassigned, so a holder of the binding can
     * keep these references for as long as it keeps the views.
     */
    @NonNull
    public final TextView age;
    @NonNull
    public final FrameLayout endNoteRoot;
    @NonNull
    public final ImageView intent;
    @NonNull
    public final ImageView ivNo;
    @NonNull
    public final ImageView ivYes;
    @NonNull
    public final ImageView ivYesIcon;
    @NonNull
    public final TextView name;
    @NonNull
    public final ConstraintLayout nameIcon;
    @NonNull
    public final ConstraintLayout overlayContainer;
    @NonNull
    public final FrameLayout overlayNo;
    @NonNull
    public final FrameLayout overlayYes;
    @NonNull
    public final View spotlightGradient;
    @NonNull
    public final TextView spotlightMessage;
    @NonNull
    public final ImageView spotlightNote;
    @NonNull
    public final ImageView superLikedReceived;
    @NonNull
    public final ConstraintLayout userInfoHeader;
    @NonNull
    public final AppCompatImageView usrImage;
    @NonNull
    public final ImageView verifiedBadge;

    /**
     * The parameter order must match the order in which the subclass passes its bindings slots;
     * swapping two views of the same type would still compile but would bind the wrong view.
     */
    public ItemSwlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView age, FrameLayout endNoteRoot, ImageView intent, ImageView ivNo, ImageView ivYes,
        ImageView ivYesIcon, TextView name, ConstraintLayout nameIcon,
        ConstraintLayout overlayContainer, FrameLayout overlayNo, FrameLayout overlayYes,
        View spotlightGradient, TextView spotlightMessage, ImageView spotlightNote,
        ImageView superLikedReceived, ConstraintLayout userInfoHeader, AppCompatImageView usrImage,
        ImageView verifiedBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.age = age;
        this.endNoteRoot = endNoteRoot;
        this.intent = intent;
        this.ivNo = ivNo;
        this.ivYes = ivYes;
        this.ivYesIcon = ivYesIcon;
        this.name = name;
        this.nameIcon = nameIcon;
        this.overlayContainer = overlayContainer;
        this.overlayNo = overlayNo;
        this.overlayYes = overlayYes;
        this.spotlightGradient = spotlightGradient;
        this.spotlightMessage = spotlightMessage;
        this.spotlightNote = spotlightNote;
        this.superLikedReceived = superLikedReceived;
        this.userInfoHeader = userInfoHeader;
        this.usrImage = usrImage;
        this.verifiedBadge = verifiedBadge;
    }

    @NonNull
    public static ItemSwlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, so callers need not supply
        // one.
        return ItemSwlyBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The binding component is passed as a plain Object.
     */
    @Deprecated
    @NonNull
    public static ItemSwlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot, @Nullable
        Object component) {
        // Inflates the layout under this fixed resource id. Its root must map to a
        // ItemSwlyBinding.
        return ViewDataBinding.<ItemSwlyBinding>inflateInternal(inflater, R.layout.item_swly, root, attachToRoot, component);
    }
}
