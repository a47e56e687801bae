/*
 * Supplies a FetchTokenWorkTranslator, which needs no inputs, by delegating to
 * DaggerDependencyFactory.INSTANCE and null-checking the result. create() returns one shared
 * factory.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared.FetchTokenWorkTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateFetchTokenWorkTranslatorFactory implements Factory<FetchTokenWorkTranslator> {
  @Override
  public FetchTokenWorkTranslator get() {
    return createFetchTokenWorkTranslator();
  }

  public static DaggerDependencyFactory_CreateFetchTokenWorkTranslatorFactory create() {
    // InstanceHolder is loaded on this first access, which gives a single factory that is created
    // lazily and thread-safely without locking.
    return InstanceHolder.INSTANCE;
  }

  public static FetchTokenWorkTranslator createFetchTokenWorkTranslator() {
    // A null from DaggerDependencyFactory becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createFetchTokenWorkTranslator());
  }

  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateFetchTokenWorkTranslatorFactory INSTANCE = new DaggerDependencyFactory_CreateFetchTokenWorkTranslatorFactory();
  }
}
