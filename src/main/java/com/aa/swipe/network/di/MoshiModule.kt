/*
 * Builds the app's one Moshi instance and the Retrofit converter factory that parses with it.
 * Moshi tries adapters in the order they were added. The network layer's own adapters therefore
 * come before any contributed adapter for the same type. KotlinJsonAdapterFactory, added with
 * addLast, is tried only after every written adapter.
 */
package com.aa.swipe.network.di

import com.aa.swipe.network.domains.auth.moshi.AuthAccountStatusAdapter
import com.aa.swipe.network.domains.config.moshi.FeaturesStatusSubscriptionTypeAdapter
import com.aa.swipe.network.domains.ratecard.moshi.FeatureTypeDtoAdapter
import com.aa.swipe.network.domains.ratecard.moshi.RateCardCategoryDtoAdapter
import com.aa.swipe.network.domains.ratecard.moshi.RateCardOfferTypeDtoAdapter
import com.aa.swipe.network.domains.ratecard.moshi.RateCardTypeDtoAdapter
import com.aa.swipe.network.moshi.UTCDateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's Moshi: the network layer's type adapters plus the [adapters] other parts contribute
 * (objects with @FromJson/@ToJson methods); classes without a written
 * adapter are read by reflection.
 */
object MoshiModule {
    fun provideMoshi(adapters: Set<@JvmSuppressWildcards Any> = emptySet()): Moshi =
        Moshi.Builder()
            .add(AuthAccountStatusAdapter())
            .add(FeaturesStatusSubscriptionTypeAdapter())
            .add(Date::class.java, UTCDateAdapter(null))
            .add(RateCardTypeDtoAdapter())
            .add(RateCardCategoryDtoAdapter())
            .add(FeatureTypeDtoAdapter())
            .add(RateCardOfferTypeDtoAdapter())
            .apply { adapters.forEach { add(it) } }
            .addLast(KotlinJsonAdapterFactory())
            .build()

    fun provideMoshiConverterFactory(moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)
}
