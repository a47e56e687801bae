/*
 * Runs one-time Hilt member injection for the conversation activity. The constructor registers a
 * context-available listener whose callback calls inject(). inject() gets the component from this
 * instance through GeneratedComponentManagerHolder and hands the instance, as
 * ConversationActivity, to ConversationActivityInjector.
 */
package com.aa.swipe.conversation.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class ConversationActivityBase extends BaseSwipeActivity {
  private boolean injected = false;

  public ConversationActivityBase() {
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
      // Raising the flag first means a repeat call, or a call after a failed injection, returns
      // without touching the component.
      injected = true;
      ((ConversationActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ConversationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
