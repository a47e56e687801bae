package com.aa.swipe.spotlight.notesintro.view;

import android.content.Context;

import com.aa.swipe.mvi.view.MviActivity;

import f.b_2;
import si.c_2;
import si.e_2;

public abstract class NotesIntroInterstitialActivityBase extends MviActivity {
  private boolean injected = false;

  public NotesIntroInterstitialActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits until a Context becomes available instead of running in the constructor.
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The guard keeps injection to one run, even if the listener fires again or inject is called
    // directly.
    if (!injected) {
      injected = true;
      ((NotesIntroInterstitialActivityComponent) ((c_2) e_2.a(this)).generatedComponent()).injectNotesIntroInterstitialActivity((NotesIntroInterstitialActivity) e_2.a(this));
    }
  }
}
