/*
 * Gives typed access to every bound view of the fragment_swiper layout: swipe action buttons,
 * bottom-bar icons, tooltips, empty, paused and loading states, the pager and its intercept view.
 * It also declares slots for the data the layout binds: a SwiperViewModel, a
 * RateLimitCardViewModel, an advanced-filter list and several Boolean flags. Callers get an
 * instance from inflate, then push data in through the abstract setters. The concrete subclass
 * stores each value in its protected field and rebinds. The getters here only read those fields
 * back, so each one returns null until its setter has run.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.advancedfilters.AdvancedFilterModel;

import com.aa.swipe.R;
import com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltip;
import com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltip2;
import com.aa.swipe.swiper.view.advancedfilter.AdvancedFilterTabsView;
import com.aa.swipe.swiper.view.intercept.SwiperInterceptView;
import com.aa.swipe.swiper.view.pager.SwiperPager;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlinx.collections.immutable.ImmutableList;

public abstract class SwiperFragmentBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so a binding keeps pointing at one
     * inflated layout for its whole life.
     */
    @NonNull
    public final AdvancedFilterTabsView advancedFiltersTab;

    @NonNull
    public final CircleImageView boostIconBottomBar;

    @NonNull
    public final FrameLayout contextualContainer;

    @NonNull
    public final CircleImageView fabLikeContextual;

    @NonNull
    public final ConstraintLayout fabLikeContextualContainer;

    @NonNull
    public final CircleImageView fabNoNew;

    @NonNull
    public final CircleImageView fabSuperLikeNew;

    @NonNull
    public final CircleImageView fabYesBackground;

    @NonNull
    public final ConstraintLayout fabYesNew;

    @NonNull
    public final ConstraintLayout fabYuzuNotesContextualContainer;

    @NonNull
    public final FrameLayout fredBob;

    @NonNull
    public final FrameLayout leftContextualButton;

    @NonNull
    public final LinearLayout loading;

    @NonNull
    public final ImageView noMatchesImageview;

    @NonNull
    public final TextView noMatchesTitle;

    @NonNull
    public final MaterialCardView noResults;

    @NonNull
    public final CircleImageView notesIconBottomBar;

    @NonNull
    public final CircleImageView notesYuzuIconBottomBar;

    @NonNull
    public final MaterialCardView pausedLayout;

    @NonNull
    public final CircleImageView rewind;

    @NonNull
    public final ImageView startSwipingIcon;

    @NonNull
    public final TextView startSwipingPrompt;

    @NonNull
    public final TextView startSwipingSubprompt;

    @NonNull
    public final SuperLikesTooltip superLikeTooltipLayout;

    @NonNull
    public final SuperLikesTooltip2 superLikeTooltipLayoutNew;

    /**
     * The intercept view and the pager are held side by side. How touches pass between them is
     * decided in their own classes, not here.
     */
    @NonNull
    public final SwiperInterceptView swiperIntercept;

    @NonNull
    public final SwiperPager swiperPager;

    @NonNull
    public final MaterialCardView swiperYuzuTutorial;

    @NonNull
    public final ImageView swiperYuzuTutorialCardMask;

    @NonNull
    public final Button turnOnVisibility;

    /**
     * Every bound data field is protected and assigned only by the subclass's setters, never in
     * this class.
     */
    protected ImmutableList<AdvancedFilterModel> mAdvancedFilters;

    /**
     * The flags are Boolean objects, not primitives, so each one can be null as well as true or
     * false. Callers of the getters must allow for null before unboxing.
     */
    protected Boolean mContextualMenusEnabled;

    protected Boolean mContextualMenusNotesYuzuEnabled;

    protected Boolean mIsUserCard;

    protected Boolean mNotesIconBottomBarVisibile;

    protected RateLimitCardViewModel mRateLimitCardViewModel;

    protected Boolean mSwiperYuzuTutorialVisible;

    protected SwiperViewModel mViewModel;

    /**
     * The views arrive in the same alphabetical order as the fields and are stored as given. A
     * caller who swaps two views of the same type, for example fabNoNew and rewind, gets no error,
     * only the wrong fields.
     */
    public SwiperFragmentBinding(Object obj, View view, int localFieldCount,
                                 AdvancedFilterTabsView advancedFiltersTab, CircleImageView boostIconBottomBar, FrameLayout contextualContainer, CircleImageView fabLikeContextual,
                                 ConstraintLayout fabLikeContextualContainer, CircleImageView fabNoNew, CircleImageView fabSuperLikeNew, CircleImageView fabYesBackground,
                                 ConstraintLayout fabYesNew, ConstraintLayout fabYuzuNotesContextualContainer, FrameLayout fredBob, FrameLayout leftContextualButton,
                                 LinearLayout loading, ImageView noMatchesImageview, TextView noMatchesTitle, MaterialCardView noResults, CircleImageView notesIconBottomBar,
                                 CircleImageView notesYuzuIconBottomBar, MaterialCardView pausedLayout, CircleImageView rewind, ImageView startSwipingIcon,
                                 TextView startSwipingPrompt, TextView startSwipingSubprompt, SuperLikesTooltip superLikeTooltipLayout, SuperLikesTooltip2 superLikeTooltipLayoutNew,
                                 SwiperInterceptView swiperIntercept, SwiperPager swiperPager, MaterialCardView swiperYuzuTutorial, ImageView swiperYuzuTutorialCardMask, Button turnOnVisibility) {
        super(obj, view, localFieldCount);
        this.advancedFiltersTab = advancedFiltersTab;
        this.boostIconBottomBar = boostIconBottomBar;
        this.contextualContainer = contextualContainer;
        this.fabLikeContextual = fabLikeContextual;
        this.fabLikeContextualContainer = fabLikeContextualContainer;
        this.fabNoNew = fabNoNew;
        this.fabSuperLikeNew = fabSuperLikeNew;
        this.fabYesBackground = fabYesBackground;
        this.fabYesNew = fabYesNew;
        this.fabYuzuNotesContextualContainer = fabYuzuNotesContextualContainer;
        this.fredBob = fredBob;
        this.leftContextualButton = leftContextualButton;
        this.loading = loading;
        this.noMatchesImageview = noMatchesImageview;
        this.noMatchesTitle = noMatchesTitle;
        this.noResults = noResults;
        this.notesIconBottomBar = notesIconBottomBar;
        this.notesYuzuIconBottomBar = notesYuzuIconBottomBar;
        this.pausedLayout = pausedLayout;
        this.rewind = rewind;
        this.startSwipingIcon = startSwipingIcon;
        this.startSwipingPrompt = startSwipingPrompt;
        this.startSwipingSubprompt = startSwipingSubprompt;
        this.superLikeTooltipLayout = superLikeTooltipLayout;
        this.superLikeTooltipLayoutNew = superLikeTooltipLayoutNew;
        this.swiperIntercept = swiperIntercept;
        this.swiperPager = swiperPager;
        this.swiperYuzuTutorial = swiperYuzuTutorial;
        this.swiperYuzuTutorialCardMask = swiperYuzuTutorialCardMask;
        this.turnOnVisibility = turnOnVisibility;
    }

    @NonNull
    public static SwiperFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewgroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewgroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SwiperFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewgroup, boolean attachToRoot, Object bindingComponent) {
        return (SwiperFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_swiper, viewgroup, attachToRoot, bindingComponent);
    }

    /**
     * Returns the value last stored by setContextualMenusEnabled, or null if it was never called.
     */
    public Boolean getContextualMenusEnabled() {
        return mContextualMenusEnabled;
    }

    public Boolean getContextualMenusNotesYuzuEnabled() {
        return mContextualMenusNotesYuzuEnabled;
    }

    /**
     * The list is immutable, so when the filters change a new list must be passed in rather than
     * editing the old one.
     */
    public abstract void setAdvancedFilters(ImmutableList<AdvancedFilterModel> advancedFilters);

    public ImmutableList<AdvancedFilterModel> getAdvancedFilters() {
        return mAdvancedFilters;
    }

    /**
     * Each abstract setter is implemented by the subclass, which decides how a null value is
     * treated.
     */
    public abstract void setContextualMenusEnabled(Boolean contextualMenusEnabled);

    public abstract void setContextualMenusNotesYuzuEnabled(Boolean contextualMenusNotesYuzuEnabled);

    /**
     * The field read by getIsUserCard is written only through this setter's implementation.
     */
    public abstract void setIsUserCard(Boolean isUserCard);

    public Boolean getIsUserCard() {
        return mIsUserCard;
    }

    /**
     * Sets the flag read back by getNotesIconBottomBarVisibile, spelled as it stands.
     */
    public abstract void setNotesIconBottomBarVisibile(Boolean notesIconBottomBarVisibile);

    public Boolean getNotesIconBottomBarVisibile() {
        return mNotesIconBottomBarVisibile;
    }

    /**
     * A second view model held next to mViewModel. Each is set independently, so one may be
     * present while the other is null.
     */
    public abstract void setRateLimitCardViewModel(RateLimitCardViewModel rateLimitCardViewModel);

    public RateLimitCardViewModel getRateLimitCardViewModel() {
        return mRateLimitCardViewModel;
    }

    public abstract void setViewModel(SwiperViewModel viewModel);

    /**
     * Returns null until setViewModel has been called with a model.
     */
    public SwiperViewModel getViewModel() {
        return mViewModel;
    }
}
