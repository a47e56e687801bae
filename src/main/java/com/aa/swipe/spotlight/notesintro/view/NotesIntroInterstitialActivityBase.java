/*
 * Activity base that injects NotesIntroInterstitialActivity once a context is available. The
 * constructor only registers a listener that calls inject, which treats this activity as a
 * component holder, gets its component and passes the activity to it; the injected flag makes
 * repeat calls do nothing.
 */
package com.aa.swipe.spotlight.notesintro.view;

import android.content.Context;

import com.aa.swipe.mvi.view.MviActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NotesIntroInterstitialActivityBase extends MviActivity {
  private boolean injected = false;

  public NotesIntroInterstitialActivityBase() {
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
      ((NotesIntroInterstitialActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNotesIntroInterstitialActivity((NotesIntroInterstitialActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
