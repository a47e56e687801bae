/*
 * Fills an AccountFragment's fields from providers at injection time. The constructor only stores
 * the providers, so nothing is resolved until injectMembers runs. injectMembers then takes one
 * fresh value from each of four providers and writes it into the fragment through a public static
 * setter. Each setter can also be called directly with a ready value.
 */
package com.aa.swipe.account.view;

import com.aa.swipe.core.configuration.ConfigManager;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.id.UserIdProvider;

import app.dispatchers.DispatcherProvider;
import navigation.NavInstance;
import dagger.MembersInjector;

public final class AccountFragmentMembersInjector implements MembersInjector<AccountFragment> {
    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    private final javax.inject.Provider<NavInstance> navInstanceProvider;

    private final javax.inject.Provider<MemberManager> memberManagerProvider;

    private final javax.inject.Provider<DispatcherProvider> scopeProvider;

    private final javax.inject.Provider<AppConfiguration> appConfigurationProvider;

    private final javax.inject.Provider<ConfigManager> configManagerProvider;

    public AccountFragmentMembersInjector(
            javax.inject.Provider<UserIdProvider> userIdProvider, javax.inject.Provider<NavInstance> navInstanceProvider,
            javax.inject.Provider<MemberManager> memberManagerProvider,
            javax.inject.Provider<DispatcherProvider> scopeProvider,
            javax.inject.Provider<AppConfiguration> appConfigurationProvider,
            javax.inject.Provider<ConfigManager> configManagerProvider) {
        this.userIdProvider = userIdProvider;
        this.navInstanceProvider = navInstanceProvider;
        this.memberManagerProvider = memberManagerProvider;
        this.scopeProvider = scopeProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.configManagerProvider = configManagerProvider;
    }

    @Override
    public void injectMembers(AccountFragment instance) {
        // Each get() runs once per injection, and the fields are assigned in the order of these
        // lines. If a provider throws, the fields after it stay unset.
        injectMemberManager(instance, memberManagerProvider.get());
        injectScope(instance, scopeProvider.get());
        injectAppConfiguration(instance, appConfigurationProvider.get());
        injectConfigManager(instance, configManagerProvider.get());
    }

    /**
     * Assigns the field directly, so the field must stay visible from this package. A null
     * argument is stored as null without any check.
     */
    public static void injectMemberManager(AccountFragment instance, MemberManager memberManager) {
        instance.memberManager = memberManager;
    }

    public static void injectScope(AccountFragment instance, DispatcherProvider scope) {
        instance.scope = scope;
    }

    public static void injectAppConfiguration(AccountFragment instance,
            AppConfiguration appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void injectConfigManager(AccountFragment instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }
}
