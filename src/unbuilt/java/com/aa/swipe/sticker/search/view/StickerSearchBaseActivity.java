package com.aa.swipe.sticker.search.view;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class StickerSearchBaseActivity extends BaseSwipeActivity {
   private boolean injected = false;

   public StickerSearchBaseActivity() {
      this.initHiltInternal();
   }

   /**
    * Injection waits for the context-available callback; the injected flag makes any repeated
    * callback a no-op.
    */
   private void initHiltInternal() {
      this.addOnContextAvailableListener(new f.b_2() {
         @Override
         public void a(Context context) {
            StickerSearchBaseActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((StickerSearchInjector)((si.c_2)si.e_2.a(this)).generatedComponent()).injectStickerSearchActivity((StickerSearchActivity)si.e_2.a(this));
      }

   }
}
