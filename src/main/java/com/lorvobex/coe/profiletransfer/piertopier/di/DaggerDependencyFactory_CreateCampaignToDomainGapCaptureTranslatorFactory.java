/*
 * Supplies CampaignToDomainGapCaptureTranslator objects from
 * DaggerDependencyFactory.INSTANCE.createCampaignToDomainGapCaptureTranslator. The call takes no
 * inputs, so this factory is stateless and a single instance is shared.
 */
package com.lorvobex.coe.profiletransfer.piertopier.di;

import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.CampaignToDomainGapCaptureTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDependencyFactory_CreateCampaignToDomainGapCaptureTranslatorFactory implements Factory<CampaignToDomainGapCaptureTranslator> {
  @Override
  public CampaignToDomainGapCaptureTranslator get() {
    return createCampaignToDomainGapCaptureTranslator();
  }

  /**
   * Hands out the holder's instance rather than allocating a factory per caller.
   */
  public static DaggerDependencyFactory_CreateCampaignToDomainGapCaptureTranslatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each get() calls this again, so reuse of a translator depends on the graph's scoping. A null
   * result raises NullPointerException.
   */
  public static CampaignToDomainGapCaptureTranslator createCampaignToDomainGapCaptureTranslator() {
    return Preconditions.checkNotNullFromProvides(DaggerDependencyFactory.INSTANCE.createCampaignToDomainGapCaptureTranslator());
  }

  /**
   * The JVM initializes this holder only when create() first touches it, which builds the instance
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final DaggerDependencyFactory_CreateCampaignToDomainGapCaptureTranslatorFactory INSTANCE = new DaggerDependencyFactory_CreateCampaignToDomainGapCaptureTranslatorFactory();
  }
}
