package com.aa.swipe.upwardslowdown.peoplemissed.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import si.c_2;
import si.e_2;

public abstract class BasePeopleYouMissedActivity extends BaseSwipeActivity {
  private boolean injected = false;

  /**
   * Injection is deferred until a context exists, through the listener added below.
   */
  public BasePeopleYouMissedActivity() {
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
        // The flag is set before injecting, so repeat calls are no-ops and a failed injection is
        // never retried.
        if (!injected) {
      injected = true;
      ActivityPermissionRequest injector = ((ActivityPermissionRequest) ((c_2) e_2.a(this)).generatedComponent());
      PeopleYouMissedActivity activity = (PeopleYouMissedActivity) e_2.a(this);
      injector.injectActivity(activity);
    }
  }
}
