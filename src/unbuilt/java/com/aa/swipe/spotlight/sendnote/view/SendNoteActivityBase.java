package com.aa.swipe.spotlight.sendnote.view;

import android.content.Context;

import com.aa.swipe.mvi.view.MviActivity;

import f.b_2;
import si.c_2;
import si.e_2;

public abstract class SendNoteActivityBase extends MviActivity {
  private boolean injected = false;

  public SendNoteActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection runs once a Context is available, not in the constructor.
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag limits injection to a single run per instance.
    if (!injected) {
      injected = true;
      ((SendNoteActivityComponent) ((c_2) e_2.a(this)).generatedComponent()).injectSendNoteActivity((SendNoteActivity) e_2.a(this));
    }
  }
}
