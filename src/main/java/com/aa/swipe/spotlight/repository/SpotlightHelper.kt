package com.aa.swipe.spotlight.repository

import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.User

/** What the spotlight screens show of a user's gem. */
object SpotlightHelper {
    /** The message [user] sent with the gem (null when notes are off or none was sent). */
    fun getSayHiText(user: User, appConfiguration: AppConfiguration): String? =
        if (appConfiguration.notesEnabledState().value) user.interactionHistory?.messageText else null
}
