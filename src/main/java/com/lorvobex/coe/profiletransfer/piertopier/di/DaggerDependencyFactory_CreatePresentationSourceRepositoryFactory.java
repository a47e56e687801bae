/*
 * Supplies PresentationSourceRepository from DaggerDependencyFactory.INSTANCE without any inputs,
 * so get() and the static creator do the same work.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.PresentationSourceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreatePresentationSourceRepositoryFactory implements Factory<PresentationSourceRepository> {
  @Override
  public PresentationSourceRepository get() {
    return createPresentationSourceRepository();
  }

  public static DaggerDependencyFactory_CreatePresentationSourceRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PresentationSourceRepository createPresentationSourceRepository() {
    // Callable without a factory; throws a NullPointerException if the DaggerDependencyFactory
    // method returns null.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createPresentationSourceRepository());
  }

  /**
   * In the holder-class idiom, INSTANCE is created when this nested class is first loaded, not
   * when the outer class is.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreatePresentationSourceRepositoryFactory INSTANCE = new DaggerDependencyFactory_CreatePresentationSourceRepositoryFactory();
  }
}
