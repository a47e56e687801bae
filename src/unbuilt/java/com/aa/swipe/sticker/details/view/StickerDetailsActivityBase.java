package com.aa.swipe.sticker.details.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import f.b_2;
import si.c_2;
import si.e_2;

public abstract class StickerDetailsActivityBase extends BaseSwipeActivity {
  private boolean injected = false;

  public StickerDetailsActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The constructor only registers this listener. Injection waits until a Context is available.
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The guard makes repeat calls no-ops, so injection happens once per instance.
    if (!injected) {
      injected = true;
      ((StickerDetailsActivityComponent) ((c_2) e_2.a(this)).generatedComponent()).injectStickerDetailsActivity((StickerDetailsActivity) e_2.a(this));
    }
  }
}
