/*
 * Gives typed access to the views of a data-bound swiper screen, plus a getter for its view model.
 * A concrete subclass finds the views and passes them to the constructor, which stores each in a
 * final field. getViewModel returns whatever mViewModel holds, which is null until subclass code
 * assigns it.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.rtn.RtnToastView;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.ui.swipelottieanimationview.SwipeLottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import layout.LayoutTypes;

/**
 * Base for the swiper layout binding. It holds the nine views that have ids and the two layout
 * variables. A subclass supplies setViewModel and the rebind logic.
 */
public abstract class ActivitySingleUserBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass assigns it, and getViewModel hands back this reference as is.
     */
    protected SwiperViewModel mViewModel;
    /**
     * Nothing in this class reads or writes it, and it has no accessor, so only subclass code can
     * use it.
     */
    protected LayoutTypes mLayoutTypes;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final CircleImageView fabNoNew;
    @NonNull
    public final CircleImageView fabSuperLikeNew;
    @NonNull
    public final ConstraintLayout fabYesNew;
    @NonNull
    public final SwipeLottieAnimationView gem;
    @NonNull
    public final ImageView gemSpinBackground;
    @NonNull
    public final RtnToastView rtnToastLayout;
    @NonNull
    public final RecyclerView userRecycler;

    /**
     * The view arguments are positional. closeButton and gemSpinBackground are both ImageView, and
     * fabNoNew and fabSuperLikeNew are both CircleImageView, so swapping either pair still
     * compiles but leaves each field pointing at the other view.
     */
    public ActivitySingleUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView card, ImageView closeButton, CircleImageView fabNoNew, CircleImageView fabSuperLikeNew
        , ConstraintLayout fabYesNew, SwipeLottieAnimationView gem, ImageView gemSpinBackground
        , RtnToastView rtnToastLayout, RecyclerView userRecycler) {
        // _localFieldCount sets how many observed fields the binding tracks; each subclass passes
        // the count its expressions register.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.closeButton = closeButton;
        this.fabNoNew = fabNoNew;
        this.fabSuperLikeNew = fabSuperLikeNew;
        this.fabYesNew = fabYesNew;
        this.gem = gem;
        this.gemSpinBackground = gemSpinBackground;
        this.rtnToastLayout = rtnToastLayout;
        this.userRecycler = userRecycler;
    }

    public abstract void setViewModel(SwiperViewModel ViewModel);

    /**
     * Returns null if no model has been stored yet.
     */
    public SwiperViewModel getViewModel() {
        return mViewModel;
    }
}
