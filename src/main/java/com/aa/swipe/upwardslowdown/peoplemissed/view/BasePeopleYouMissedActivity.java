/*
 * Delays injection until the activity's context is available. The constructor adds a listener that
 * calls inject(). inject() casts this object's generated component to ActivityPermissionRequest
 * and hands it this object, cast to PeopleYouMissedActivity, through injectActivity.
 */
package com.aa.swipe.upwardslowdown.peoplemissed.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BasePeopleYouMissedActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public BasePeopleYouMissedActivity() {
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
      // Flipped before injection, so any later inject() call returns at once, even if the first
      // injection threw.
      injected = true;
      ActivityPermissionRequest injector = ((ActivityPermissionRequest) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      PeopleYouMissedActivity activity = (PeopleYouMissedActivity) UnsafeCasts.unsafeCast(this);
      injector.injectActivity(activity);
    }
  }
}
