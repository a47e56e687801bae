/*
 * Binds a survey interstitial card. It reads the SurveyContest from the survey view model's
 * StateFlow to set the button text, the container background and the image. Taps on the image and
 * on the button are both sent to a separate swiper view model as YesTapped. One dirty mask
 * combines state emissions (bit 1), a new swiper view model (2), a new image loader (4), a new
 * survey view model (8) and a full invalidation (16). executeBindings picks which views to refresh
 * by masking these bits.
 */
package com.elvodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.generated.callback.ClickCallback;
import com.aa.swipe.image.BaseImageLoader;
import com.elvodex.interstitial.SurveyImageBinder;
import com.elvodex.interstitial.SurveyInterstitialState;
import com.elvodex.interstitial.SurveyViewModel;
import com.aa.swipe.model.SurveyContest;
import com.aa.swipe.mvi.vm.MviViewModel;
import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.analytics.util.ViewExtensionsKt;

import kotlinx.coroutines.flow.StateFlow;

public class SurveyInterstitialBindingImpl extends SurveyFullSwiperImageBinding implements ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No ID table is used: slots 0 to 3 hold the root card and the three views handed to the
     * superclass.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final View.OnClickListener mCallback287;
    private final View.OnClickListener mCallback288;

    @NonNull
    private final CardView mboundView0;

    public SurveyInterstitialBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 4 slots, indexes 0 to 3, as used by the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onSurveyStateChanged((StateFlow) object, fieldId);
    }

    public final boolean onSurveyStateChanged(StateFlow<SurveyInterstitialState> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 falls inside the masks 29, 25 and 16, so a full invalidation refreshes the
            // text, the color, the listeners and the image.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setSurveyViewModel(SurveyViewModel surveyViewModel) {
        this.mSurveyViewModel = surveyViewModel;
        synchronized (this) {
            // Bit 8 makes the next pass move the StateFlow registration to the new survey view
            // model's flow.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setImageLoader(BaseImageLoader baseImageLoader) {
        this.mImageLoader = baseImageLoader;
        synchronized (this) {
            // Bit 4 is inside mask 29 but not 25, so a new loader reloads the image without
            // touching the text or the background.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setSwiperViewModel(SwiperViewModel swiperViewModel) {
        this.mSwiperViewModel = swiperViewModel;
        synchronized (this) {
            // Bit 2 is in none of the masks executeBindings checks; the click handler reads
            // mSwiperViewModel directly at tap time.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Id 1 is the image view2 and id 2 is the button view3; both dispatch the same YesTapped
        // action.
        if (sourceId == 1) {
            MviViewModel mviViewModel = this.mSwiperViewModel;
            if (mviViewModel != null) {
                mviViewModel.dispatch(SwiperAction.YesTapped.INSTANCE);
                return;
            }
            return;
        }
        if (sourceId == 2) {
            MviViewModel mviViewModel2 = this.mSwiperViewModel;
            if (mviViewModel2 != null) {
                mviViewModel2.dispatch(SwiperAction.YesTapped.INSTANCE);
            }
        }
    }

    @Override
    public void executeBindings() {
        StateFlow stateFlow;
        long dirtyFlags;
        String ctaText;
        BaseImageLoader baseImageLoader;
        String backgroundColor;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseImageLoader baseImageLoader2 = this.mImageLoader;
        MviViewModel mviViewModel = this.mSurveyViewModel;
        // 29 combines bits 16, 8, 4 and 1. For example, after only setImageLoader the dirty value
        // is 4: 4 & 29 = 4 reloads the image, while 4 & 25 = 0 skips the text and color.
        long surveyDirty = dirtyFlags & 29;
        String imageUrl = null;
        if (surveyDirty != 0) {
            if (mviViewModel != null) {
                stateFlow = mviViewModel.getState();
            } else {
                stateFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            SurveyInterstitialState state = stateFlow != null ? (SurveyInterstitialState) stateFlow.getValue() : null;
            SurveyContest contest = state != null ? state.getSurveyContest() : null;
            // The text and color are taken only when bit 1, 8 or 16 is set; a missing state or
            // contest leaves both null.
            if ((dirtyFlags & 25) == 0 || contest == null) {
                baseImageLoader = baseImageLoader2;
                ctaText = null;
                backgroundColor = null;
            } else {
                ctaText = contest.getCtaText();
                backgroundColor = contest.getBackgroundColor();
                baseImageLoader = baseImageLoader2;
            }
            // The image URL is read on any survey-dirty pass, including a loader-only change, so
            // the image can be reloaded with the new loader.
            if (contest != null) {
                imageUrl = contest.getImageURL();
            }
        } else {
            baseImageLoader = baseImageLoader2;
            ctaText = null;
            backgroundColor = null;
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.view3, ctaText);
            ConstraintLayout constraintLayout = this.view1;
            // The color resource is converted to a drawable and passed as the default to
            // setBackgroundColorOrDefault, alongside the contest's color string.
            ViewExtensionsKt.setBackgroundColorOrDefault(constraintLayout, backgroundColor, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(constraintLayout, 2131101249)));
        }
        if ((dirtyFlags & 16) != 0) {
            this.view3.setOnClickListener(this.mCallback288);
            this.view2.setOnClickListener(this.mCallback287);
        }
        if (surveyDirty != 0) {
            // When the state or contest is missing, imageUrl is null here and is still passed to
            // loadSurveyImage.
            SurveyImageBinder.loadSurveyImage(this.view2, imageUrl, baseImageLoader);
        }
    }

    private SurveyInterstitialBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // localFieldCount 1 reserves the single slot for the observed survey StateFlow.
        super(dataBindingComponent, view, 1, (Button) bindings[3], (ImageView) bindings[2], (ConstraintLayout) bindings[1]);
        // All bits set until invalidateAll, called at the end of this constructor, replaces the
        // value with 16.
        this.mDirtyFlags = -1L;
        this.view3.setTag(null);
        CardView cardView = (CardView) bindings[0];
        this.mboundView0 = cardView;
        cardView.setTag(null);
        this.view2.setTag(null);
        this.view1.setTag(null);
        setRootTag(view);
        this.mCallback287 = new ClickCallback(this, 1);
        this.mCallback288 = new ClickCallback(this, 2);
        invalidateAll();
    }
}
