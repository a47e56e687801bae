/*
 * Abstract binding for a survey layout whose constructor sets five final views once: a button, a
 * full image and three text views. Concrete subclasses implement setImageLoader and
 * setSurveyViewModel, and only the image loader has a getter, which reads the protected
 * mImageLoader field.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.image.BaseImageLoader;
import com.elvodex.interstitial.SurveyViewModel;

public abstract class SurveyBinding3 extends ViewDataBinding {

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
    protected SurveyViewModel mViewModel;

	public SurveyBinding3(Object _bindingComponent, View _root, int _localFieldCount
			, Button button2
			, ImageView surveyFullImage
			, TextView surveyNegativeBtn
			, TextView textView12
			, TextView textView13
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.button2 = button2;
		this.surveyFullImage = surveyFullImage;
		this.surveyNegativeBtn = surveyNegativeBtn;
		this.textView12 = textView12;
		this.textView13 = textView13;
	}

	public abstract void setImageLoader(BaseImageLoader imageLoader);

	public BaseImageLoader getImageLoader() {
		// Returns null until the field is assigned.
		return mImageLoader;
	}
	/**
	 * No getter pairs with this setter; mViewModel can be read only from subclasses and this
	 * package.
	 */
	public abstract void setSurveyViewModel(SurveyViewModel surveyViewModel);
}
