/*
 * Abstract base binding for a survey screen layout: it holds references to ten views and the
 * BrandSurveyViewModel the layout binds against. The ten views run from a CoordinatorLayout root
 * down to a RecyclerView, question and error text, a continue button and a skip text. A concrete
 * subclass supplies the views through the constructor and implements setBrandSurveyViewModel.
 * getBrandSurveyViewModel reads back mBrandSurveyViewModel, which this class never assigns itself,
 * so it stays null until a subclass stores a model.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.onboarding.survey.vm.BrandSurveyViewModel;

public abstract class BrandSurveyBinding extends ViewDataBinding {
    @NonNull
    public final Button brandSurveyContinueButton;
    @NonNull
    public final TextView brandSurveyError;
    @NonNull
    public final TextView brandSurveyQuestion;
    @NonNull
    public final RecyclerView brandSurveyRecycler;
    @NonNull
    public final ConstraintLayout brandSurveyRoot;
    @NonNull
    public final NestedScrollView brandSurveyScrollview;
    @NonNull
    public final TextView brandSurveySkipButton;
    @NonNull
    public final ConstraintLayout errorLayout;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CoordinatorLayout surveyRoot;
    /**
     * Protected so a subclass can assign it from its setter; null until then.
     */
    protected BrandSurveyViewModel mBrandSurveyViewModel;

    /**
     * The three leading arguments go straight to ViewDataBinding, and _localFieldCount is the
     * number of observable fields the subclass tracks. Each view argument is stored exactly as
     * passed.
     */
    public BrandSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button brandSurveyContinueButton, TextView brandSurveyError, TextView brandSurveyQuestion, RecyclerView brandSurveyRecycler, ConstraintLayout brandSurveyRoot, NestedScrollView brandSurveyScrollview, TextView brandSurveySkipButton, ConstraintLayout errorLayout, ConstraintLayout root, CoordinatorLayout surveyRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandSurveyContinueButton = brandSurveyContinueButton;
        this.brandSurveyError = brandSurveyError;
        this.brandSurveyQuestion = brandSurveyQuestion;
        this.brandSurveyRecycler = brandSurveyRecycler;
        this.brandSurveyRoot = brandSurveyRoot;
        this.brandSurveyScrollview = brandSurveyScrollview;
        this.brandSurveySkipButton = brandSurveySkipButton;
        this.errorLayout = errorLayout;
        this.root = root;
        this.surveyRoot = surveyRoot;
    }

    /**
     * Declared here so callers can set the model through this base type without knowing the
     * concrete subclass.
     */
    public abstract void setBrandSurveyViewModel(
             BrandSurveyViewModel BrandSurveyViewModel);

    /**
     * Returns the last model a subclass stored, or null if none was stored.
     */
    public BrandSurveyViewModel getBrandSurveyViewModel() {
        return mBrandSurveyViewModel;
    }

}
