/*
 * Abstract data-binding holder for a list item layout that exposes a check-mark ImageView and a
 * name TextView.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class DenominationsItemBinding extends androidx.databinding.ViewDataBinding {

	@NonNull
	public final ImageView denominationsCheckMark;
	@NonNull
	public final TextView denominationsNameTv;

	/**
	 * A concrete subclass locates both views in the root and passes them here, and the fields
	 * never change afterwards.
	 */
	public DenominationsItemBinding(Object bindingComponent, View root, int localFieldCount,
									   ImageView denominationsCheckMark,
									   TextView denominationsNameTv) {
		super(bindingComponent, root, localFieldCount);
		this.denominationsCheckMark = denominationsCheckMark;
		this.denominationsNameTv = denominationsNameTv;
	}
}
