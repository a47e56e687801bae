/*
 * Injects a FrameLayout subclass while it is being constructed. Each of the four constructors
 * calls inject(), which calls generatedComponent(). That call builds a ViewComponentManager on
 * first use, treats the resulting component as a UserCircleImageViewInjector, and passes this
 * object to it cast to UserCircleImageView.
 */
package com.aa.swipe.ui.user;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ComponentFrameLayout
    extends FrameLayout
    implements GeneratedComponentManagerHolder {
  /**
   * Stays null until componentManager() first runs. Because every constructor calls inject(), the
   * manager, and any createComponentManager override, is created before a subclass constructor
   * body runs.
   */
  private ViewComponentManager componentManager;
  /**
   * Set to true before the injector is called and never cleared, so any later call to the public
   * inject() does nothing.
   */
  private boolean injected;

  public ComponentFrameLayout(Context context) {
    super(context);
    inject();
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

    public void inject() {
    if (!injected) {
      injected = true;
      ((UserCircleImageViewInjector)generatedComponent()).inject((UserCircleImageView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ComponentFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public ComponentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @TargetApi(21)
  public ComponentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }
}
