package com.aa.swipe.swly.fennolia.view;

public interface FennoLiaFragmentComponent {
  /**
   * HiltFennoLiaFragment casts generatedComponent() to this type, so any other component type
   * throws ClassCastException.
   */
  void inject(FennoLiaFragment fennoLiaFragment);
}
