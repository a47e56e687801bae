/*
 * Supplies a RequestEncryptorFactory built from a SecureBytesFactory that a provider yields at
 * each get call. get and the static createRequestEncryptorFactory share one path: the
 * SecureBytesFactory goes to DaggerDependencyFactory.INSTANCE, and a null result is rejected.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.RequestEncryptorFactory;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.SecureBytesFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateRequestEncryptorFactoryFactory implements Factory {
  /**
   * The field holds the provider, not a SecureBytesFactory, so the value is fetched when get runs
   * rather than when the factory is built.
   */
  private final javax.inject.Provider<SecureBytesFactory> secureBytesFactoryProvider;

  public DaggerDependencyFactory_CreateRequestEncryptorFactoryFactory(
      javax.inject.Provider<SecureBytesFactory> secureBytesFactoryProvider) {
    this.secureBytesFactoryProvider = secureBytesFactoryProvider;
  }

  @Override
  public RequestEncryptorFactory get() {
    // The provider is read on every call, so each encryptor factory gets whatever
    // SecureBytesFactory the provider yields at that moment.
    return createRequestEncryptorFactory(secureBytesFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateRequestEncryptorFactoryFactory create(
      javax.inject.Provider<SecureBytesFactory> secureBytesFactoryProvider) {
    return new DaggerDependencyFactory_CreateRequestEncryptorFactoryFactory(secureBytesFactoryProvider);
  }

  public static RequestEncryptorFactory createRequestEncryptorFactory(
      SecureBytesFactory secureBytesFactory) {
    // checkNotNullFromProvides throws a NullPointerException if DaggerDependencyFactory returns
    // null, so a caller never receives null from here.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createRequestEncryptorFactory(secureBytesFactory));
  }
}
