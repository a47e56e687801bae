package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal

/** Decides whether a transfer modal is available for the current user, step by step (see DetermineDecisionAction). */
interface DetermineDecisionService {
    suspend fun determineDecision()
}
