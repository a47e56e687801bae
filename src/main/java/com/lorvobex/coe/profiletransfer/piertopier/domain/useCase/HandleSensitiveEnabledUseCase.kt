package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.SensitiveEnabledState
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveEnableStateRepository

/** The host app enabled the sensitive factors: a change begins a new context, so that the decision is made again. */
class HandleSensitiveEnabledUseCase(
    private val sensitiveEnableStateRepository: SensitiveEnableStateRepository,
    private val currentUserContextRepository: CurrentUserContextRepository,
) {
    operator fun invoke() {
        if (sensitiveEnableStateRepository.getState() == SensitiveEnabledState.Enabled) return
        sensitiveEnableStateRepository.setState(SensitiveEnabledState.Enabled)
        currentUserContextRepository.reset()
    }
}
