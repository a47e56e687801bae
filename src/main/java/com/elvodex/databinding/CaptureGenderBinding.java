/*
 * Abstract binding for the content_capture_gender layout. It exposes a RadioGroup and a prompt
 * TextView plus a CaptureGenderViewModel variable. Subclasses implement setViewModel, and the
 * inflate methods create the concrete instance through the data binding library.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel;

public abstract class CaptureGenderBinding extends ViewDataBinding {

	// views
	@NonNull
	public final RadioGroup captureSelfGenderRadioGroup;

	@NonNull
	public final TextView prompt;

	// variables
	protected CaptureGenderViewModel mViewModel;

	// methods
	public abstract void setViewModel(@Nullable CaptureGenderViewModel viewModel);

	public CaptureGenderViewModel getViewModel() {
		// Returns null until a subclass stores a view model in mViewModel.
		return mViewModel;
	}

	/**
	 * The library passes in views it has already located; both fields are final, so this binding
	 * keeps the same view objects for its whole life.
	 */
	public CaptureGenderBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup captureSelfGenderRadioGroup, TextView prompt) {
		super(_bindingComponent, _root, _localFieldCount);
		this.captureSelfGenderRadioGroup = captureSelfGenderRadioGroup;
		this.prompt = prompt;
	}

	@NonNull
	public static CaptureGenderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Uses DataBindingUtil's default component, so this is the usual entry point.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static CaptureGenderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object _bindingComponent) {
		// The cast assumes the library maps content_capture_gender to a CaptureGenderBinding
		// subclass; otherwise it throws ClassCastException.
		return (CaptureGenderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_capture_gender, root, attachToRoot, _bindingComponent);
	}
}
