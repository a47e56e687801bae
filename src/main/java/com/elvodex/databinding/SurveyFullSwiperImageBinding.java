/*
 * Declares the three views and three variables of a layout binding, and leaves every setter to a
 * subclass. Each getter only returns its protected field, so it reads null until the subclass
 * setter stores a value. All the static inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.survey. The overloads without a component use DataBindingUtil's default component.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.aa.swipe.R;
import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.elvodex.interstitial.SurveyViewModel;

/**
 * Base of the bindings of survey_full_swiper_image (SurveyInterstitialBindingImpl): the views it finds and the variables it binds.
 */
public abstract class SurveyFullSwiperImageBinding extends ViewDataBinding {
    @NonNull
    public final Button view3;

    @NonNull
    public final ImageView view2;

    @NonNull
    public final ConstraintLayout view1;

    @Nullable
    protected SurveyViewModel mSurveyViewModel;

    @Nullable
    protected BaseImageLoader mImageLoader;

    @Nullable
    protected SwiperViewModel mSwiperViewModel;

    /**
     * The views arrive already cast from the subclass's mapBindings array. _localFieldCount sizes
     * the observable slots that the subclass may register.
     */
    protected SurveyFullSwiperImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button view3
            , ImageView view2
            , ConstraintLayout view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view3 = view3;
        this.view2 = view2;
        this.view1 = view1;
    }

    /**
     * Implementations are expected to store the value in mSurveyViewModel, because
     * getSurveyViewModel reads only that field.
     */
    public abstract void setSurveyViewModel(@Nullable SurveyViewModel surveyViewModel);

    @Nullable
    public SurveyViewModel getSurveyViewModel() {
        return mSurveyViewModel;
    }

    public abstract void setImageLoader(@Nullable BaseImageLoader imageLoader);

    @Nullable
    public BaseImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * Nothing here ties the swiper view model to the survey view model. Each has its own field and
     * its own setter.
     */
    public abstract void setSwiperViewModel(@Nullable SwiperViewModel swiperViewModel);

    @Nullable
    public SwiperViewModel getSwiperViewModel() {
        return mSwiperViewModel;
    }

    @NonNull
    public static SurveyFullSwiperImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SurveyFullSwiperImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // This inflates R.layout.survey and returns the result as this type. The component
        // argument is passed through untouched, so null stays null.
        return ViewDataBinding.<SurveyFullSwiperImageBinding>inflateInternal(inflater, R.layout.survey, root, attachToRoot, component);
    }

    @NonNull
    public static SurveyFullSwiperImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root belongs to no ViewGroup,
        // and the caller must attach it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
}
