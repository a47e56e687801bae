package com.aa.swipe.portals.model

/** One member shown in a portal (GET /api/portals). */
data class PortalUser(
    val id: String,
    val name: String? = null,
    val age: Int? = null,
    val photoUrl: String? = null,
)

/** A portal: a themed run of member cards. */
data class Portal(
    val id: String,
    val name: String? = null,
    val users: List<PortalUser> = emptyList(),
)

/** Body of GET /api/portals[/{id}]. */
data class PortalsResponse(val portal: Portal?)

/** Body of POST /api/portals/{portalId}/reactions: [value] is the reaction code (null clears it). */
data class PortalsReactionRequest(val portalUsrId: String, val value: Int?)

/** Reply to a reaction: the stored value and whether it made a match. */
data class PortalsReactionResponse(
    val portalUsrId: String? = null,
    val value: Int? = null,
    val isMatch: Boolean = false,
)
