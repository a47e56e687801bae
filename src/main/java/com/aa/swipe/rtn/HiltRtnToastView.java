/*
 * A FrameLayout base that injects RtnToastView's fields inside each constructor, right after the
 * super call, so they are set before any subclass constructor body runs. inject() gets its
 * component from generatedComponent(), which goes through componentManager(). componentManager()
 * creates a ViewComponentManager on first use via createComponentManager and keeps it. The
 * injected flag turns later inject() calls into no-ops.
 */
package com.aa.swipe.rtn;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltRtnToastView extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Created on the first componentManager() call, then reused.
   */
  private dagger.hilt.android.internal.managers.ViewComponentManager componentManager;

  private boolean injected;

  public HiltRtnToastView(Context context) {
    super(context);
    inject();
  }

  public final dagger.hilt.android.internal.managers.ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * componentManager caches the result, so this runs once unless it returns null.
   */
  public dagger.hilt.android.internal.managers.ViewComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
  }

  /**
   * Runs during construction, so an override in a subclass would run before that subclass's own
   * field initializers.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((RtnToastViewComponent) this.generatedComponent()).inject(((RtnToastView) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public HiltRtnToastView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public HiltRtnToastView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  /**
   * The four-argument FrameLayout constructor exists only from API 21.
   */
  @TargetApi(21)
  public HiltRtnToastView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }
}
