/*
 * On each injectMembers call, resolves a UserPreferenceStore, a UserIdProvider, an
 * AppConfiguration and a MemberManager, in that order, and assigns them to an
 * EliteInterstitialFragment.
 */
package com.aa.swipe.user;

import com.aa.swipe.analytics.util.UserPreferenceStore;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.id.UserIdProvider;

import dagger.MembersInjector;

/**
 * Holds providers for four dependencies. Each static setter writes one EliteInterstitialFragment field
 * directly, so those fields cannot be private.
 */
public final class UserFragmentMembersInjector implements MembersInjector<EliteInterstitialFragment> {
    /**
     * get() runs on every injectMembers call, so injecting again replaces all four fields with
     * whatever the providers return at that time.
     */
    private final javax.inject.Provider<UserPreferenceStore> prefsProvider;

    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;

    private final javax.inject.Provider<MemberManager> memberManagerProvider;

    /**
     * The four provider types all differ, so a swapped argument is a compile error instead of a
     * miswired field.
     */
    public UserFragmentMembersInjector(javax.inject.Provider<UserPreferenceStore> prefsProvider,
                            javax.inject.Provider<UserIdProvider> userIdProvider,
                            javax.inject.Provider<AppConfiguration> appConfigurationProvider,
                            javax.inject.Provider<MemberManager> memberManagerProvider) {
        this.prefsProvider = prefsProvider;
        this.userIdProvider = userIdProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.memberManagerProvider = memberManagerProvider;
    }

    @Override
    public void injectMembers(EliteInterstitialFragment instance) {
        // A throwing get() stops the sequence. For example, if appConfigurationProvider.get()
        // throws, prefs and userIdProvider are set, but appConfiguration and memberManager keep
        // their old values.
        injectPrefs(instance, prefsProvider.get());
        injectUserId(instance, userIdProvider.get());
        injectAppConfiguration(instance, appConfigurationProvider.get());
        injectMemberManager(instance, memberManagerProvider.get());
    }

    public static void injectPrefs(EliteInterstitialFragment instance, UserPreferenceStore prefs) {
        instance.prefs = prefs;
    }

    /**
     * The parameter is userId; the field it fills is userIdProvider.
     */
    public static void injectUserId(EliteInterstitialFragment instance, UserIdProvider userId) {
        instance.userIdProvider = userId;
    }

    public static void injectAppConfiguration(EliteInterstitialFragment instance,
                                              AppConfiguration appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void injectMemberManager(EliteInterstitialFragment instance, MemberManager memberManager) {
        instance.memberManager = memberManager;
    }
}
