/*
 * Abstract binding that holds the one TextView of the bubble_label layout and a label string. A
 * concrete subclass must supply setLabel, and the static inflate methods build the instance
 * through the data binding library.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

public abstract class AboutMeBinding extends ViewDataBinding {

	// views
	@NonNull
	public final TextView aboutMeTextview;

	// variables
	protected String mLabel;

	// methods
	public abstract void setLabel(@Nullable String label);

	public String getLabel() {
		// Returns null until a subclass stores a value in mLabel.
		return mLabel;
	}

	public AboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView aboutMeTextview) {
		super(_bindingComponent, _root, _localFieldCount);
		this.aboutMeTextview = aboutMeTextview;
	}

	@NonNull
	public static AboutMeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Uses DataBindingUtil's default component, so this three-argument form is the usual entry
		// point.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static AboutMeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object _bindingComponent) {
		// The cast assumes the library maps bubble_label to an AboutMeBinding subclass; otherwise
		// it throws ClassCastException.
		return (AboutMeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bubble_label, root, attachToRoot, _bindingComponent);
	}
}
