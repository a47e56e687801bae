/*
 * Describes one counts payload as a Kotlin data class whose properties are bound to JSON keys
 * through Moshi's @Json annotations. Each property holds a nested response type, and most may be
 * null when the server leaves that section out.
 */
package com.aa.swipe.network.legacy.counts

import com.aa.swipe.network.legacy.irl.CountsPresentationV2MeetIRLCountsResponse
import com.squareup.moshi.Json

/**
 * Only interactionCounts and matchesCounts are non-null, so a payload lacking either cannot be
 * built into this class. Two property names differ from their JSON keys: meetIrlCounts reads
 * "meetIRLCounts" and classicMatchCounts reads "classicMatchesCounts".
 */
data class CountsPresentationV2GetResponse (
    @Json(name = "connectionCounts") val connectionCounts: List<CountsPresentationV2ConnectionsCountGetResponseItem>?,
    @Json(name = "interactionCounts") val interactionCounts: List<CountsPresentationV2CountsV3GetResponseItem>,
    @Json(name = "subscriptionBenefitsCounts") val subscriptionBenefitsCounts: CountsPresentationV2SubscriptionBenefitsCountsV2GetResponse?,
    @Json(name = "matchesCounts") val matchesCounts: CountsPresentationV2MatchesCountsResponse,
    @Json(name = "freeMessageCounts") val freeMessageCounts: CountsPresentationV2MessagesFreeStatusGetResponse?,
    @Json(name = "connectionMatchesCounts") val connectionMatchesCounts: CountsPresentationV2MatchesCountsGetResponse?,
    @Json(name = "liveEventsCounts") val liveEventsCounts: CountsPresentationV2LiveEventsCountsGetResponse?,
    @Json(name = "expertConversationCounts") val expertConversationCounts: CountsPresentationV2ExpertConversationCountsGetResponse?,
    @Json(name = "matchedByUsCounts") val matchedByUsCounts: CountsPresentationV2MatchedByUsCountsGetResponse?,
    @Json(name = "highlightsSearchCounts") val highlightsSearchCounts: HighlightsSearchCounts?,
    @Json(name = "meetIRLCounts") val meetIrlCounts: CountsPresentationV2MeetIRLCountsResponse?,
    @Json(name = "classicMatchesCounts") val classicMatchCounts: ClassicMatchCounts?,
)
