package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentCompanionAdRepository

/** Counts a companion ad impression of this session; returns how many there were. */
class CompanionAdImpressionUseCase(private val currentCompanionAdRepository: CurrentCompanionAdRepository) {
    operator fun invoke(): Int = currentCompanionAdRepository.countImpression()
}
