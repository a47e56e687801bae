/*
 * Exposes the four views of a photo pager card, including a ViewPager2 and its indicator row,
 * together with three variables: a swiper view model, a photo item and a user. Values enter
 * through the abstract setters that subclasses implement, and the getters only return the stored
 * fields. No inflate helpers are declared here.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aa.swipe.model.User;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

import app.feed.items.PhotoPagerItem;

public abstract class ProfilePhotosBinding extends ViewDataBinding {
  protected SwiperViewModel mViewModel;

  protected PhotoPagerItem mPhotoItem;

  /**
   * No getter or setter for this field appears in this class.
   */
  protected User mUser;

  @NonNull
  public final ImageView expandPhotoIcon;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ViewPager2 profilePhotosPager;

  @NonNull
  public final CardView profilePhotosPagerRoot;

  /**
   * Views are stored in the order given; the base class receives the root and the observed field
   * count.
   */
  public ProfilePhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandPhotoIcon, LinearLayout indicatorLayout, ViewPager2 profilePhotosPager,
      CardView profilePhotosPagerRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandPhotoIcon = expandPhotoIcon;
    this.indicatorLayout = indicatorLayout;
    this.profilePhotosPager = profilePhotosPager;
    this.profilePhotosPagerRoot = profilePhotosPagerRoot;
  }

  public abstract void setViewModel(SwiperViewModel viewModel);

  public SwiperViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * getPhotoItem returns mPhotoItem, which is null until something assigns it.
   */
  public abstract void setPhotoItem(PhotoPagerItem photoItem);

  public PhotoPagerItem getPhotoItem() {
    return mPhotoItem;
  }
}
