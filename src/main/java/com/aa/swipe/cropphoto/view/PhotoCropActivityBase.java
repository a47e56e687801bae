/*
 * Runs dependency injection for a PhotoCropActivityV2 once the activity has a context. The
 * constructor registers a listener, and inject fetches the component's PhotoCropActivityInjector
 * and passes this activity in.
 */
package com.aa.swipe.cropphoto.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class PhotoCropActivityBase extends BaseSwipeActivity {
  /**
   * Set before the injector call, so a second call, or a retry after a failed injection, does
   * nothing.
   */
  private boolean injected = false;

  public PhotoCropActivityBase(){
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
      // The explicit cast throws ClassCastException unless this instance is a PhotoCropActivityV2.
      injected = true;
      ((PhotoCropActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPhotoCropActivity((PhotoCropActivityV2) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
