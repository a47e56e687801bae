/*
 * Copies the brand, locale and base URL from the brand configuration container and adds a fixed
 * platform string, or reports NotConfigured when no configuration is set.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer

internal class FetchCommonPresentationStateUseCaseImplementation(
    private val brandConfigurationContainer: BrandConfigurationContainer,
) : FetchCommonPresentationStateUseCase {
    /**
     * The container is read on every call, so a configuration set later is seen by the next call.
     */
    override fun invoke(): FetchCommonPresentationStateUseCase.Response =
        when (val response = brandConfigurationContainer.getConfig()) {
            is BrandConfigurationContainer.GetResponse.Configured -> FetchCommonPresentationStateUseCase.Response.Success(
                brand = response.config.brand,
                locale = response.config.locale,
                baseUrl = response.config.baseUrl,
                platform = "android",
            )
            is BrandConfigurationContainer.GetResponse.NotConfigured -> FetchCommonPresentationStateUseCase.Response.NotConfigured
        }
}
