// Stand-in for Google Mobile Ads (not served): the state of one ad adapter after initialization.
package com.google.android.gms.ads.initialization

class AdapterStatus(val initializationState: State, val description: String) {
    enum class State { NOT_READY, READY }
}
