/*
 * Base class for a data-binding layout with a circular thumbnail, several border image views, a
 * mask view, a flare container and an indicator image, all placed against guidelines. A generated
 * subclass finds the views in the inflated layout and hands them to the constructor. The
 * constructor passes the binding component, root and observable-field count up to ViewDataBinding,
 * then keeps each view in a public final field. The avatar view model and the blur flag are bound
 * variables: their setters are abstract, and the subclass writes the protected fields that the two
 * getters read back.
 */
package com.elvodex.databinding;

import android.view.View;

import com.aa.swipe.connections.viewmodel.AvatarViewModel;

/**
 * Abstract because the code that applies the avatar model and blur flag to the views lives in a
 * concrete subclass; callers can hold this type and still reach every view field.
 */
public abstract class BoostAvatarBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline boostBottomGuideline;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline boostEndGuideline;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline boostStartGuideline;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline boostTopGuideline;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    @androidx.annotation.NonNull
    public final android.widget.ImageView circleBorderBoost;
    @androidx.annotation.NonNull
    public final android.widget.ImageView circleBorderGem;
    /**
     * Typed as a plain View rather than an ImageView, so only View methods are available on the
     * mask without a cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View circleBorderMask;
    @androidx.annotation.NonNull
    public final android.widget.ImageView circleBorderNormal;
    @androidx.annotation.NonNull
    public final android.widget.ImageView circleBorderSuper;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout flare;
    @androidx.annotation.NonNull
    public final android.view.View flareGuide;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline flareStartGuideline;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline indicatorStartGuideline;
    @androidx.annotation.NonNull
    public final android.widget.ImageView newIndicator;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    /**
     * The thumbnail is a CircleImageView from the circleimageview library, which draws its image
     * clipped to a circle.
     */
    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView thumb;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    // variables
    protected AvatarViewModel mAvatarViewModel;
    /**
     * A boxed Boolean, so it can hold null; getBlur returns null until a subclass has written a
     * value here.
     */
    protected Boolean mBlur;

    /**
     * Parameters arrive in the same order as the fields; swapping two Guideline arguments would
     * still compile and attach the wrong view to a field.
     */
    public BoostAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline boostBottomGuideline
        , androidx.constraintlayout.widget.Guideline boostEndGuideline
        , androidx.constraintlayout.widget.Guideline boostStartGuideline
        , androidx.constraintlayout.widget.Guideline boostTopGuideline
        , androidx.constraintlayout.widget.Guideline bottomGuideline
        , android.widget.ImageView circleBorderBoost
        , android.widget.ImageView circleBorderGem
        , android.view.View circleBorderMask
        , android.widget.ImageView circleBorderNormal
        , android.widget.ImageView circleBorderSuper
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.constraintlayout.widget.ConstraintLayout flare
        , android.view.View flareGuide
        , androidx.constraintlayout.widget.Guideline flareStartGuideline
        , androidx.constraintlayout.widget.Guideline indicatorStartGuideline
        , android.widget.ImageView newIndicator
        , androidx.constraintlayout.widget.Guideline startGuideline
        , de.hdodenhof.circleimageview.CircleImageView thumb
        , androidx.constraintlayout.widget.Guideline topGuideline
        ) {
        // The base constructor runs first, as Java requires, and receives _localFieldCount, the
        // number of observable local fields it tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.boostBottomGuideline = boostBottomGuideline;
        this.boostEndGuideline = boostEndGuideline;
        this.boostStartGuideline = boostStartGuideline;
        this.boostTopGuideline = boostTopGuideline;
        this.bottomGuideline = bottomGuideline;
        this.circleBorderBoost = circleBorderBoost;
        this.circleBorderGem = circleBorderGem;
        this.circleBorderMask = circleBorderMask;
        this.circleBorderNormal = circleBorderNormal;
        this.circleBorderSuper = circleBorderSuper;
        this.endGuideline = endGuideline;
        this.flare = flare;
        this.flareGuide = flareGuide;
        this.flareStartGuideline = flareStartGuideline;
        this.indicatorStartGuideline = indicatorStartGuideline;
        this.newIndicator = newIndicator;
        this.startGuideline = startGuideline;
        this.thumb = thumb;
        this.topGuideline = topGuideline;
    }
    /**
     * Only declared here; how a null model affects the bound views is decided by the implementing
     * subclass.
     */
    public abstract void setAvatarViewModel(@androidx.annotation.Nullable AvatarViewModel AvatarViewModel);

    public AvatarViewModel getAvatarViewModel() {
        return mAvatarViewModel;
    }
    public abstract void setBlur(@androidx.annotation.Nullable Boolean Blur);

    public Boolean getBlur() {
        return mBlur;
    }
}
