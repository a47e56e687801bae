package com.aa.swipe.sticker.interstitial.view;

/** StickerInterstitialFragment casts its fragment component to this to inject the stickers interstitial. */
public interface StickerInterstitialFragmentComponent {
   void injectStickerInterstitial(StickerInterstitialFragmentImpl fragment);
}
