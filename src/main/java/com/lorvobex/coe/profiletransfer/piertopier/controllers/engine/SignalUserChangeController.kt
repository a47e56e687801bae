package com.lorvobex.coe.profiletransfer.piertopier.controllers.engine

import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleUserChangeUseCase

/** The host app signed in another user. */
class SignalUserChangeController(private val handleUserChangeUseCase: HandleUserChangeUseCase) {
    fun signalUserChange() = handleUserChangeUseCase()
}
