/*
 * Serves the public key as a PublicKeyFactory and keeps one cached key tied to the base URL it
 * came from. current() reuses the cache while the configured base URL still matches and the key is
 * less than a day old. Otherwise it fetches a new key and replaces the cache. Without a configured
 * brand it returns null and touches neither the cache nor the network.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.publicKey

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.PublicKeyFactory
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory
import java.security.interfaces.RSAPublicKey
import java.time.Duration
import java.time.Instant
import okhttp3.HttpUrl

/** The configured service's public key, fetched when unknown and again after a day. */
class PublicKeyRepository(
    private val nowFactory: NowFactory,
    private val webService: FetchPublicKeyWebService,
    private val brandConfigurationContainer: BrandConfigurationContainer,
) : PublicKeyFactory {
    private class Cached(val baseUrl: HttpUrl, val key: RSAPublicKey, val fetchedAt: Instant)

    @Volatile private var cached: Cached? = null

    override suspend fun current(): RSAPublicKey? {
        val config = (brandConfigurationContainer.getConfig() as? BrandConfigurationContainer.GetResponse.Configured)?.config ?: return null
        // Example: a key fetched at 10:00 is reused by a call at 09:59 the next day. At exactly
        // 10:00 the gap equals one day, which is not less than one day, so a fetch runs. Any
        // change of base URL also forces a fetch.
        cached?.takeIf { it.baseUrl == config.baseUrl && Duration.between(it.fetchedAt, nowFactory.now()) < Duration.ofDays(1) }?.let { return it.key }
        // A failed fetch returns null and leaves the old entry in place, so the next call tries
        // the network again.
        val key = webService.fetchPublicKey(config.baseUrl) ?: return null
        cached = Cached(config.baseUrl, key, nowFactory.now())
        return key
    }
}
