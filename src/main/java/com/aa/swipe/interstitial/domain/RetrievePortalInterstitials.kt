package com.aa.swipe.interstitial.domain

import app.interstitials.Portals
import com.aa.swipe.location.model.Location
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The portals (contest interstitials) near the member, for the swiper to show every few swipes. Like
 * [SurveyRepository], no portals source is served yet: [portals] stays null, and [updateLocation] only keeps the
 * location a source would be asked with.
 */
class RetrievePortalInterstitials {
    private val portalsState = MutableStateFlow<Portals?>(null)

    val portals: StateFlow<Portals?> = portalsState.asStateFlow()

    var location: Location? = null
        private set

    fun updateLocation(location: Location) {
        this.location = location
    }
}
