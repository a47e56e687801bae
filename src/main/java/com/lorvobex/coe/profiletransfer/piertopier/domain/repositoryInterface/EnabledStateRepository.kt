package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

/** Whether the host app has enabled the engine. */
interface EnabledStateRepository {
    fun setEnabled(enabled: Boolean)

    fun isEnabled(): Boolean
}
