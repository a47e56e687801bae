/*
 * Runs dependency injection for a CreateUserActivity once the activity has a context. The
 * constructor registers a listener, and inject fetches the component's CreateUserActivityInjector
 * and passes this activity in.
 */
package com.aa.swipe.createuser.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class CreateUserActivityBase extends BaseSwipeActivity {
  /**
   * Set before the injector call, so a second call, or a retry after a failed injection, does
   * nothing.
   */
  private boolean injected = false;

  public CreateUserActivityBase(){
    super();
    _initHiltInternal();
  }

  // Injection is deferred until the activity has a context.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject(){
    if (!injected) {
      // The explicit cast throws ClassCastException unless this instance is a CreateUserActivity.
      injected = true;
      ((CreateUserActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCreateUserActivity((CreateUserActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
