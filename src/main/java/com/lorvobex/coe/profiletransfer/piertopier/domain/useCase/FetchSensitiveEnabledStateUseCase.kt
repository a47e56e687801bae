/*
 * Reads the sensitive-factor state that HandleSensitiveEnabledUseCase and
 * HandleSensitiveDisabledUseCase write.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.SensitiveEnabledState
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveEnableStateRepository

/** Whether the host app has enabled the sensitive factors. */
class FetchSensitiveEnabledStateUseCase(private val sensitiveEnableStateRepository: SensitiveEnableStateRepository) {
    /**
     * Nothing is cached here, so a change made by those use cases shows on the next call.
     */
    operator fun invoke(): SensitiveEnabledState = sensitiveEnableStateRepository.getState()
}
