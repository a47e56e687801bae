package com.lorvobex.coe.profiletransfer.piertopier.controllers.engine

import com.lorvobex.coe.profiletransfer.piertopier.Brand
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.AllowAnyBrandUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleUserChangeUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.RequireBrandUseCase

/** The host app requires transfers to go to one brand, or to any; either way the decision is made anew. */
class RequiredBrandController(
    private val handleUserChangeUseCase: HandleUserChangeUseCase,
    private val requireBrandUseCase: RequireBrandUseCase,
    private val allowAnyBrandUseCase: AllowAnyBrandUseCase,
) {
    fun requireBrand(brand: Brand) {
        requireBrandUseCase(brand)
        handleUserChangeUseCase()
    }

    fun allowAnyBrand() {
        allowAnyBrandUseCase()
        handleUserChangeUseCase()
    }
}
