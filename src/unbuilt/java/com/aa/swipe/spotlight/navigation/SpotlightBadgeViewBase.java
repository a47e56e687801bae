package com.aa.swipe.spotlight.navigation;

import android.content.Context;
import android.util.AttributeSet;

import pi.j_2;
import si.c_2;
import si.e_2;

/**
 * Each constructor injects, so injected fields are set before any subclass constructor body runs.
 */
public abstract class SpotlightBadgeViewBase extends androidx.appcompat.widget.AppCompatImageView implements c_2 {
  private j_2 componentManager;

  private boolean injected;

  public SpotlightBadgeViewBase(Context context) {
    super(context);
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

  /**
   * Built on the first call and then reused. The null check is not synchronized.
   */
  public final j_2 getComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public j_2 createComponentManager() {
    return new j_2(this, false);
  }

  public void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so a call that throws is never retried.
      injected = true;
      ((SpotlightBadgeViewComponent) generatedComponent()).injectSpotlightBadgeView((SpotlightBadgeView) e_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
