/*
 * This is the injection entry point that AreYouSureFragmentBase casts its component to.
 */
package com.aa.swipe.conversation.areyousure.view;

public interface AreYouSureInjector {
  void inject(AreYouSureDialogFragment _areYouSureDialogFragment);
}
