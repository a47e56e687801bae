/*
 * Base image view that fills SpotlightBadgeView's injected fields from a view-level Hilt component
 * as soon as the view is built. Each constructor runs the superclass first, then
 * injectIfNecessary, which gets the component through a lazily made ViewComponentManager and
 * passes this view to it once.
 */
package com.aa.swipe.spotlight.navigation;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SpotlightBadgeViewBase extends androidx.appcompat.widget.AppCompatImageView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  public SpotlightBadgeViewBase(Context context) {
    super(context);
    // Injection runs after super(), so overridden methods called from the superclass constructor
    // still see unset injected fields.
    injectIfNecessary();
  }

  public SpotlightBadgeViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectIfNecessary();
  }

  public SpotlightBadgeViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    injectIfNecessary();
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so an injection that throws is never retried.
      injected = true;
      ((SpotlightBadgeViewComponent) generatedComponent()).injectSpotlightBadgeView((SpotlightBadgeView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
