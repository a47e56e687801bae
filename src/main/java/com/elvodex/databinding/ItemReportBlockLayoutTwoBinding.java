/*
 * Declares the abstract binding for a report and block card. It holds the five views that the
 * implementation passes in, and three variables. Each getter returns the field its setter last
 * assigned. The setters are abstract, so the subclass can mark dirty bits and request a rebind.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.model.User;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

import app.feed.items.ReportBlockItem;

public abstract class ItemReportBlockLayoutTwoBinding extends ViewDataBinding {

	// views
	@NonNull
	public final TextView backToTop;

	@NonNull
	public final TextView block;

	@NonNull
	public final View divider1;

	@NonNull
	public final View divider2;

	@NonNull
	public final TextView report;

	// variables
	protected ReportBlockItem mReportBlockItem;

	/**
	 * This field and mViewModel are written by the subclass setters and read when a tap happens.
	 */
	protected User mUser;

	protected SwiperViewModel mViewModel;

	// methods
	public abstract void setReportBlockItem(@Nullable ReportBlockItem reportBlockItem);

	public ReportBlockItem getReportBlockItem() {
		return mReportBlockItem;
	}

	public abstract void setUser(@Nullable User user);

	public User getUser() {
		return mUser;
	}

	public abstract void setViewModel(@Nullable SwiperViewModel viewModel);

	public SwiperViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * The views are stored exactly as passed, and _localFieldCount goes to ViewDataBinding
	 * unchanged.
	 */
	public ItemReportBlockLayoutTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backToTop, TextView block, View divider1, View divider2, TextView report) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backToTop = backToTop;
		this.block = block;
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.report = report;
	}
}
