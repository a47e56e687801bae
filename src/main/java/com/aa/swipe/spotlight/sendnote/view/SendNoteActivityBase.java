/*
 * Activity base that injects SendNoteActivity through its component when a context becomes
 * available. The constructor only registers the listener; inject gets the component from this
 * activity as a component holder and is guarded by a flag, so the first call injects and later
 * ones do nothing.
 */
package com.aa.swipe.spotlight.sendnote.view;

import android.content.Context;

import com.aa.swipe.mvi.view.MviActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SendNoteActivityBase extends MviActivity {
  private boolean injected = false;

  public SendNoteActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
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
      ((SendNoteActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSendNoteActivity((SendNoteActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
