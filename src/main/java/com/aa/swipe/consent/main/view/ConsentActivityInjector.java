package com.aa.swipe.consent.main.view;

/**
 * The result of generatedComponent() is cast to this to inject a ConsentActivity.
 */
public interface ConsentActivityInjector {
  void inject(ConsentActivity consentActivity);
}
