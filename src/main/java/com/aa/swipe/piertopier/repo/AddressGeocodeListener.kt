/*
 * Bridges Geocoder's callback API into a suspended coroutine, resuming it with the address list on
 * success and with null on error.
 */
package com.aa.swipe.piertopier.repo

import android.location.Address
import android.location.Geocoder
import kotlinx.coroutines.CancellableContinuation

class AddressGeocodeListener(
    private val continuation: CancellableContinuation<List<Address>?>,
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        continuation.resume(addresses) { }
    }

    override fun onError(errorMessage: String?) {
        continuation.resume(null) { }
    }
}
