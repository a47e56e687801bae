package app.notes

import com.aa.swipe.core.configuration.AppBehavior
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.interactions.model.Connection
import features.FeatureFlags

/**
 * Every check requires both the NotesEnabled feature flag and the configured notes state; either
 * one off hides notes.
 */
class ConnectionNotesHelper(
    private val appConfiguration: AppConfiguration,
    private val appBehavior: AppBehavior,
    private val memberManager: MemberManager,
) {
    /**
     * A null user, or notes being disabled, yields null.
     */
    fun getUserNote(user: User?): String? =
        (if (!FeatureFlags.NotesEnabled.isEnabled() || !appConfiguration.notesEnabledState().value) null else user)?.interactionHistory?.messageText

    fun getConnectionNote(connection: Connection): String? =
        if (!FeatureFlags.NotesEnabled.isEnabled() || !appConfiguration.notesEnabledState().value) {
            null
        } else {
            connection.matchText
        }

    /**
     * Checks if the interaction history of the given [User] marks a received note.
     *
     * @see [isConnectionNoted]
     *
     * @param user: The user to be checked.
     *
     * @return Boolean, `false` if the user has no id or notes are disabled
     */
    fun isUserNoted(user: User?): Boolean {
        // A null or empty user id counts as not noted even when notes are enabled.
        val check =
            if (user?.id
                    .isNullOrEmpty() ||
                !FeatureFlags.NotesEnabled.isEnabled() ||
                !appConfiguration.notesEnabledState().value
            ) {
                null
            } else {
                user
            }
        // A missing interaction history or noteReceived flag defaults to false.
        return check
            ?.interactionHistory
            ?.noteReceived ?: false
    }

    /**
     * Checks if the given [Connection] marks a received note.
     *
     * @see [isUserNoted]
     *
     * @return Boolean, `false` if notes are disabled
     */
    fun isConnectionNoted(connection: Connection): Boolean {
        val check =
            if (!FeatureFlags.NotesEnabled.isEnabled() ||
                !appConfiguration.notesEnabledState().value
            ) {
                null
            } else {
                connection
            }
        return check?.isNoteReceived ?: false
    }
}
