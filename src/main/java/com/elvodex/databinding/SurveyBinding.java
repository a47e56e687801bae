/*
 * Base class for a data-binding layout with a Button, an ImageView and three text views. The
 * constructor forwards the binding component, root and observable-field count to ViewDataBinding
 * and stores each view. The image loader and SurveyViewModel are bound variables whose abstract
 * setters a subclass implements by writing the protected fields the getters return.
 */
package com.elvodex.databinding;

import android.view.View;

import com.aa.swipe.image.BaseImageLoader;
import com.elvodex.interstitial.SurveyViewModel;

public abstract class SurveyBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.Button button2;
    @androidx.annotation.NonNull
    public final android.widget.ImageView surveyFullImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView surveyNegativeBtn;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView12;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView13;
    // variables
    protected BaseImageLoader mImageLoader;
    /**
     * Both variables stay null until the subclass setters run, so getImageLoader and getViewModel
     * can return null.
     */
    protected SurveyViewModel mViewModel;

    public SurveyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button2
        , android.widget.ImageView surveyFullImage
        , android.widget.TextView surveyNegativeBtn
        , android.widget.TextView textView12
        , android.widget.TextView textView13
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button2 = button2;
        this.surveyFullImage = surveyFullImage;
        this.surveyNegativeBtn = surveyNegativeBtn;
        this.textView12 = textView12;
        this.textView13 = textView13;
    }
    /**
     * Declared nullable; the subclass decides how a null loader is handled.
     */
    public abstract void setImageLoader(@androidx.annotation.Nullable BaseImageLoader ImageLoader);

    public BaseImageLoader getImageLoader() {
        return mImageLoader;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable SurveyViewModel ViewModel);

    public SurveyViewModel getViewModel() {
        return mViewModel;
    }
}
