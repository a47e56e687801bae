/*
 * Holds typed references to the views of a rate-limit card layout, plus the view model variable
 * that a concrete subclass binds. The views form a countdown area and two similar rows, community
 * and pym, each with a container, an icon, a header and subtext. The class does no binding itself:
 * the subclass passes in the views it found during inflation and implements setViewModel.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.ui.countdowntextview.CountDownTextView;
import com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel;

public abstract class RateLimitCardBinding extends ViewDataBinding {

    /**
     * Assigned only through the subclass's setViewModel; getViewModel returns it as is, so it is
     * null until a model is set.
     */
    protected RateLimitCardViewModel mViewModel;

    @NonNull
    public final ConstraintLayout communityContainer;

    @NonNull
    public final ImageView communityIcon;

    @NonNull
    public final LinearLayout communityTextContainer;

    @NonNull
    public final TextView communityTextHeader;

    @NonNull
    public final TextView communityTextSubtext;

    @NonNull
    public final ImageView communityUsdBadge;

    @NonNull
    public final ConstraintLayout pymContainer;

    @NonNull
    public final ImageView pymIcon;

    @NonNull
    public final TextView pymTextHeader;

    @NonNull
    public final TextView pymTextSubtext;

    @NonNull
    public final TextView rateCardLimitWhileWaiting;

    @NonNull
    public final CountDownTextView rateLimitCardCountdown;

    @NonNull
    public final ConstraintLayout rateLimitCardCountdownContainer;

    @NonNull
    public final TextView rateLimitCardCountdownText;

    @NonNull
    public final ImageView rateLimitCardSeeking;

    @NonNull
    public final TextView rateLimitCardSubtext;

    @NonNull
    public final TextView rateLimitCardText;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Each concrete binding supplies the body; callers set the model here instead of writing
     * mViewModel, and null is accepted.
     */
    public abstract void setViewModel(@Nullable RateLimitCardViewModel mViewModel);

    public RateLimitCardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stores each view argument unchanged in the matching final field. localFieldCount goes to
     * ViewDataBinding, which uses it to size its table of observed fields. The argument order must
     * match the field list, because adjacent parameters share types such as TextView and
     * ImageView, and a swap would still compile.
     */
    public RateLimitCardBinding(Object obj, View view, int localFieldCount, ConstraintLayout communityContainer, ImageView communityIcon, LinearLayout communityTextContainer, TextView communityTextHeader, TextView communityTextSubtext, ImageView communityUsdBadge, ConstraintLayout pymContainer, ImageView pymIcon, TextView pymTextHeader, TextView pymTextSubtext, TextView rateCardLimitWhileWaiting, CountDownTextView rateLimitCardCountdown, ConstraintLayout rateLimitCardCountdownContainer, TextView rateLimitCardCountdownText, ImageView rateLimitCardSeeking, TextView rateLimitCardSubtext, TextView rateLimitCardText, ConstraintLayout root) {
        super(obj, view, localFieldCount);
        this.communityContainer = communityContainer;
        this.communityIcon = communityIcon;
        this.communityTextContainer = communityTextContainer;
        this.communityTextHeader = communityTextHeader;
        this.communityTextSubtext = communityTextSubtext;
        this.communityUsdBadge = communityUsdBadge;
        this.pymContainer = pymContainer;
        this.pymIcon = pymIcon;
        this.pymTextHeader = pymTextHeader;
        this.pymTextSubtext = pymTextSubtext;
        this.rateCardLimitWhileWaiting = rateCardLimitWhileWaiting;
        this.rateLimitCardCountdown = rateLimitCardCountdown;
        this.rateLimitCardCountdownContainer = rateLimitCardCountdownContainer;
        this.rateLimitCardCountdownText = rateLimitCardCountdownText;
        this.rateLimitCardSeeking = rateLimitCardSeeking;
        this.rateLimitCardSubtext = rateLimitCardSubtext;
        this.rateLimitCardText = rateLimitCardText;
        // This field is separate from ViewDataBinding.getRoot(), which returns the view passed to
        // super rather than this argument.
        this.root = root;
    }
}
