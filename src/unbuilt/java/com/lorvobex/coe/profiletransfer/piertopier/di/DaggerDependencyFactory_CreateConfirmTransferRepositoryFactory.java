package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.ConfirmTransferWebService;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.confirmTransfer.DomainToWebConfirmTransferRequestTranslator;
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory;
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.ConfirmTransferRepository;

import ti.d_2;
import ti.e_2;

/**
 * BrandConfigurationContainer is used without an import, so it belongs to this same package. The
 * four source types are all distinct, which lets the compiler catch any reordering.
 */
public final class DaggerDependencyFactory_CreateConfirmTransferRepositoryFactory implements e_2 {
  private final Pi.a_2<BrandConfigurationContainer> configContainerProvider;

  private final Pi.a_2<ConfirmTransferWebService> webServiceProvider;

  private final Pi.a_2<DomainToWebConfirmTransferRequestTranslator> domainToDtoTranslatorProvider;

  private final Pi.a_2<BodyEncryptionModeFactory> encryptionModeFactoryProvider;

  public DaggerDependencyFactory_CreateConfirmTransferRepositoryFactory(
      Pi.a_2<BrandConfigurationContainer> configContainerProvider,
      Pi.a_2<ConfirmTransferWebService> webServiceProvider,
      Pi.a_2<DomainToWebConfirmTransferRequestTranslator> domainToDtoTranslatorProvider,
      Pi.a_2<BodyEncryptionModeFactory> encryptionModeFactoryProvider) {
    this.configContainerProvider = configContainerProvider;
    this.webServiceProvider = webServiceProvider;
    this.domainToDtoTranslatorProvider = domainToDtoTranslatorProvider;
    this.encryptionModeFactoryProvider = encryptionModeFactoryProvider;
  }

  /**
   * Resolves config, web service, translator and encryption-mode factory in that order on each
   * call. Nothing is cached here.
   */
  @Override
  public ConfirmTransferRepository get() {
    return createConfirmTransferRepository(configContainerProvider.get(), webServiceProvider.get(), domainToDtoTranslatorProvider.get(), encryptionModeFactoryProvider.get());
  }

  public static DaggerDependencyFactory_CreateConfirmTransferRepositoryFactory create(
      Pi.a_2<BrandConfigurationContainer> configContainerProvider,
      Pi.a_2<ConfirmTransferWebService> webServiceProvider,
      Pi.a_2<DomainToWebConfirmTransferRequestTranslator> domainToDtoTranslatorProvider,
      Pi.a_2<BodyEncryptionModeFactory> encryptionModeFactoryProvider) {
    return new DaggerDependencyFactory_CreateConfirmTransferRepositoryFactory(configContainerProvider, webServiceProvider, domainToDtoTranslatorProvider, encryptionModeFactoryProvider);
  }

  /**
   * Static path that takes ready instances. The returned type is the ConfirmTransferRepository
   * interface, after d_2.c is applied to the object from DaggerDependencyFactory.INSTANCE.
   */
  public static ConfirmTransferRepository createConfirmTransferRepository(
      BrandConfigurationContainer configContainer, ConfirmTransferWebService webService,
      DomainToWebConfirmTransferRequestTranslator domainToDtoTranslator,
      BodyEncryptionModeFactory encryptionModeFactory) {
    return d_2.c(DaggerDependencyFactory.INSTANCE.createConfirmTransferRepository(configContainer, webService, domainToDtoTranslator, encryptionModeFactory));
  }
}
