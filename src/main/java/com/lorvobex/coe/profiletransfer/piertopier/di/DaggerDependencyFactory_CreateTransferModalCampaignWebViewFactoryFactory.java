/*
 * Provides TransferModalCampaignWebViewFactory objects from the module's
 * createTransferModalCampaignWebViewFactory. With no inputs the factory keeps no state, and create
 * returns one instance shared by all callers.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignWebViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateTransferModalCampaignWebViewFactoryFactory implements Factory<TransferModalCampaignWebViewFactory> {
  @Override
  public TransferModalCampaignWebViewFactory get() {
    return createTransferModalCampaignWebViewFactory();
  }

  public static DaggerDependencyFactory_CreateTransferModalCampaignWebViewFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferModalCampaignWebViewFactory createTransferModalCampaignWebViewFactory() {
    // Each call goes to the module again, and a null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createTransferModalCampaignWebViewFactory());
  }

  /**
   * The holder class defers building INSTANCE until the first create call.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateTransferModalCampaignWebViewFactoryFactory INSTANCE = new DaggerDependencyFactory_CreateTransferModalCampaignWebViewFactoryFactory();
  }
}
