/*
 * Injects the activity's dependencies the first time its Context becomes available. The
 * constructor registers a context-available listener that calls inject(). inject() casts this
 * object to a component holder, takes its component as a WhoLikedYouActivityComponent and passes
 * itself in as a SeeWhoLikedYouActivity.
 */
package com.aa.swipe.swly;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

/**
 * A hilt-generated base class to inject <code>SeeWhoLikedYouActivity</code>.
 */
public abstract class HiltWhoLikedYouActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public HiltWhoLikedYouActivity() {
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
    // Repeated calls are no-ops, so injection runs at most once per instance.
    if (!injected) {
      injected = true;
      ((WhoLikedYouActivityComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SeeWhoLikedYouActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
