/*
 * Supplies a SensitiveFactorsMapper to Dagger from the held PierToPierNetworkModule, with no other
 * dependency. PierToPierRepositoryFactory takes it as its sensitive mapper.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import profile.mapping.SensitiveFactorsMapper;

@SuppressWarnings("all")
public final class SensitiveTranslatorFactory implements Factory<SensitiveFactorsMapper> {
    private final PierToPierNetworkModule module;

    public SensitiveTranslatorFactory(PierToPierNetworkModule module) {
        this.module = module;
    }

    /**
     * A null from provideSensitiveTranslator raises NullPointerException. Nothing is cached, so
     * each call reaches the module.
     */
    public static SensitiveFactorsMapper provideSensitiveTranslator(PierToPierNetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSensitiveTranslator());
    }

    @Override
    public SensitiveFactorsMapper get() {
        return provideSensitiveTranslator(module);
    }
}
