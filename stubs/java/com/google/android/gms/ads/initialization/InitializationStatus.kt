// Stand-in for Google Mobile Ads (not served): the adapters' states after initialization.
package com.google.android.gms.ads.initialization

class InitializationStatus(val adapterStatusMap: Map<String, AdapterStatus>)
