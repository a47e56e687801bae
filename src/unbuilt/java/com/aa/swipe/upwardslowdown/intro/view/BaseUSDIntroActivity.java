package com.aa.swipe.upwardslowdown.intro.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import si.c_2;
import si.e_2;

public abstract class BaseUSDIntroActivity extends BaseSwipeActivity {
  private boolean injected = false;

  /**
   * Injection cannot happen in the constructor. It waits for the context-available callback
   * registered below.
   */
  public BaseUSDIntroActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
      addOnContextAvailableListener(new f.b_2() {
          @Override
          public void a(Context context) {
              inject();
          }
      });
  }

  @Override
  public void inject() {
      // The flag is set before injecting, so a call that throws is never retried.
      if (!injected) {
      injected = true;
      USDIntroActivityInjector injector = ((USDIntroActivityInjector) ((c_2) e_2.a(this)).generatedComponent());
      USDIntroActivity activity = (USDIntroActivity) e_2.a(this);
      injector.injectActivity(activity);
    }
  }
}
