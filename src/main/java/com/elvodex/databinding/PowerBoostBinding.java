/*
 * Abstract binding whose only view is a power-boost swiper card. Instances come from the inflate
 * methods, which build R.layout.power_boost_swiper_card_layout through ViewDataBinding and cast
 * the result.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.boost.ui.swipercard.PowerBoostSwiperCardView;

public abstract class PowerBoostBinding extends ViewDataBinding {

	@NonNull
	public final PowerBoostSwiperCardView powerBoostSwiperCard;

	public PowerBoostBinding(Object _bindingComponent, View _root, int _localFieldCount
			, PowerBoostSwiperCardView powerBoostSwiperCard
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.powerBoostSwiperCard = powerBoostSwiperCard;
	}

	@NonNull
	public static PowerBoostBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
		  boolean attachToRoot) {
		// Delegates with DataBindingUtil's default component, so callers need not pass one.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static PowerBoostBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
		  boolean attachToRoot, Object bindingComponent) {
		// The cast throws ClassCastException if the binding produced for that layout is not a
		// PowerBoostBinding.
		return (PowerBoostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.power_boost_swiper_card_layout, root, attachToRoot, bindingComponent);
	}
}
