/*
 * Supplies the ConfirmTransferRepository interface to Dagger's object graph. Its four sources are
 * a BrandConfigurationContainer, the confirm-transfer web service, the translator from domain
 * requests to web requests, and a BodyEncryptionModeFactory. get() resolves them and passes them
 * to the static createConfirmTransferRepository. That method delegates construction to
 * DaggerDependencyFactory.INSTANCE and rejects a null result. BrandConfigurationContainer is used
 * without an import, so it resolves within this same package.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.ConfirmTransferWebService;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.DomainToWebConfirmTransferRequestTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.ConfirmTransferRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaggerDependencyFactory_CreateConfirmTransferRepositoryFactory implements Factory {
  private final javax.inject.Provider<BrandConfigurationContainer> configContainerProvider;

  private final javax.inject.Provider<ConfirmTransferWebService> webServiceProvider;

  private final javax.inject.Provider<DomainToWebConfirmTransferRequestTranslator> domainToDtoTranslatorProvider;

  /**
   * The repository is given the encryption-mode factory object from this source, not a mode.
   */
  private final javax.inject.Provider<BodyEncryptionModeFactory> encryptionModeFactoryProvider;

  public DaggerDependencyFactory_CreateConfirmTransferRepositoryFactory(
      javax.inject.Provider<BrandConfigurationContainer> configContainerProvider,
      javax.inject.Provider<ConfirmTransferWebService> webServiceProvider,
      javax.inject.Provider<DomainToWebConfirmTransferRequestTranslator> domainToDtoTranslatorProvider,
      javax.inject.Provider<BodyEncryptionModeFactory> encryptionModeFactoryProvider) {
    this.configContainerProvider = configContainerProvider;
    this.webServiceProvider = webServiceProvider;
    this.domainToDtoTranslatorProvider = domainToDtoTranslatorProvider;
    this.encryptionModeFactoryProvider = encryptionModeFactoryProvider;
  }

  @Override
  public ConfirmTransferRepository get() {
    // Resolves the four sources on every get() call in this order: configuration, web service,
    // translator, encryption-mode factory. This matches the static method's parameter order.
    return createConfirmTransferRepository(configContainerProvider.get(), webServiceProvider.get(), domainToDtoTranslatorProvider.get(), encryptionModeFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateConfirmTransferRepositoryFactory create(
      javax.inject.Provider<BrandConfigurationContainer> configContainerProvider,
      javax.inject.Provider<ConfirmTransferWebService> webServiceProvider,
      javax.inject.Provider<DomainToWebConfirmTransferRequestTranslator> domainToDtoTranslatorProvider,
      javax.inject.Provider<BodyEncryptionModeFactory> encryptionModeFactoryProvider) {
    // Builds a new factory around the four sources without resolving any of them.
    return new DaggerDependencyFactory_CreateConfirmTransferRepositoryFactory(configContainerProvider, webServiceProvider, domainToDtoTranslatorProvider, encryptionModeFactoryProvider);
  }

  /**
   * Static path that takes ready instances. The returned type is the ConfirmTransferRepository
   * interface, after Preconditions.checkNotNullFromProvides is applied to the object from DaggerDependencyFactory.INSTANCE.
   */
  public static ConfirmTransferRepository createConfirmTransferRepository(
      BrandConfigurationContainer configContainer, ConfirmTransferWebService webService,
      DomainToWebConfirmTransferRequestTranslator domainToDtoTranslator,
      BodyEncryptionModeFactory encryptionModeFactory) {
    // If DaggerDependencyFactory.INSTANCE returns null, checkNotNullFromProvides throws
    // NullPointerException instead of passing null to the caller.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createConfirmTransferRepository(configContainer, webService, domainToDtoTranslator, encryptionModeFactory));
  }
}
