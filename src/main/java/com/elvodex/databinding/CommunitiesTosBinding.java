/*
 * Base class for a data-binding layout with an image between two guidelines, several text views, a
 * RecyclerView, a FrameLayout, close controls and an included layout. The constructor forwards the
 * binding component, root and observable-field count to ViewDataBinding. It then stores each view,
 * or for the included layout its binding, in a public final field. Two bound variables, a
 * RulesCustomizer and a CommunitiesTOSViewModel, have abstract setters implemented by a subclass
 * that writes the protected fields the getters return.
 */
package com.elvodex.databinding;

import android.view.View;

import com.aa.swipe.communities.ui.tos.CommunitiesTOSViewModel;
import com.aa.swipe.communities.ui.tos.RulesCustomizer;

/**
 * Abstract so that the concrete subclass, which maps the inflated views and applies the two
 * variables, sits behind this shared type.
 */
public abstract class CommunitiesTosBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline bottomHeroImgGuideline;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView closeBtn;
    /**
     * A RecyclerView shows no rows until an adapter and layout manager are supplied by other code.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView communitiesTermsAndConditionsRules;
    /**
     * A FrameLayout is a ViewGroup, so this field is a container that can hold child views.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout communitiesTosPlaceholder;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView12;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton introScreenCloseBtn;
    /**
     * This field is an included layout, so it is held as that layout's CommunitiesIntroCtaButtonLayoutBinding
     * binding rather than as a View.
     */
    @androidx.annotation.NonNull
    public final com.elvodex.databinding.CommunitiesIntroCtaButtonLayoutBinding introScreenCtaBtn;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView15;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView16;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView17;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView18;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline topHeroImgGuideline;
    // variables
    protected RulesCustomizer mCustomizer;
    /**
     * Like mCustomizer above, this stays null until the subclass setter writes it, and
     * getTosViewModel returns it unchanged.
     */
    protected CommunitiesTOSViewModel mTosViewModel;

    public CommunitiesTosBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline bottomHeroImgGuideline
        , androidx.appcompat.widget.AppCompatTextView closeBtn
        , androidx.recyclerview.widget.RecyclerView communitiesTermsAndConditionsRules
        , android.widget.FrameLayout communitiesTosPlaceholder
        , android.widget.ImageView imageView12
        , android.widget.ImageButton introScreenCloseBtn
        , com.elvodex.databinding.CommunitiesIntroCtaButtonLayoutBinding introScreenCtaBtn
        , androidx.appcompat.widget.AppCompatTextView textView15
        , androidx.appcompat.widget.AppCompatTextView textView16
        , androidx.appcompat.widget.AppCompatTextView textView17
        , androidx.appcompat.widget.AppCompatTextView textView18
        , androidx.constraintlayout.widget.Guideline topHeroImgGuideline
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomHeroImgGuideline = bottomHeroImgGuideline;
        this.closeBtn = closeBtn;
        this.communitiesTermsAndConditionsRules = communitiesTermsAndConditionsRules;
        this.communitiesTosPlaceholder = communitiesTosPlaceholder;
        this.imageView12 = imageView12;
        this.introScreenCloseBtn = introScreenCloseBtn;
        this.introScreenCtaBtn = introScreenCtaBtn;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.topHeroImgGuideline = topHeroImgGuideline;
    }
    /**
     * Abstract here; the subclass decides how a null customizer is handled.
     */
    public abstract void setCustomizer(@androidx.annotation.Nullable RulesCustomizer Customizer);

    public RulesCustomizer getCustomizer() {
        return mCustomizer;
    }
    public abstract void setTosViewModel(@androidx.annotation.Nullable CommunitiesTOSViewModel TosViewModel);

    public CommunitiesTOSViewModel getTosViewModel() {
        return mTosViewModel;
    }
}
