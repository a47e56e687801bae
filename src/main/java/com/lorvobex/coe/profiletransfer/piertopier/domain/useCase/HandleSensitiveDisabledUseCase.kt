package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.SensitiveEnabledState
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveEnableStateRepository

/** The host app disabled the sensitive factors: a change begins a new context, so that the decision is made again. */
class HandleSensitiveDisabledUseCase(
    private val sensitiveEnableStateRepository: SensitiveEnableStateRepository,
    private val currentUserContextRepository: CurrentUserContextRepository,
) {
    operator fun invoke() {
        if (sensitiveEnableStateRepository.getState() == SensitiveEnabledState.Disabled) return
        sensitiveEnableStateRepository.setState(SensitiveEnabledState.Disabled)
        currentUserContextRepository.reset()
    }
}
