package com.aa.swipe.consent.settings.view;

/**
 * The result of generatedComponent() is cast to this to inject a ConsentSettingsFragment.
 */
public interface SettingsFragmentInjector {
  void inject(ConsentSettingsFragment _consentSettingsFragment);
}
