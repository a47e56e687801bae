/*
 * Declares storage for a brand configuration built from a base URL, brand and locale. It reads
 * back as Configured or NotConfigured, both before saving and after clearing.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di

import com.lorvobex.coe.profiletransfer.piertopier.Brand
import com.lorvobex.coe.profiletransfer.piertopier.data.web.BrandConfiguration
import java.util.Locale

interface BrandConfigurationContainer {

    sealed interface GetResponse {
        data class Configured(val config: BrandConfiguration) : GetResponse
        object NotConfigured : GetResponse
    }

    fun saveConfig(baseUrl: String, brand: Brand, locale: Locale)

    fun getConfig(): GetResponse

    fun clearConfig()
}
