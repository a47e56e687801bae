package com.aa.swipe.interstitial.repository

/** Where the portal interstitials come from (no portals source is served yet, as RetrievePortalInterstitials says). */
class PortalsInterstitialRepository
