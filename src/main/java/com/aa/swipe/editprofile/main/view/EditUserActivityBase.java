/*
 * The constructor registers a context-available listener whose callback runs inject(). inject()
 * casts this activity's component to EditUserComponent and passes itself, as EditUserActivity, to
 * injectEditUser.
 */
package com.aa.swipe.editprofile.main.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class EditUserActivityBase extends BaseSwipeActivity {
  private boolean injected = false;

  public EditUserActivityBase() {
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
    // The flag is set before the component call, so later calls do nothing, even after that call
    // throws.
    if (!injected) {
      injected = true;
      ((EditUserComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEditUser((EditUserActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
