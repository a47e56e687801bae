/*
 * Abstract binding holding three variables for a report/block feed row: the item, a User and a
 * SwiperViewModel. Each has a getter here, while a subclass implements the setters. No views are
 * exposed as fields.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aa.swipe.model.User;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import app.feed.items.ReportBlockItem;

public abstract class ReportBlockBinding extends ViewDataBinding {
  /**
   * Protected so subclass setters can store values that the getters return.
   */
  protected ReportBlockItem mReportBlockItem;

  protected User mUser;

  protected SwiperViewModel mViewModel;

  public ReportBlockBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setReportBlockItem(ReportBlockItem reportBlockItem);

  public ReportBlockItem getReportBlockItem() {
    return mReportBlockItem;
  }

  public abstract void setUser(User user);

  public User getUser() {
    return mUser;
  }

  public abstract void setViewModel(SwiperViewModel swiperViewModel);

  public SwiperViewModel getViewModel() {
    return mViewModel;
  }
}
