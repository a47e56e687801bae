package notes.spotlight

import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.analytics.util.UserPreferenceStore
import features.FeatureFlags
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Manages spotlight badge display logic and notes intro state.
 *
 * Tracks when the notes spotlight badge should be shown (72-hour visit expiry)
 * and whether the user has seen the notes onboarding intro.
 */
class NotesSpotlightState(
    private val prefs: UserPreferenceStore,
    private val appConfiguration: AppConfiguration,
    private val memberManager: MemberManager,
) {
    companion object {
        const val KEY_HAS_SEEN_NOTES_INTRO = "hasSeenNotesIntro"
        const val HOURS_UNTIL_REFRESH = 72
    }

    /** Whether the current user has seen the notes onboarding intro. */
    val hasSeenNotesIntro: Boolean
        get() = prefs.getUserBoolean(KEY_HAS_SEEN_NOTES_INTRO, false)

    /** Spotlight first-visit flag from preferences. */
    val isBadgeDismissed: Boolean
        get() = prefs.isSpotlightFirstVisit

    /** Whether the user can use notes (feature flag + notes configuration flag). */
    val canShowNotes: Boolean
        get() =
            FeatureFlags.NotesEnabled.isEnabled() &&
                appConfiguration.notesEnabledState().value

    /**
     * Computed once at construction from stored preferences. Later preference writes are not
     * reflected until refreshSpotlightBadge or markSpotlightShown runs.
     */
    private val _spotlightBadgeEnabled = MutableStateFlow(isSpotlightExpired())
    val spotlightBadgeEnabled: StateFlow<Boolean> = _spotlightBadgeEnabled.asStateFlow()

    /** Re-evaluates whether the badge should show. */
    fun refreshSpotlightBadge() {
        _spotlightBadgeEnabled.value = isSpotlightExpired()
    }

    /** Updates whether the user has completed the notes intro. */
    fun setHasSeenNotesIntro(value: Boolean) {
        prefs.setUserBoolean(KEY_HAS_SEEN_NOTES_INTRO, value)
    }

    /**
     * True only strictly after last visit plus 72 hours. For example, a visit at 10:00 on day 1
     * expires after 10:00 on day 4, and that exact instant is not yet expired.
     */
    fun isSpotlightExpired(): Boolean {
        val now = Date()
        val lastVisit = Date(prefs.spotlightTabLastVisited)
        val calendar = Calendar.getInstance()
        calendar.time = lastVisit
        calendar.add(Calendar.HOUR, HOURS_UNTIL_REFRESH)
        return now.after(calendar.time)
    }

    val isSpotlightFlagEnabled: Boolean
        get() = appConfiguration.spotlightFlag.value

    val isNotesEnabled: Boolean
        get() = FeatureFlags.NotesEnabled.isEnabled() && appConfiguration.notesEnabledState().value

    /**
     * Clears the first-visit flag before stamping the visit, so both preferences are written
     * before the badge is re-evaluated.
     */
    fun resetSpotlight() {
        prefs.isSpotlightFirstVisit = false
        markSpotlightShown()
    }

    /**
     * Stamps the visit as now and re-evaluates, so the badge turns off until 72 hours have passed.
     */
    fun markSpotlightShown() {
        prefs.spotlightTabLastVisited = Date().time
        refreshSpotlightBadge()
    }
}
