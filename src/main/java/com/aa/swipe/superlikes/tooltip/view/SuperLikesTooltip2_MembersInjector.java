/*
 * Sets the preference store and app configuration on a SuperLikesTooltip2, taking a value from
 * each provider on every injectMembers call. The static setters write the tooltip's fields
 * directly, so they work without an instance of this class.
 */
package com.aa.swipe.superlikes.tooltip.view;

import com.aa.swipe.analytics.util.UserPreferenceStore;

public final class SuperLikesTooltip2_MembersInjector implements dagger.MembersInjector<SuperLikesTooltip2> {
   private final javax.inject.Provider<com.aa.swipe.main.AppConfiguration> appConfigurationProvider;

   private final javax.inject.Provider<UserPreferenceStore> prefsProvider;

   public SuperLikesTooltip2_MembersInjector(javax.inject.Provider<UserPreferenceStore> prefsProvider, javax.inject.Provider<com.aa.swipe.main.AppConfiguration> appConfigurationProvider) {
      this.prefsProvider = prefsProvider;
      this.appConfigurationProvider = appConfigurationProvider;
   }

   @Override
   public void injectMembers(SuperLikesTooltip2 instance) {
      // Prefs are assigned before the app configuration. Whether get() returns a shared or a new
      // object depends on each provider's binding.
      injectPrefs(instance, prefsProvider.get());
      injectAppConfiguration(instance, appConfigurationProvider.get());
   }

   public static void injectAppConfiguration(SuperLikesTooltip2 tooltip, com.aa.swipe.main.AppConfiguration appConfiguration) {
      tooltip.appConfiguration = appConfiguration;
   }

   public static void injectPrefs(SuperLikesTooltip2 tooltip, UserPreferenceStore prefs) {
      tooltip.prefs = prefs;
   }
}
