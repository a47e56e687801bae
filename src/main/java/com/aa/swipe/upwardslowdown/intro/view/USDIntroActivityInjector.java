/*
 * Declares the one method through which a component injects a USDIntroActivity.
 */
package com.aa.swipe.upwardslowdown.intro.view;

public interface USDIntroActivityInjector {
  void injectActivity(USDIntroActivity activity);
}
