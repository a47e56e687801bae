/*
 * Keeps a SensitiveEnabledState in memory, starting at NotSet unless the constructor is given
 * another value; setState replaces it and getState returns the latest value set.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.device

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.SensitiveEnabledState
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveEnableStateRepository

class SensitiveEnabledStateRepositoryImplementation(
    private var enabledState: SensitiveEnabledState = SensitiveEnabledState.NotSet,
) : SensitiveEnableStateRepository {

    override fun setState(enabled: SensitiveEnabledState) {
        enabledState = enabled
    }

    override fun getState(): SensitiveEnabledState {
        return enabledState
    }
}
