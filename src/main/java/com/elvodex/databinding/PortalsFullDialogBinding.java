/*
 * Declares the survey dialog's five bound views and its two variables, a SurveyViewModel and a
 * BaseImageLoader, and leaves both setters to a subclass. inflate uses the default component and
 * calls inflateInternal on portals_full_dialog, and returns the result as this type, so that
 * layout must produce a subclass of it.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.image.BaseImageLoader;
import com.elvodex.interstitial.SurveyViewModel;

/**
 * Binding base of portals_full_dialog (PortalsSurveyScreen's full-screen survey): the survey dialog's
 * views (as SurveyBinding holds them) and the variables vm and imageLoader the screen sets.
 */
public abstract class PortalsFullDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button button2;
    @NonNull
    public final ImageView surveyFullImage;
    @NonNull
    public final TextView surveyNegativeBtn;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    protected BaseImageLoader mImageLoader;
    protected SurveyViewModel mVm;

    /**
     * The views arrive already found by the subclass's mapBindings, and this constructor only
     * stores them. _localFieldCount tells the base class how many observable slots to reserve.
     */
    public PortalsFullDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button2,
            ImageView surveyFullImage, TextView surveyNegativeBtn, TextView textView12, TextView textView13) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button2 = button2;
        this.surveyFullImage = surveyFullImage;
        this.surveyNegativeBtn = surveyNegativeBtn;
        this.textView12 = textView12;
        this.textView13 = textView13;
    }

    public abstract void setVm(@Nullable SurveyViewModel vm);

    /**
     * Returns the value last stored in mVm, which is null until a subclass stores one.
     */
    @Nullable
    public SurveyViewModel getVm() {
        return mVm;
    }

    public abstract void setImageLoader(@Nullable BaseImageLoader imageLoader);

    /**
     * Returns the value last stored in mImageLoader, which is null until a subclass stores one.
     */
    @Nullable
    public BaseImageLoader getImageLoader() {
        return mImageLoader;
    }

    @NonNull
    public static PortalsFullDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.portals_full_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
