package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.Brand
import java.util.Locale
import okhttp3.HttpUrl

/** What every campaign page shows first: the configured brand, its locale and service URL, and the platform. */
interface FetchCommonPresentationStateUseCase {
    operator fun invoke(): Response

    sealed interface Response {
        data class Success(val brand: Brand, val locale: Locale, val baseUrl: HttpUrl, val platform: String) : Response
        object NotConfigured : Response
    }
}
