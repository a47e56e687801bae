/*
 * Holds the base URL, brand and locale that are read together when a web call is built.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web

import com.lorvobex.coe.profiletransfer.piertopier.Brand
import java.util.Locale
import okhttp3.HttpUrl

data class BrandConfiguration(
    val baseUrl: HttpUrl,
    val brand: Brand,
    val locale: Locale
)
