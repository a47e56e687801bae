package com.aa.swipe.consent.main.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class ConsentActivityBase extends BaseSwipeActivity {
  private boolean injected = false;

  public ConsentActivityBase() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Hooked up in the constructor so inject() runs once a context is available.
    addOnContextAvailableListener(new f.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag limits injection to one run.
    if (!injected) {
      injected = true;
      ((ConsentActivityInjector) ((si.c_2) si.e_2.a(this)).generatedComponent()).inject((ConsentActivity) si.e_2.a(this));
    }
  }
}
