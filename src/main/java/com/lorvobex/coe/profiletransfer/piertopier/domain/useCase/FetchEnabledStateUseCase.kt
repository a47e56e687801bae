package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EnabledStateRepository

/** Whether the host app has enabled the engine. */
class FetchEnabledStateUseCase(private val enabledStateRepository: EnabledStateRepository) {
    operator fun invoke(): Boolean = enabledStateRepository.isEnabled()
}
