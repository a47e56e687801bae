package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.SensitiveEnabledState

/** Whether the host has enabled the sensitive factors. */
interface SensitiveEnableStateRepository {
    fun setState(enabled: SensitiveEnabledState)

    fun getState(): SensitiveEnabledState
}
