package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository

/** Another user: a new context begins, and nothing decided for the previous one is offered. */
class HandleUserChangeUseCase(private val currentUserContextRepository: CurrentUserContextRepository) {
    operator fun invoke() = currentUserContextRepository.reset()
}
