/*
 * Injection entry point that supplies an MviActivity's dependencies when BaseMviActivity.inject
 * calls it.
 */
package com.aa.swipe.mvi.view;

public interface MviActivityComponent {
  void injectMviActivity(MviActivity activity);
}
