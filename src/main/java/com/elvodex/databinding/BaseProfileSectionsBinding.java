/*
 * Abstract data binding base for R.layout.fragment_elite_interstitial. It keeps the close button,
 * the header include, the super like, boost and stealth mode rows with their texts, and the two
 * action buttons as final fields. The constructor only stores what a concrete subclass passes in.
 * header, introducingEliteText, featuresContainer and featuresText are @Nullable because a layout
 * variant may lack them. There is one inflate overload, and it always uses the default binding
 * component.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

/**
 * Binding base of fragment_elite_interstitial (EliteInterstitialFragment; its concrete bindings per
 * screen width are FragmentEliteInterstitialBindingImpl, ProfileEditBinding (sw300dp) and ProfileSectionsBinding
 * (sw400dp)): the close button, the intro header include, the feature rows (super like, boost,
 * stealth mode and their texts) and the call to action / no-thanks buttons. No variables. The
 * fields EliteInterstitialFragment reads carry its names; the others are named by their place.
 * A width variant without a view passes null for it.
 */
public abstract class BaseProfileSectionsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView boostIcon;
    @NonNull
    public final LinearLayout boostContainer;
    @NonNull
    public final Button eliteBtn;
    @NonNull
    public final TextView eliteNoThanks;
    /**
     * The include is exposed as its own IntroEliteBinding rather than as a view, so callers must
     * null-check it before they reach into its views.
     */
    @Nullable
    public final IntroEliteBinding header;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final ImageView introducingEliteCloseBtn;
    @NonNull
    public final TextView introducingEliteSubtitle;
    @Nullable
    public final TextView introducingEliteText;
    @Nullable
    public final LinearLayout featuresContainer;
    @Nullable
    public final TextView featuresText;
    @NonNull
    public final TextView boostFeatureText;
    @NonNull
    public final TextView stealthModeFeatureText;
    @NonNull
    public final LinearLayout stealthModeContainer;
    @NonNull
    public final LinearLayout superlikeContainer;
    @NonNull
    public final TextView superLikeFeatureText;

    public BaseProfileSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView boostIcon,
            LinearLayout boostContainer, Button eliteBtn, TextView eliteNoThanks, IntroEliteBinding header,
            LinearLayout headerContainer, ImageView introducingEliteCloseBtn, TextView introducingEliteSubtitle,
            TextView introducingEliteText, LinearLayout featuresContainer, TextView featuresText,
            TextView boostFeatureText, TextView stealthModeFeatureText, LinearLayout stealthModeContainer,
            LinearLayout superlikeContainer, TextView superLikeFeatureText) {
        // The super call must come first; _localFieldCount tells the base how many observable
        // fields it has to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.boostIcon = boostIcon;
        this.boostContainer = boostContainer;
        this.eliteBtn = eliteBtn;
        this.eliteNoThanks = eliteNoThanks;
        this.header = header;
        this.headerContainer = headerContainer;
        this.introducingEliteCloseBtn = introducingEliteCloseBtn;
        this.introducingEliteSubtitle = introducingEliteSubtitle;
        this.introducingEliteText = introducingEliteText;
        this.featuresContainer = featuresContainer;
        this.featuresText = featuresText;
        this.boostFeatureText = boostFeatureText;
        this.stealthModeFeatureText = stealthModeFeatureText;
        this.stealthModeContainer = stealthModeContainer;
        this.superlikeContainer = superlikeContainer;
        this.superLikeFeatureText = superLikeFeatureText;
    }

    @NonNull
    public static BaseProfileSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates through DataBindingUtil, which creates the concrete binding
        // mapped to this layout id; with attachToRoot true, the root view is added to root at
        // once.
        return inflateInternal(inflater, R.layout.fragment_elite_interstitial, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
