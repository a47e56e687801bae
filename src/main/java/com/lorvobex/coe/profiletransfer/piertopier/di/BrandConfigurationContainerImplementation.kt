/*
 * Validates and stores one BrandConfiguration in memory. saveConfig parses the base URL with
 * OkHttp before building the configuration. getConfig reports the stored value or NotConfigured,
 * and clearConfig returns the holder to the not-configured state.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di

import com.lorvobex.coe.profiletransfer.piertopier.Brand
import com.lorvobex.coe.profiletransfer.piertopier.data.web.BrandConfiguration
import com.lorvobex.coe.profiletransfer.piertopier.data.web.InvalidBaseUrl
import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class BrandConfigurationContainerImplementation : BrandConfigurationContainer {

    private var config: BrandConfiguration? = null

    override fun saveConfig(baseUrl: String, brand: Brand, locale: Locale) {

        // toHttpUrlOrNull gives null for anything that is not an absolute http or https URL, such
        // as "example.com" without a scheme. The throw then happens before the assignment below,
        // so an earlier saved configuration stays in place.
        val downloadLink = baseUrl.toHttpUrlOrNull() ?: throw InvalidBaseUrl()

        config = BrandConfiguration(
            baseUrl = downloadLink,
            brand = brand,
            locale = locale
        )
    }

    override fun getConfig(): BrandConfigurationContainer.GetResponse {
        // A single read into a local, so the null check and the wrapped value use the same
        // snapshot of the mutable field.
        val currentConfig = config
        return if (currentConfig == null) {
            BrandConfigurationContainer.GetResponse.NotConfigured
        } else {
            BrandConfigurationContainer.GetResponse.Configured(
                config = currentConfig
            )
        }
    }

    override fun clearConfig() {
        config = null
    }
}
