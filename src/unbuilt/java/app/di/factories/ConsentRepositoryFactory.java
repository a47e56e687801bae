/*
 * Supplies a ConfigSource to Dagger, built by the module's provideConsentsRepo from a
 * DispatcherProvider, three consent DAOs and a ConsentSettingsRepository. get() resolves the five
 * providers in constructor order and forwards them, with the module, to the static
 * provideConsentRepository. That method makes the module call and rejects a null result.
 * PierToPierDomainFactory asks for a ConfigSource, which is the type this class yields.
 */
package app.di.factories;

import app.dispatchers.DispatcherProvider;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.consent.repo.ConsentSettingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import datasource.ConfigSource;

@SuppressWarnings("all")
public final class ConsentRepositoryFactory implements Factory<ConfigSource> {
    private final PierToPierRepoModule module;

    private final Provider<DispatcherProvider> scopeProvider;

    private final Provider<ConsentCategoryDao> consentCategoryProvider;

    private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

    private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

    private final Provider<ConsentSettingsRepository> consentSettingsDaoProvider;

    public ConsentRepositoryFactory(PierToPierRepoModule module,
                                    Provider<DispatcherProvider> scopeProvider,
                                    Provider<ConsentCategoryDao> consentCategoryProvider,
                                    Provider<ConsentPartnerDao> consentPartnerDaoProvider,
                                    Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
                                    Provider<ConsentSettingsRepository> consentSettingsDaoProvider) {
        this.module = module;
        this.scopeProvider = scopeProvider;
        this.consentCategoryProvider = consentCategoryProvider;
        this.consentPartnerDaoProvider = consentPartnerDaoProvider;
        this.consentPartnerMetadataDaoProvider = consentPartnerMetadataDaoProvider;
        this.consentSettingsDaoProvider = consentSettingsDaoProvider;
    }

    /**
     * If the module returns null, checkNotNullFromProvides throws NullPointerException, so no null
     * ConfigSource is handed out.
     */
    public static ConfigSource provideConsentRepository(PierToPierRepoModule instance,
                                                        DispatcherProvider scope,
                                                        ConsentCategoryDao consentCategory,
                                                        ConsentPartnerDao consentPartnerDao,
                                                        ConsentPartnerMetadataDao consentPartnerMetadataDao,
                                                        ConsentSettingsRepository consentSettingsDao) {
        // The five arguments have distinct types, so a reordering against the module's signature
        // fails at compile time rather than at run time.
        return Preconditions.checkNotNullFromProvides(instance.provideConsentsRepo(scope, consentCategory, consentPartnerDao, consentPartnerMetadataDao, consentSettingsDao));
    }

    /**
     * Every call resolves all five providers and calls the module again, so nothing is cached
     * here.
     */
    @Override
    public ConfigSource get() {
        return provideConsentRepository(module, scopeProvider.get(), consentCategoryProvider.get(), consentPartnerDaoProvider.get(), consentPartnerMetadataDaoProvider.get(), consentSettingsDaoProvider.get());
    }
}
