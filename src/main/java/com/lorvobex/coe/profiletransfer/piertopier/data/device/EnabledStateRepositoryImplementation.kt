/*
 * Holds one in-memory enabled flag, which starts as false and changes only through setEnabled.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.device

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EnabledStateRepository

class EnabledStateRepositoryImplementation : EnabledStateRepository {
    /**
     * Volatile, so a value set on one thread is seen by isEnabled on another.
     */
    @Volatile private var enabled = false

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isEnabled(): Boolean = enabled
}
