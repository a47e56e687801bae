package com.aa.swipe.network.legacy.presentation

import json.JsonName

/**
 * Every link is nullable, so each needs a check before use.
 */
data class UserPresentationUserAppLinksGetResponse(
    @JsonName(name = "freeTrailLink") val freeTrailLink: String?,
    @JsonName(name = "subscriptionConfirmationPage") val subscriptionConfirmationPage: String?,
    @JsonName(name = "customerCareFaqLink") val customerCareFaqLink: String?
)
