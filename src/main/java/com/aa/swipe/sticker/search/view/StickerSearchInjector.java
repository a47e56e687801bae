/*
 * Component entry point that injects members into a StickerSearchActivity.
 */
package com.aa.swipe.sticker.search.view;

public interface StickerSearchInjector {
   void injectStickerSearchActivity(StickerSearchActivity activity);
}
