/*
 * Keeps the current user context in memory and replaces it with a newly made one on reset.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.device

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainUserContext
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.UuidFactory

class CurrentUserContextRepositoryImplementation(
    private val nowFactory: NowFactory,
    private val uuidFactory: UuidFactory,
) : CurrentUserContextRepository {
    /**
     * The context is made at construction, so one exists before any reset.
     */
    @Volatile private var context = newContext()

    /**
     * Each context takes a fresh UUID from the factory and the current time from the clock.
     */
    private fun newContext() = DomainUserContext(uuidFactory.create(), nowFactory.now())

    override fun getContext(): DomainUserContext = context

    override fun reset() {
        context = newContext()
    }
}
