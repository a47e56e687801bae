/*
 * Abstract binding for the back-to-top item that holds a swiper view model; the subclass
 * implements setViewModel and reads the stored field when a click arrives.
 */
package com.elvodex.databinding;

import android.view.View;

public abstract class ItemBackToTopLayoutTwoBinding extends androidx.databinding.ViewDataBinding {

	protected com.aa.swipe.swiper.viewmodel.SwiperViewModel mViewModel;

	public ItemBackToTopLayoutTwoBinding(Object bindingComponent, View root, int localFieldCount
	) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setViewModel(com.aa.swipe.swiper.viewmodel.SwiperViewModel viewModel);

	public com.aa.swipe.swiper.viewmodel.SwiperViewModel getViewModel() {
		return mViewModel;
	}
}
