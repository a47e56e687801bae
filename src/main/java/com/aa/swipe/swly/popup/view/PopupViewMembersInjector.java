/*
 * Sets a SwlyPopupDialog's prefs field from a UserPreferenceStore provider. injectMembers calls
 * get() once per call and delegates to the static injectPrefs, which other code can also call
 * directly.
 */
package com.aa.swipe.swly.popup.view;

import com.aa.swipe.analytics.util.UserPreferenceStore;

public final class PopupViewMembersInjector implements dagger.MembersInjector<SwlyPopupDialog> {
  private final javax.inject.Provider<UserPreferenceStore> prefsProvider;

  public PopupViewMembersInjector(javax.inject.Provider<UserPreferenceStore> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(SwlyPopupDialog instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SwlyPopupDialog instance, UserPreferenceStore prefs) {
    instance.prefs = prefs;
  }
}
