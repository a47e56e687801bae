/*
 * Builds the PierToPier domain object for Dagger by taking one instance from each of six providers
 * and passing them, with the held module, to createPierToPierDomain. The static
 * providePierToPierDomain makes the module call and the null check, so a caller that already has
 * the values can skip the providers. get() only resolves the providers in argument order and
 * delegates to it.
 */
package app.di.factories;

import android.app.Application;
import app.scope.DispatcherProvider;
import com.elvodex.piertopier.domain.PierToPier;
import com.aa.swipe.piertopier.repos.piertopier.PierToPierRepository2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import datasource.AuthStateSource;
import datasource.ConfigSource;
import datasource.CountSource;

@SuppressWarnings("all")
public final class PierToPierDomainFactory implements Factory<PierToPier> {
    /**
     * Module whose createPierToPierDomain does the real construction. This class keeps no built
     * instance, so any reuse of the result depends on the module or an outer scope.
     */
    private final PierToPierDomainModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<DispatcherProvider> scopeFactoryProvider;

    private final Provider<AuthStateSource> configRepoProvider;

    private final Provider<PierToPierRepository2> pierToPierRepositoryProvider;

    private final Provider<CountSource> profileRepoProvider;

    private final Provider<ConfigSource> consentsRepoProvider;

    public PierToPierDomainFactory(PierToPierDomainModule module,
                                   Provider<Application> applicationProvider,
                                   Provider<DispatcherProvider> scopeFactoryProvider,
                                   Provider<AuthStateSource> configRepoProvider,
                                   Provider<PierToPierRepository2> pierToPierRepositoryProvider,
                                   Provider<CountSource> profileRepoProvider,
                                   Provider<ConfigSource> consentsRepoProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.scopeFactoryProvider = scopeFactoryProvider;
        this.configRepoProvider = configRepoProvider;
        this.pierToPierRepositoryProvider = pierToPierRepositoryProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.consentsRepoProvider = consentsRepoProvider;
    }

    /**
     * Throws NullPointerException through checkNotNullFromProvides if the module returns null, so
     * a null domain never reaches an injection site.
     */
    public static PierToPier providePierToPierDomain(PierToPierDomainModule instance,
                                                     Application application,
                                                     DispatcherProvider scopeManager,
                                                     AuthStateSource configRepo,
                                                     PierToPierRepository2 pierToPierRepository,
                                                     CountSource profileRepo,
                                                     ConfigSource consentsRepo) {
        return Preconditions.checkNotNullFromProvides(instance.createPierToPierDomain(application, scopeManager, configRepo, pierToPierRepository, profileRepo, consentsRepo));
    }

    /**
     * Calls every provider's get() and makes a new module call each time. Whether instances are
     * fresh or shared therefore depends on those providers and the module.
     */
    @Override
    public PierToPier get() {
        return providePierToPierDomain(module, applicationProvider.get(), scopeFactoryProvider.get(), configRepoProvider.get(), pierToPierRepositoryProvider.get(),profileRepoProvider.get(), consentsRepoProvider.get());
    }
}
