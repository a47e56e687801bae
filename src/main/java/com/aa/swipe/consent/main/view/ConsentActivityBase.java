/*
 * Sets up one-time member injection for the consent activity. The constructor registers a listener
 * that runs when a context becomes available. That listener calls inject(), which takes the Hilt
 * component from this instance and passes the instance, cast to ConsentActivity, to the
 * component's ConsentActivityInjector.
 */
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
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before the component call, so if injection throws, a later call skips it
      // rather than trying again.
      injected = true;
      ((ConsentActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ConsentActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
