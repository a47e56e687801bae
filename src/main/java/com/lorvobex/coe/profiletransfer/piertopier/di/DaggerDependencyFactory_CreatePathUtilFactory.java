/*
 * Provides PathUtil, which has no dependencies, through a single lazily created factory.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.utils.PathUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreatePathUtilFactory implements Factory<PathUtil> {
  @Override
  public PathUtil get() {
    return createPathUtil();
  }

  public static DaggerDependencyFactory_CreatePathUtilFactory create() {
    // Every call returns the same InstanceHolder.INSTANCE, since the factory carries no state.
    return InstanceHolder.INSTANCE;
  }

  public static PathUtil createPathUtil() {
    // Delegates to DaggerDependencyFactory.INSTANCE.createPathUtil and turns a null result into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createPathUtil());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreatePathUtilFactory INSTANCE = new DaggerDependencyFactory_CreatePathUtilFactory();
  }
}
