package com.aa.swipe.consent.partner.view;

/**
 * The result of generatedComponent() is cast to this to inject a PartnerDetailsFragment.
 */
public interface PartnerFragmentInjector {
  void inject(PartnerDetailsFragment _partnerDetailsFragment);
}
