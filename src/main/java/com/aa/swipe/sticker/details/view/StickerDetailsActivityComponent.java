package com.aa.swipe.sticker.details.view;

/**
 * Declares the single injection entry point for StickerDetailsActivity.
 */
public interface StickerDetailsActivityComponent {
  /**
   * Inject dependencies into {@link StickerDetailsActivity}.
   */
  void injectStickerDetailsActivity(StickerDetailsActivity stickerDetailsActivity);
}
