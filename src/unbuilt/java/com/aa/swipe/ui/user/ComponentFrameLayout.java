package com.aa.swipe.ui.user;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pi.j_2;

import si.c_2;
import si.e_2;

/**
 * Every constructor calls inject(), so fields are set before a subclass constructor body runs.
 * Subclass field initializers run after super returns and would overwrite an injected value.
 */
public abstract class ComponentFrameLayout
    extends FrameLayout
    implements c_2 {
  /**
   * Created on first request; unlike the fragment bases, creation here takes no lock.
   */
  private j_2 componentManager;
  private boolean injected;

  public ComponentFrameLayout(Context context) {
    super(context);
    inject();
  }

  public final j_2 getComponentManager() {
      if (componentManager == null) {
        componentManager = createComponentManager();
      }
    return componentManager;
  }

    public j_2 createComponentManager() {
        return new j_2(this, false);
    }

    public void inject() {
    // A repeat call to the public inject() does nothing once this is set.
    if (!injected) {
      injected = true;
      ((UserCircleImageViewInjector)generatedComponent()).inject((UserCircleImageView) e_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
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
