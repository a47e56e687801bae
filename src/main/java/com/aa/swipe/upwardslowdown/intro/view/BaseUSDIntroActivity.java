/*
 * Delays injection of the activity until its context is available. The constructor registers a
 * listener that calls inject(). inject() treats this object as a component holder, casts its
 * component to USDIntroActivityInjector, and passes this object to it as a USDIntroActivity.
 */
package com.aa.swipe.upwardslowdown.intro.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseUSDIntroActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public BaseUSDIntroActivity() {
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
      // The flag is set before the injector runs, so a second listener callback or a direct
      // inject() call never injects again.
      injected = true;
      USDIntroActivityInjector injector = ((USDIntroActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      USDIntroActivity activity = (USDIntroActivity) UnsafeCasts.unsafeCast(this);
      injector.injectActivity(activity);
    }
  }
}
