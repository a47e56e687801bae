/*
 * Binds a navigation item, made of an image and a badge counter text, to a NavViewModel and
 * inflates it from the nav_item_swly layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates that layout and casts the result to this type;
 * the shorter overload supplies the default binding component. Subclasses implement
 * setNavViewModel and store the model in mNavViewModel, which getNavViewModel returns.
 */
package com.elvodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;
import com.aa.swipe.nav.NavViewModel;

public abstract class NavSwlyBinding extends androidx.databinding.ViewDataBinding {

  protected NavViewModel mNavViewModel;

    @NonNull
    public final ImageView navSwly;

    @NonNull
    public final TextView swlyBadgeCounter;

  public NavSwlyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView navSwly, TextView swlyBadgeCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navSwly = navSwly;
    this.swlyBadgeCounter = swlyBadgeCounter;
  }

  public abstract void setNavViewModel(@Nullable NavViewModel navViewModel);

  public NavViewModel getNavViewModel() {
    return mNavViewModel;
  }

  @NonNull
  public static NavSwlyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form always passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater.inflate, attachToRoot true adds the inflated view to root, while false
   * uses root only for layout parameters.
   */
  @NonNull
  @Deprecated
  public static NavSwlyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (NavSwlyBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.nav_item_swly, root, attachToRoot, component);
  }

}
