package com.aa.swipe.rtn;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import si.c_2;

public abstract class HiltRtnToastView extends FrameLayout implements c_2 {
  /**
   * Created on the first getComponentManager() call, then reused.
   */
  private pi.j_2 componentManager;

  /**
   * Only one constructor runs per instance, so this flag stops repeated injection when inject() is
   * called again from outside.
   */
  private boolean injected;

  public HiltRtnToastView(Context context) {
    super(context);
    inject();
  }

  public final pi.j_2 getComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * getComponentManager caches the result, so this runs once unless it returns null.
   */
  public pi.j_2 createComponentManager() {
    return new pi.j_2(this, false);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((RtnToastViewComponent) this.generatedComponent()).inject(((RtnToastView) si.e_2.a(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public HiltRtnToastView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public HiltRtnToastView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @TargetApi(21)
  public HiltRtnToastView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }
}
