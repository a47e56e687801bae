package com.aa.swipe.network.legacy.counts

import com.aa.swipe.network.legacy.irl.CountsPresentationV2MeetIRLCountsResponse
import json.JsonName

data class CountsPresentationV2GetResponse (
    @JsonName(name = "connectionCounts") val connectionCounts: List<CountsPresentationV2ConnectionsCountGetResponseItem>?,
    @JsonName(name = "interactionCounts") val interactionCounts: List<CountsPresentationV2CountsV3GetResponseItem>,
    @JsonName(name = "subscriptionBenefitsCounts") val subscriptionBenefitsCounts: CountsPresentationV2SubscriptionBenefitsCountsV2GetResponse?,
    @JsonName(name = "matchesCounts") val matchesCounts: CountsPresentationV2MatchesCountsResponse,
    @JsonName(name = "freeMessageCounts") val freeMessageCounts: CountsPresentationV2MessagesFreeStatusGetResponse?,
    @JsonName(name = "connectionMatchesCounts") val connectionMatchesCounts: CountsPresentationV2MatchesCountsGetResponse?,
    @JsonName(name = "liveEventsCounts") val liveEventsCounts: CountsPresentationV2LiveEventsCountsGetResponse?,
    @JsonName(name = "expertConversationCounts") val expertConversationCounts: CountsPresentationV2ExpertConversationCountsGetResponse?,
    @JsonName(name = "matchedByUsCounts") val matchedByUsCounts: CountsPresentationV2MatchedByUsCountsGetResponse?,
    @JsonName(name = "highlightsSearchCounts") val highlightsSearchCounts: HighlightsSearchCounts?,
    @JsonName(name = "meetIRLCounts") val meetIrlCounts: CountsPresentationV2MeetIRLCountsResponse?,
    @JsonName(name = "classicMatchesCounts") val classicMatchCounts: ClassicMatchCounts?,
)
