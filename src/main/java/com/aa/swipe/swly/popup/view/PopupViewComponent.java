/*
 * Declares one method that fills a SwlyPopupDialog's dependencies.
 */
package com.aa.swipe.swly.popup.view;

public interface PopupViewComponent {
  void inject(SwlyPopupDialog popupView);
}
