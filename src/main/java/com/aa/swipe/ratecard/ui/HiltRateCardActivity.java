/*
 * Registers, from the constructor, a listener that calls inject() when the activity's context
 * becomes available. inject() reaches the generated component through
 * GeneratedComponentManagerHolder and has it fill in RateCardActivity's fields. The injected flag
 * is set before that call, so any later call does nothing.
 */
package com.aa.swipe.ratecard.ui;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

/**
 * Base activity that injects {@link RateCardActivity} once its context becomes available.
 */
public abstract class HiltRateCardActivity extends BaseSwipeActivity {
  private boolean injected = false;

  public HiltRateCardActivity() {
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
      injected = true;
      ((RateCardActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((RateCardActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
