/*
 * Declares the binding for the swipe navigation item: it holds the navSwipe image view and a
 * NavViewModel that concrete subclasses store through setNavViewModel. Its inflate helpers build
 * the nav_item_swiper layout through the data binding library.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.nav.NavViewModel;

public abstract class NavSwipeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView navSwipe;

  protected NavViewModel mNavViewModel;

  public NavSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView navSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navSwipe = navSwipe;
  }

  @NonNull
  public static NavSwipeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavSwipeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Attaches the inflated view to root only when attachToRoot is true, following LayoutInflater.
    return ViewDataBinding.<NavSwipeBinding>inflateInternal(inflater, R.layout.nav_item_swiper, root, attachToRoot, component);
  }

  public abstract void setNavViewModel(NavViewModel navViewModel);

  public NavViewModel getNavViewModel() {
    // Returns null until a model has been stored in the field.
    return mNavViewModel;
  }
}
