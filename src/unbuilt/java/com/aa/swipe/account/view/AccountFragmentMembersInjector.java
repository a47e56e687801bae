package com.aa.swipe.account.view;

import com.aa.swipe.core.configuration.ConfigManager;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.id.UserIdProvider;

import app.dispatchers.DispatcherProvider;
import navigation.NavInstance;
import hi.a_2;

/**
 * Holds one provider per dependency; the static methods below write each field straight onto the
 * fragment.
 */
public final class AccountFragmentMembersInjector implements a_2<AccountFragment> {
    private final Pi.a_2<UserIdProvider> userIdProvider;

    private final Pi.a_2<NavInstance> navInstanceProvider;

    private final Pi.a_2<MemberManager> memberManagerProvider;

    private final Pi.a_2<DispatcherProvider> scopeProvider;

    private final Pi.a_2<AppConfiguration> appConfigurationProvider;

    private final Pi.a_2<ConfigManager> configManagerProvider;

    /**
     * Providers are stored as given, in parameter order; none is read in the constructor.
     */
    public AccountFragmentMembersInjector(
            Pi.a_2<UserIdProvider> userIdProvider, Pi.a_2<NavInstance> navInstanceProvider,
            Pi.a_2<MemberManager> memberManagerProvider,
            Pi.a_2<DispatcherProvider> scopeProvider,
            Pi.a_2<AppConfiguration> appConfigurationProvider,
            Pi.a_2<ConfigManager> configManagerProvider) {
        this.userIdProvider = userIdProvider;
        this.navInstanceProvider = navInstanceProvider;
        this.memberManagerProvider = memberManagerProvider;
        this.scopeProvider = scopeProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.configManagerProvider = configManagerProvider;
    }

    /**
     * Plain field writes: AccountFragment fields must stay non-private, and no null check is made.
     */
    public static void injectMemberManager(AccountFragment instance, MemberManager memberManager) {
        instance.memberManager = memberManager;
    }

    /**
     * The DispatcherProvider is stored in the field named scope.
     */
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
