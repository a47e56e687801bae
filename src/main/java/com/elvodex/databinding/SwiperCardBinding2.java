/*
 * A view binding for a swiper card whose root is a MaterialCardView. inflate inflates the layout
 * and passes the root to bind. bind looks up ten required child views by ID and builds the
 * binding, or throws if any of them is absent. The card field and getRoot both refer to the root
 * view itself. The binding holds no state beyond these view references and does nothing after
 * construction.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.swipe.R;
import com.google.android.material.card.MaterialCardView;

public final class SwiperCardBinding2 implements ViewBinding {

    @NonNull
    private final com.google.android.material.card.MaterialCardView rootView;

    @NonNull
    public final TextView age;

    @NonNull
    public final ImageView attributeIcon;

    @NonNull
    public final TextView attributeText;

    @NonNull
    public final com.google.android.material.card.MaterialCardView card;

    @NonNull
    public final com.aa.swipe.ui.swipelottieanimationview.SwipeLottieAnimationView gem;

    @NonNull
    public final ImageView gemSpinBackground;

    @NonNull
    public final View gemTouch;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivSticker;

    @NonNull
    public final TextView name;

    private SwiperCardBinding2(@NonNull com.google.android.material.card.MaterialCardView rootView, @NonNull TextView age,
            @NonNull ImageView attributeIcon, @NonNull TextView attributeText, @NonNull com.google.android.material.card.MaterialCardView card,
            @NonNull com.aa.swipe.ui.swipelottieanimationview.SwipeLottieAnimationView gem, @NonNull ImageView gemSpinBackground,
            @NonNull View gemTouch, @NonNull Guideline guideline, @NonNull ImageView ivPhoto, @NonNull ImageView ivSticker,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.age = age;
        this.attributeIcon = attributeIcon;
        this.attributeText = attributeText;
        this.card = card;
        this.gem = gem;
        this.gemSpinBackground = gemSpinBackground;
        this.gemTouch = gemTouch;
        this.guideline = guideline;
        this.ivPhoto = ivPhoto;
        this.ivSticker = ivSticker;
        this.name = name;
    }

    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SwiperCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards lets bind run on the
        // inflated root itself; when attachToParent is true, parent must be non-null or addView
        // fails.
        View root = inflater.inflate(2131558667, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwiperCardBinding2 bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so after a break it names the first
        // missing view.
        int id;
        // Each failed lookup breaks out of this labelled block to the shared error path, so
        // reaching the return means all ten lookups succeeded.
        missingId: {
            id = R.id.age;
            TextView age = ViewBindings.findChildViewById(rootView, id);
            if (age == null) {
                break missingId;
            }

            id = R.id.attributeIcon;
            ImageView attributeIcon = ViewBindings.findChildViewById(rootView, id);
            if (attributeIcon == null) {
                break missingId;
            }

            id = R.id.attributeText;
            TextView attributeText = ViewBindings.findChildViewById(rootView, id);
            if (attributeText == null) {
                break missingId;
            }

            // The card is the root itself rather than a child, so it needs no lookup and cannot be
            // missing.
            com.google.android.material.card.MaterialCardView card = (com.google.android.material.card.MaterialCardView) rootView;

            id = R.id.gem;
            com.aa.swipe.ui.swipelottieanimationview.SwipeLottieAnimationView gem = ViewBindings.findChildViewById(rootView, id);
            if (gem == null) {
                break missingId;
            }

            id = R.id.gemSpinBackground;
            ImageView gemSpinBackground = ViewBindings.findChildViewById(rootView, id);
            if (gemSpinBackground == null) {
                break missingId;
            }

            id = R.id.gemTouch;
            View gemTouch = ViewBindings.findChildViewById(rootView, id);
            if (gemTouch == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivPhoto;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.ivSticker;
            ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new SwiperCardBinding2((MaterialCardView) rootView, age, attributeIcon, attributeText,
                    card, gem, gemSpinBackground, gemTouch, guideline, ivPhoto, ivSticker, name);
        }
        // getResourceName returns the full package:type/name form, so a missing ivPhoto is
        // reported under its full resource name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout without a required ID fail at bind time, with the name in
        // the message, instead of failing later on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
