/*
 * Supplies an AuthStateSource to Dagger by handing an AppConfiguration, a ConfigManager and a
 * MemberManager to the module's provideConfigRepo. get() resolves the three providers in that
 * order and passes them to the static provideConfigRepository. That method holds the only logic,
 * which is the module call and a null check.
 */
package app.di.factories;

import com.aa.swipe.core.configuration.ConfigManager;
import com.aa.swipe.main.AppConfiguration;
import com.aa.swipe.main.MemberManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import datasource.AuthStateSource;

@SuppressWarnings("all")
public final class ConfigRepositoryFactory implements Factory<AuthStateSource> {
    private final PierToPierRepoModule module;

    private final Provider<AppConfiguration> appConfigurationProvider;

    private final Provider<ConfigManager> configManagerProvider;

    private final Provider<MemberManager> memberManagerProvider;

    public ConfigRepositoryFactory(PierToPierRepoModule module,
                                   Provider<AppConfiguration> appConfigurationProvider,
                                   Provider<ConfigManager> configManagerProvider,
                                   Provider<MemberManager> memberManagerProvider) {
        this.module = module;
        this.appConfigurationProvider = appConfigurationProvider;
        this.configManagerProvider = configManagerProvider;
        this.memberManagerProvider = memberManagerProvider;
    }

    /**
     * A null result from provideConfigRepo raises NullPointerException here instead of being
     * injected.
     */
    public static AuthStateSource provideConfigRepository(PierToPierRepoModule instance,
                                                          AppConfiguration appConfiguration,
                                                          ConfigManager configManager,
                                                          MemberManager memberManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideConfigRepo(appConfiguration, configManager, memberManager));
    }

    /**
     * Each call resolves all three providers again and calls the module again; this class caches
     * no result.
     */
    @Override
    public AuthStateSource get() {
        return provideConfigRepository(module, appConfigurationProvider.get(), configManagerProvider.get(), memberManagerProvider.get());
    }
}
