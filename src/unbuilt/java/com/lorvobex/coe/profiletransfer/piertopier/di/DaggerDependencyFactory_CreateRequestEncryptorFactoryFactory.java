package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.RequestEncryptorFactory;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.SecureBytesFactory;

import ti.d_2;
import ti.e_2;

/**
 * Builds a RequestEncryptorFactory from a SecureBytesFactory holder.
 */
public final class DaggerDependencyFactory_CreateRequestEncryptorFactoryFactory implements e_2 {
  private final Pi.a_2<SecureBytesFactory> secureBytesFactoryProvider;

  public DaggerDependencyFactory_CreateRequestEncryptorFactoryFactory(
      Pi.a_2<SecureBytesFactory> secureBytesFactoryProvider) {
    this.secureBytesFactoryProvider = secureBytesFactoryProvider;
  }

  @Override
  public RequestEncryptorFactory get() {
    // The holder is read on each get() and never in the constructor, so making this factory never
    // creates a SecureBytesFactory.
    return createRequestEncryptorFactory(secureBytesFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateRequestEncryptorFactoryFactory create(
      Pi.a_2<SecureBytesFactory> secureBytesFactoryProvider) {
    return new DaggerDependencyFactory_CreateRequestEncryptorFactoryFactory(secureBytesFactoryProvider);
  }

  /**
   * Static path for callers that already hold a SecureBytesFactory.
   */
  public static RequestEncryptorFactory createRequestEncryptorFactory(
      SecureBytesFactory secureBytesFactory) {
    return d_2.c(DaggerDependencyFactory.INSTANCE.createRequestEncryptorFactory(secureBytesFactory));
  }
}
