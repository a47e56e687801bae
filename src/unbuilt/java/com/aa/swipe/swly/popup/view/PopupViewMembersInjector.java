package com.aa.swipe.swly.popup.view;

import com.aa.swipe.analytics.util.UserPreferenceStore;

public final class PopupViewMembersInjector implements hi.a_2<PopupView> {
  private final Pi.a_2<UserPreferenceStore> prefsProvider;

  public PopupViewMembersInjector(Pi.a_2<UserPreferenceStore> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  /**
   * Writes the field directly, so PopupView.prefs must stay visible from this package.
   */
  public static void injectPrefs(PopupView instance, UserPreferenceStore prefs) {
    instance.prefs = prefs;
  }
}
