/*
 * Holds the views of one survey answer row (an error icon and message, a radio-style answer label
 * and button image, and a free-text response field) together with four bound values: the answer
 * model and the error, response-visible and selected flags. The setters are abstract, so a
 * concrete subclass stores each value in its protected field and updates the views. The getters
 * only read those fields back.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer;

public abstract class BrandSurveyResponseBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView brandSurveyErrorIcon;
    @NonNull
    public final TextView brandSurveyRadioAnswer;
    @NonNull
    public final ImageView brandSurveyRadioButton;
    @NonNull
    public final EditText brandSurveyResponse;
    @NonNull
    public final TextView brandSurveyResponseError;
    /**
     * These boxed Booleans and the model start as null and stay null until the matching setter
     * runs, so callers of the getters must handle null.
     */
    protected Boolean mError;
    protected SurveyAnswer mModel;
    protected Boolean mResponseVisible;
    protected Boolean mSelected;
    
    /**
     * The superclass call must come first. The view references are then fixed for the binding's
     * life as final fields.
     */
    public BrandSurveyResponseBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView brandSurveyErrorIcon, final TextView brandSurveyRadioAnswer, final ImageView brandSurveyRadioButton, final EditText brandSurveyResponse, final TextView brandSurveyResponseError) {
        super(bindingComponent, root, localFieldCount);
        this.brandSurveyErrorIcon = brandSurveyErrorIcon;
        this.brandSurveyRadioAnswer = brandSurveyRadioAnswer;
        this.brandSurveyRadioButton = brandSurveyRadioButton;
        this.brandSurveyResponse = brandSurveyResponse;
        this.brandSurveyResponseError = brandSurveyResponseError;
    }
    
    /**
     * Returns whatever the subclass's setModel last stored, or null before any call.
     */
    public SurveyAnswer getModel() {
        return this.mModel;
    }
    
    public abstract void setError(final Boolean error);

    public Boolean getError() {
        return mError;
    }
    
    public abstract void setModel(final SurveyAnswer model);
    
    public abstract void setResponseVisible(final Boolean responseVisible);

    public Boolean getResponseVisible() {
        return mResponseVisible;
    }
    
    public abstract void setSelected(final Boolean selected);

    public Boolean getSelected() {
        return mSelected;
    }
}
