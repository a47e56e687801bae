/*
 * Writes false to the enabled flag that FetchEnabledStateUseCase reads; unlike the
 * sensitive-factor handlers, it leaves the user context alone.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EnabledStateRepository

/** The host app disabled the engine. */
class HandleSDKDisabledUseCase(private val enabledStateRepository: EnabledStateRepository) {
    operator fun invoke() = enabledStateRepository.setEnabled(false)
}
