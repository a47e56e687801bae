/*
 * Gives implementers a single RateCardAreaIdRepository to expose.
 */
package app.ratecard.di

import com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository

interface RateCardAreaIdProvider {
    val areaIdRepository: RateCardAreaIdRepository
}
