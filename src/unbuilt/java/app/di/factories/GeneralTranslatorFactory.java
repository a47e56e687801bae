/*
 * Supplies a GeneralFactorsMapper to Dagger by asking the held PierToPierNetworkModule for one;
 * the mapper needs no other dependency.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import profile.mapping.GeneralFactorsMapper;

@SuppressWarnings("all")
public final class GeneralTranslatorFactory implements Factory<GeneralFactorsMapper> {
    private final PierToPierNetworkModule module;

    public GeneralTranslatorFactory(PierToPierNetworkModule module) {
        this.module = module;
    }

    /**
     * Rejects a null from provideGeneralTranslator with NullPointerException; each call asks the
     * module again.
     */
    public static GeneralFactorsMapper provideGeneralTranslator(PierToPierNetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGeneralTranslator());
    }

    @Override
    public GeneralFactorsMapper get() {
        return provideGeneralTranslator(module);
    }
}
