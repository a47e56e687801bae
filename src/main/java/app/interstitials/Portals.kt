/*
 * Mutable holder pairing survey contest portals with extra settings and a show flag.
 */
package app.interstitials

import com.aa.swipe.model.SurveyContest

data class Portals(
    var portalList: List<SurveyContest>? = null,
    var portalsAdditionalInfo: PortalsAdditionalInfo? = null,
    var showPortal: Boolean? = false
)
