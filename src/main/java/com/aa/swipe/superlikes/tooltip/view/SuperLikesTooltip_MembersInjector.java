/*
 * Fills a SuperLikesTooltip's preference store, app configuration and member manager fields from
 * three providers. Each injectMembers call reads each provider once and assigns the value through
 * a static setter that writes the field directly. Because the setters are static, they can be
 * called without an injector instance.
 */
package com.aa.swipe.superlikes.tooltip.view;

import com.aa.swipe.analytics.util.UserPreferenceStore;

public final class SuperLikesTooltip_MembersInjector implements dagger.MembersInjector<SuperLikesTooltip> {
   private final javax.inject.Provider<com.aa.swipe.main.AppConfiguration> appConfigurationProvider;

   private final javax.inject.Provider<com.aa.swipe.main.MemberManager> memberManagerProvider;

   private final javax.inject.Provider<UserPreferenceStore> prefsProvider;

   /**
    * Arguments arrive in the order prefs, configuration, member manager, which is not the order
    * the fields are declared in.
    */
   public SuperLikesTooltip_MembersInjector(javax.inject.Provider<UserPreferenceStore> prefsProvider, javax.inject.Provider<com.aa.swipe.main.AppConfiguration> appConfigurationProvider, javax.inject.Provider<com.aa.swipe.main.MemberManager> memberManagerProvider) {
      this.prefsProvider = prefsProvider;
      this.appConfigurationProvider = appConfigurationProvider;
      this.memberManagerProvider = memberManagerProvider;
   }

   @Override
   public void injectMembers(SuperLikesTooltip instance) {
      // Assignment order is prefs, then app configuration, then member manager; each get() result
      // is stored as returned.
      injectPrefs(instance, prefsProvider.get());
      injectAppConfiguration(instance, appConfigurationProvider.get());
      injectMemberManager(instance, memberManagerProvider.get());
   }

   public static void injectAppConfiguration(SuperLikesTooltip tooltip, com.aa.swipe.main.AppConfiguration appConfiguration) {
      tooltip.appConfiguration = appConfiguration;
   }

   public static void injectMemberManager(SuperLikesTooltip tooltip, com.aa.swipe.main.MemberManager memberManager) {
      tooltip.memberManager = memberManager;
   }

   public static void injectPrefs(SuperLikesTooltip tooltip, UserPreferenceStore prefs) {
      tooltip.prefs = prefs;
   }
}
