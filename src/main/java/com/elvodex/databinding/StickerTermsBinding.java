/*
 * Abstract binding for the sticker interstitial layout. The constructor fills eight final view
 * references once, and a concrete subclass implements the setters for the terms view model and the
 * gradient colors. The inflate pair creates the binding from
 * R.layout.fragment_sticker_interstitial, and the short overload forwards to the long one with
 * DataBindingUtil's default component.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.sticker.StickerInterstitialViewModel;
import com.aa.swipe.R;

public abstract class StickerTermsBinding extends ViewDataBinding {

	@NonNull
	public final ImageView headerImage;
	@NonNull
	public final Guideline horizontalGuideline;
	@NonNull
	public final TextView maybeLaterTextView;
	@NonNull
	public final ConstraintLayout rootContainer;
	@NonNull
	public final TextView stickerText;
	@NonNull
	public final TextView stickerTitle;
	@NonNull
	public final TextView stickerTitleProfileStickers;
	@NonNull
	public final Button termsAgreeButton;
    protected StickerInterstitialViewModel mViewModel;
    /**
     * Held as boxed Integer values; getGradientColors returns this same array reference, which is
     * null until it is assigned.
     */
    protected Integer[] mGradientColors;

	public StickerTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageView headerImage
			, Guideline horizontalGuideline
			, TextView maybeLaterTextView
			, ConstraintLayout rootContainer
			, TextView stickerText
			, TextView stickerTitle
			, TextView stickerTitleProfileStickers
			, Button termsAgreeButton
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.headerImage = headerImage;
		this.horizontalGuideline = horizontalGuideline;
		this.maybeLaterTextView = maybeLaterTextView;
		this.rootContainer = rootContainer;
		this.stickerText = stickerText;
		this.stickerTitle = stickerTitle;
		this.stickerTitleProfileStickers = stickerTitleProfileStickers;
		this.termsAgreeButton = termsAgreeButton;
	}

	public abstract void setTermsViewModel(StickerInterstitialViewModel termsViewModel);
	public abstract void setGradientColors(Integer[] gradientColors);

	public Integer[] getGradientColors() {
		return mGradientColors;
	}

	@NonNull
	public static StickerTermsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
		  boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static StickerTermsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
		  boolean attachToRoot, Object bindingComponent) {
		// inflateInternal builds the binding for that layout, and the cast throws
		// ClassCastException if it is not a StickerTermsBinding. attachToRoot has the usual
		// LayoutInflater meaning: when true, the inflated view is added to root.
		return (StickerTermsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sticker_interstitial, root, attachToRoot, bindingComponent);
	}
}
