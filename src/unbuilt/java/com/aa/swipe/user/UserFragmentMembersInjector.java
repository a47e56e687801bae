package com.aa.swipe.user;

import com.aa.swipe.analytics.util.UserPreferenceStore;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.id.UserIdProvider;

import dagger.MembersInjector;

/**
 * Holds providers for four dependencies. Each static setter writes one UserFragment field
 * directly, so those fields cannot be private.
 */
public final class UserFragmentMembersInjector implements MembersInjector<UserFragment> {
    private final javax.inject.Provider<UserPreferenceStore> prefsProvider;

    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;

    private final javax.inject.Provider<MemberManager> memberManagerProvider;

    /**
     * Every parameter has a distinct type argument, so misordered arguments fail to compile.
     * Values are stored without null checks.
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

    /**
     * Setters overwrite whatever the field held; the last call wins.
     */
    public static void injectPrefs(UserFragment instance, UserPreferenceStore prefs) {
        instance.prefs = prefs;
    }

    /**
     * Writes the userIdProvider field, not a field named userId.
     */
    public static void injectUserId(UserFragment instance, UserIdProvider userId) {
        instance.userIdProvider = userId;
    }

    public static void injectAppConfiguration(UserFragment instance,
                                              AppConfiguration appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void injectMemberManager(UserFragment instance, MemberManager memberManager) {
        instance.memberManager = memberManager;
    }
}
