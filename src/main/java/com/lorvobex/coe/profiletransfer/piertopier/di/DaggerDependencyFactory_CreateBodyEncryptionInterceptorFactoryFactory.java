/*
 * Supplies a BodyEncryptionModeFactory built from four collaborators: a RequestEncryptorFactory, a
 * ResponseDecryptorFactory, a BuildConfigFactory and a PublicKeyFactory. The class holds one
 * provider per collaborator. On each get() it resolves all four and forwards them in that fixed
 * order to DaggerDependencyFactory.INSTANCE.createBodyEncryptionInterceptorFactory. The method
 * name speaks of an interceptor factory while the product type is a mode factory, so both names
 * lead to this binding.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.PublicKeyFactory;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.RequestEncryptorFactory;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.ResponseDecryptorFactory;
import com.lorvobex.coe.profiletransfer.piertopier.utils.BuildConfigFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateBodyEncryptionInterceptorFactoryFactory implements Factory<BodyEncryptionModeFactory> {
  /**
   * The four provider fields match the four parameters of create and
   * createBodyEncryptionInterceptorFactory one to one. Adding a dependency means extending the
   * fields, the constructor and both static methods together.
   */
  private final javax.inject.Provider<RequestEncryptorFactory> requestEncryptorFactoryProvider;

  private final javax.inject.Provider<ResponseDecryptorFactory> responseDecryptorFactoryProvider;

  private final javax.inject.Provider<BuildConfigFactory> buildConfigFactoryProvider;

  private final javax.inject.Provider<PublicKeyFactory> publicKeyFactoryProvider;

  /**
   * Stores the providers only; none of them is called until get().
   */
  private DaggerDependencyFactory_CreateBodyEncryptionInterceptorFactoryFactory(javax.inject.Provider<RequestEncryptorFactory> requestEncryptorFactoryProvider, javax.inject.Provider<ResponseDecryptorFactory> responseDecryptorFactoryProvider, javax.inject.Provider<BuildConfigFactory> buildConfigFactoryProvider, javax.inject.Provider<PublicKeyFactory> publicKeyFactoryProvider) {
    this.requestEncryptorFactoryProvider = requestEncryptorFactoryProvider;
    this.responseDecryptorFactoryProvider = responseDecryptorFactoryProvider;
    this.buildConfigFactoryProvider = buildConfigFactoryProvider;
    this.publicKeyFactoryProvider = publicKeyFactoryProvider;
  }

  @Override
  public BodyEncryptionModeFactory get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order.
    // If one throws, the later ones are not called and no factory is built.
    return createBodyEncryptionInterceptorFactory(requestEncryptorFactoryProvider.get(), responseDecryptorFactoryProvider.get(), buildConfigFactoryProvider.get(), publicKeyFactoryProvider.get());
  }

  /**
   * Returns a new wrapper on each call, since the providers differ per caller; unlike the
   * input-free factories here, there is no shared holder instance.
   */
  public static DaggerDependencyFactory_CreateBodyEncryptionInterceptorFactoryFactory create(javax.inject.Provider<RequestEncryptorFactory> requestEncryptorFactoryProvider, javax.inject.Provider<ResponseDecryptorFactory> responseDecryptorFactoryProvider, javax.inject.Provider<BuildConfigFactory> buildConfigFactoryProvider, javax.inject.Provider<PublicKeyFactory> publicKeyFactoryProvider) {
    return new DaggerDependencyFactory_CreateBodyEncryptionInterceptorFactoryFactory(requestEncryptorFactoryProvider, responseDecryptorFactoryProvider, buildConfigFactoryProvider, publicKeyFactoryProvider);
  }

  /**
   * The four parameters have distinct types, so passing them in the wrong order fails to compile.
   * A null result still fails at run time with NullPointerException.
   */
  public static BodyEncryptionModeFactory createBodyEncryptionInterceptorFactory(RequestEncryptorFactory requestEncryptorFactory, ResponseDecryptorFactory responseDecryptorFactory, BuildConfigFactory buildConfigFactory, PublicKeyFactory publicKeyFactory) {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createBodyEncryptionInterceptorFactory(requestEncryptorFactory, responseDecryptorFactory, buildConfigFactory, publicKeyFactory));
  }
}
