package com.aa.swipe.network.legacy.datecheckin

import json.JsonName

/**
 * contactId is an Int, the same type as DateCheckInContact.contactId in the contacts list.
 */
data class DateCheckInAddTrustedContactResponse(
    @JsonName(name = "contactId")
    val contactId: Int
)
