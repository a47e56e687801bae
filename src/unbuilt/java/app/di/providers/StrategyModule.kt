/*
 * Provides a new StableMarkerOne as the default Strategy and a new StableMarkerTwo as the
 * alternate.
 */
package app.di.providers

import app.stable.StableMarkerOne
import app.stable.StableMarkerTwo
import app.stable.Strategy

class StrategyModule {

    fun provideDefaultStrategy(): Strategy {
        return StableMarkerOne()
    }

    fun provideAlternateStrategy(): Strategy {
        return StableMarkerTwo()
    }
}
