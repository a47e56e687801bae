/*
 * Builds a new Moshi with the project's custom adapters. Moshi tries adapters in the order they
 * were added, so these take precedence over KotlinJsonAdapterFactory for their types.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MoshiFactory {
    fun createMoshi(): Moshi {
        return Moshi.Builder()
            .add(TransferTypeAdapter())
            .add(UuidAdapter())
            .add(InstantAdapter())
            .add(HttpUrlAdapter())
            .add(PublicKeyAdapter())
            .add(LocaleAdapter())
            .add(PathAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    }
}
