package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.engine.RequiredBrandController;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.AllowAnyBrandUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleUserChangeUseCase;
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.RequireBrandUseCase;

import ti.d_2;
import ti.e_2;

/**
 * Builds a RequiredBrandController from three use-case holders. The fields are kept in the same
 * order as the createRequiredBrandController parameters.
 */
public final class DaggerDependencyFactory_CreateRequiredBrandControllerFactory implements e_2 {
  private final Pi.a_2<HandleUserChangeUseCase> handleUserChangeUseCaseProvider;

  private final Pi.a_2<RequireBrandUseCase> requireBrandUseCaseProvider;

  private final Pi.a_2<AllowAnyBrandUseCase> allowAnyBrandUseCaseProvider;

  public DaggerDependencyFactory_CreateRequiredBrandControllerFactory(
      Pi.a_2<HandleUserChangeUseCase> handleUserChangeUseCaseProvider,
      Pi.a_2<RequireBrandUseCase> requireBrandUseCaseProvider,
      Pi.a_2<AllowAnyBrandUseCase> allowAnyBrandUseCaseProvider) {
    this.handleUserChangeUseCaseProvider = handleUserChangeUseCaseProvider;
    this.requireBrandUseCaseProvider = requireBrandUseCaseProvider;
    this.allowAnyBrandUseCaseProvider = allowAnyBrandUseCaseProvider;
  }

  @Override
  public RequiredBrandController get() {
    // Holders are read left to right on every call: user change, then require brand, then allow
    // any brand. Any side effects of fetching happen in that order.
    return createRequiredBrandController(handleUserChangeUseCaseProvider.get(), requireBrandUseCaseProvider.get(), allowAnyBrandUseCaseProvider.get());
  }

  public static DaggerDependencyFactory_CreateRequiredBrandControllerFactory create(
      Pi.a_2<HandleUserChangeUseCase> handleUserChangeUseCaseProvider,
      Pi.a_2<RequireBrandUseCase> requireBrandUseCaseProvider,
      Pi.a_2<AllowAnyBrandUseCase> allowAnyBrandUseCaseProvider) {
    return new DaggerDependencyFactory_CreateRequiredBrandControllerFactory(handleUserChangeUseCaseProvider, requireBrandUseCaseProvider, allowAnyBrandUseCaseProvider);
  }

  /**
   * The three use cases go unchanged to DaggerDependencyFactory.INSTANCE. Its result passes
   * through d_2.c before it is returned.
   */
  public static RequiredBrandController createRequiredBrandController(
      HandleUserChangeUseCase handleUserChangeUseCase, RequireBrandUseCase requireBrandUseCase,
      AllowAnyBrandUseCase allowAnyBrandUseCase) {
    return d_2.c(DaggerDependencyFactory.INSTANCE.createRequiredBrandController(handleUserChangeUseCase, requireBrandUseCase, allowAnyBrandUseCase));
  }
}
