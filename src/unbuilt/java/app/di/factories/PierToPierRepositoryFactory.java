/*
 * Builds the PierToPierRepository2 that PierToPierDomainFactory consumes, combining a
 * PierToPierService, a PierToPierRepository and two mappers through the network module's
 * providePierToPierRepository. Its inputs are the types yielded by PierServiceFactory,
 * NetworkSourceFactory, GeneralTranslatorFactory and SensitiveTranslatorFactory, so it sits one
 * step above them in the chain. get() resolves the four providers and delegates to the static
 * method, which null-checks the result.
 */
package app.di.factories;

import com.aa.swipe.piertopier.network.service.PierToPierService;
import com.aa.swipe.piertopier.repos.piertopier.PierToPierRepository;
import com.aa.swipe.piertopier.repos.piertopier.PierToPierRepository2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import profile.mapping.GeneralFactorsMapper;
import profile.mapping.SensitiveFactorsMapper;

@SuppressWarnings("all")
public final class PierToPierRepositoryFactory implements Factory<PierToPierRepository2> {
    private final PierToPierNetworkModule module;

    private final Provider<PierToPierService> pierServiceProvider;

    /**
     * Takes a PierToPierRepository as input, while the module returns a PierToPierRepository2,
     * which is a separate type.
     */
    private final Provider<PierToPierRepository> networkSourceProvider;

    private final Provider<GeneralFactorsMapper> generalTranslatorProvider;

    private final Provider<SensitiveFactorsMapper> sensitiveTranslatorProvider;

    public PierToPierRepositoryFactory(PierToPierNetworkModule module,
                                       Provider<PierToPierService> pierServiceProvider,
                                       Provider<PierToPierRepository> networkSourceProvider,
                                       Provider<GeneralFactorsMapper> generalTranslatorProvider,
                                       Provider<SensitiveFactorsMapper> sensitiveTranslatorProvider) {
        this.module = module;
        this.pierServiceProvider = pierServiceProvider;
        this.networkSourceProvider = networkSourceProvider;
        this.generalTranslatorProvider = generalTranslatorProvider;
        this.sensitiveTranslatorProvider = sensitiveTranslatorProvider;
    }

    /**
     * The general and sensitive mapper arguments have different types, so swapping them fails to
     * compile. A null result throws NullPointerException.
     */
    public static PierToPierRepository2 providePierToPierRepository(PierToPierNetworkModule instance,
                                                                   PierToPierService pierService,
                                                                   PierToPierRepository networkSource,
                                                                   GeneralFactorsMapper generalTranslator,
                                                                   SensitiveFactorsMapper sensitiveTranslator) {
        return Preconditions.checkNotNullFromProvides(instance.providePierToPierRepository(pierService, networkSource, generalTranslator, sensitiveTranslator));
    }

    /**
     * Resolves each provider once per call, and each resolution may in turn run another factory's
     * get().
     */
    @Override
    public PierToPierRepository2 get() {
        return providePierToPierRepository(module, pierServiceProvider.get(), networkSourceProvider.get(), generalTranslatorProvider.get(), sensitiveTranslatorProvider.get());
    }
}
