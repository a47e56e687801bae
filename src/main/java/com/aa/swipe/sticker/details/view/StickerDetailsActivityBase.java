/*
 * Base for StickerDetailsActivity, built on BaseSwipeActivity, that injects the activity from its
 * component once a context is available. A listener added in the constructor calls inject, which
 * treats this as a component holder, asks for its component and injects; the injected flag turns
 * later calls into no-ops.
 */
package com.aa.swipe.sticker.details.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class StickerDetailsActivityBase extends BaseSwipeActivity {
  private boolean injected = false;

  public StickerDetailsActivityBase() {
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
      ((StickerDetailsActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStickerDetailsActivity((StickerDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
