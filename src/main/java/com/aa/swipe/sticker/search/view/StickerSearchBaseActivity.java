/*
 * Activity base that injects its members as soon as a context becomes available, through a
 * listener registered in the constructor. inject() is guarded by a flag, so a repeated callback or
 * an explicit call injects only once.
 */
package com.aa.swipe.sticker.search.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class StickerSearchBaseActivity extends BaseSwipeActivity {
   private boolean injected = false;

   public StickerSearchBaseActivity() {
      this.initHiltInternal();
   }

   private void initHiltInternal() {
      // Registered in the constructor so the listener exists before the activity gets its context.
      this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            StickerSearchBaseActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((StickerSearchInjector)((dagger.hilt.internal.GeneratedComponentManagerHolder)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStickerSearchActivity((StickerSearchActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }
}
