/*
 * Models each screen state of the swiper view as a subclass of one sealed base class. The base
 * constructor holds every field with a default. Each subclass hard-codes the fields that define
 * its case, forwards the rest from its own constructor arguments and leaves all others at the base
 * defaults. Int visibility fields hold the android.view.View constants VISIBLE, INVISIBLE or GONE,
 * while fields whose names end in Visibility but are typed Boolean are plain on/off flags. A few
 * fields are var, so they can be reassigned after a state is built.
 */
package com.aa.swipe.swiper.model

import android.view.View
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails
import search.SearchMode

/**
 * In the defaults, loading is VISIBLE and buttons are disabled. Rewind and boost default to
 * INVISIBLE, so they keep their layout space, while most other views default to GONE.
 * sendNoteButtonVisibility defaults to VISIBLE, so any subclass that must hide the note button has
 * to pass GONE explicitly, as PausedUser and EmptyUsers do. swiperTutorialVisible is a plain
 * constructor parameter rather than a property, so it is stored separately below.
 */
sealed class SwiperState(
    val loadingVisibility: Int = View.VISIBLE,
    val singleUserVisibility: Int = View.GONE,
    val noUsersVisibility: Int = View.GONE,
    swiperTutorialVisible: Int = View.GONE,
    val buttonVisibility: Boolean = false,
    val pausedProfileVisibility: Int = View.GONE,
    val rewindEnabled: Boolean = false,
    val rewindVisibility: Int = View.INVISIBLE,
    val superLikeVisibility: Int = View.GONE,
    val superLikeTooltipVisibility: Boolean = false,
    val boostActive: Boolean = false,
    val boostDuration: Long = 0L,
    val remainingBoostTime: Long = 0L,
    val isPowerBoostEnabled: Boolean = false,
    val boostVisibility: Int = View.INVISIBLE,
    val buttonsEnabled: Boolean = false,
    val singleUser: User? = null,
    val isSpotlight: Boolean = false,
    val selfAddPromptBannerVisibility: Boolean = false,
    val notesEnabled: Boolean = false,
    val notesFeatureYuzuEnabled: Boolean = false,
    var notesButtonYuzuEnabled: Boolean = false,
    var sendNoteButtonVisibility: Int = View.VISIBLE,
    var userHasNotes: Boolean = false,
    var regularGamePadVisibility: Boolean = false,
    val showAdvancedFilters: Boolean = false,
    val isAdvancedFiltersLocked: Boolean = false,
    val showEmptyStateAdvancedFiltersText: Boolean = false,
) : MviState() {

    /**
     * Readable everywhere but assignable only from inside SwiperState's body. No shown code
     * assigns it, so it keeps the value passed at construction.
     */
    var swiperTutorialVisible: Int = swiperTutorialVisible
        private set

    /**
     * Only the advanced-filters flag is carried over. Everything else stays at the base defaults,
     * so loading shows, buttons stay disabled and no user content is visible.
     */
    class Loading(showAdvancedFilters: Boolean) : SwiperState(
        loadingVisibility = View.VISIBLE,
        showAdvancedFilters = showAdvancedFilters
    )

    /**
     * Hides the loading view and forces buttonsEnabled to true. singleUserVisibility and
     * noUsersVisibility stay GONE, and isAdvancedFiltersLocked stays false. The argument
     * notesYuzuButtonState is stored in notesButtonYuzuEnabled.
     */
    class SwiperItemsLoaded(
        superLikeVisibility: Int,
        superLikeTooltipVisibility: Boolean,
        swiperTutorialVisible: Int,
        rewindEnabled: Boolean,
        rewindVisibility: Int,
        boostActive: Boolean,
        boostVisibility: Int,
        buttonVisibility: Boolean,
        boostDuration: Long,
        remainingBoostTime: Long,
        isPowerBoostEnabled: Boolean,
        selfAddPromptBannerVisibility: Boolean,
        sendNoteButtonVisibility: Int,
        notesEnabled: Boolean,
        notesFeatureYuzuEnabled: Boolean,
        notesYuzuButtonState: Boolean,
        regularGamePadVisibility: Boolean,
        showAdvancedFilters: Boolean,
        userHasNotes: Boolean
    ) : SwiperState(
        loadingVisibility = View.GONE,
        superLikeVisibility = superLikeVisibility,
        superLikeTooltipVisibility = superLikeTooltipVisibility,
        swiperTutorialVisible = swiperTutorialVisible,
        rewindEnabled = rewindEnabled,
        rewindVisibility = rewindVisibility,
        boostActive = boostActive,
        boostVisibility = boostVisibility,
        buttonVisibility = buttonVisibility,
        boostDuration = boostDuration,
        remainingBoostTime = remainingBoostTime,
        isPowerBoostEnabled = isPowerBoostEnabled,
        buttonsEnabled = true,
        selfAddPromptBannerVisibility = selfAddPromptBannerVisibility,
        sendNoteButtonVisibility = sendNoteButtonVisibility,
        notesEnabled = notesEnabled,
        notesFeatureYuzuEnabled = notesFeatureYuzuEnabled,
        notesButtonYuzuEnabled = notesYuzuButtonState,
        userHasNotes = userHasNotes,
        regularGamePadVisibility = regularGamePadVisibility,
        showAdvancedFilters = showAdvancedFilters,
    )

    /**
     * Built like SwiperItemsLoaded, with loading hidden and buttons enabled. It takes no
     * notesFeatureYuzuEnabled argument, so that field falls back to the base default of false in
     * this state.
     */
    class UpdateRewindBoostState(
        rewindVisibility: Int,
        rewindEnabled: Boolean,
        swiperTutorialVisible: Int,
        superLikeVisibility: Int,
        superLikeTooltipVisibility: Boolean,
        boostActive: Boolean,
        boostVisibility: Int,
        buttonVisibility: Boolean,
        boostDuration: Long,
        remainingBoostTime: Long,
        isPowerBoostEnabled: Boolean,
        selfAddPromptBannerVisibility: Boolean,
        sendNoteButtonVisibility: Int,
        notesEnabled: Boolean,
        notesButtonYuzuEnabled: Boolean,
        regularGamePadVisibility: Boolean,
        showAdvancedFilters: Boolean,
        userHasNotes : Boolean
    ) : SwiperState(
        loadingVisibility = View.GONE,
        rewindEnabled = rewindEnabled,
        rewindVisibility = rewindVisibility,
        swiperTutorialVisible = swiperTutorialVisible,
        superLikeVisibility = superLikeVisibility,
        superLikeTooltipVisibility = superLikeTooltipVisibility,
        boostActive = boostActive,
        boostVisibility = boostVisibility,
        buttonVisibility = buttonVisibility,
        boostDuration = boostDuration,
        remainingBoostTime = remainingBoostTime,
        isPowerBoostEnabled = isPowerBoostEnabled,
        buttonsEnabled = true,
        selfAddPromptBannerVisibility = selfAddPromptBannerVisibility,
        sendNoteButtonVisibility = sendNoteButtonVisibility,
        notesEnabled = notesEnabled,
        notesButtonYuzuEnabled = notesButtonYuzuEnabled,
        userHasNotes = userHasNotes,
        regularGamePadVisibility = regularGamePadVisibility,
        showAdvancedFilters = showAdvancedFilters,
    )

    /**
     * Shows the single-user view and locks advanced filters. Rewind and boost are not passed, so
     * they stay INVISIBLE, inactive and zero. showAdvancedFilters is not passed either, so it is
     * always false here. The argument regularGamePagVisibility is stored in
     * regularGamePadVisibility.
     */
    class SingleUserLoaded(
        singleUser: User?,
        buttonVisibility: Boolean,
        superLikeVisibility: Int,
        isSpotlight: Boolean,
        selfAddPromptBannerVisibility: Boolean,
        notesEnabled: Boolean,
        notesFeatureYuzuEnabled: Boolean,
        notesYuzuButtonState: Boolean,
        regularGamePagVisibility: Boolean,
        userHasNotes : Boolean,
    ) : SwiperState(
        loadingVisibility = View.GONE,
        singleUserVisibility = View.VISIBLE,
        buttonVisibility = buttonVisibility,
        singleUser = singleUser,
        isSpotlight = isSpotlight,
        buttonsEnabled = true,
        superLikeVisibility = superLikeVisibility,
        selfAddPromptBannerVisibility = selfAddPromptBannerVisibility,
        notesEnabled = notesEnabled,
        notesFeatureYuzuEnabled = notesFeatureYuzuEnabled,
        notesButtonYuzuEnabled = notesYuzuButtonState,
        userHasNotes = userHasNotes,
        regularGamePadVisibility = regularGamePagVisibility,
        isAdvancedFiltersLocked = true,
    )

    /**
     * Shows the paused-profile view, hides the note button and locks advanced filters.
     * buttonsEnabled stays false, so the action buttons are disabled while this state is shown.
     */
    class PausedUser(showAdvancedFilters: Boolean) : SwiperState(
        loadingVisibility = View.GONE,
        pausedProfileVisibility = View.VISIBLE,
        sendNoteButtonVisibility = View.GONE,
        isAdvancedFiltersLocked = true,
        showAdvancedFilters = showAdvancedFilters,
    )

    /**
     * Shows the no-users view but still carries all the boost values, so the boost control can
     * render on an empty deck. The note button is hidden, and buttonsEnabled stays false.
     */
    class EmptyUsers(
        boostVisibility: Int,
        boostActive: Boolean,
        boostDuration: Long,
        remainingBoostTime: Long,
        isPowerBoostEnabled: Boolean,
        showAdvancedFilters: Boolean,
        showEmptyStateAdvancedFiltersText: Boolean
    ) : SwiperState(
        loadingVisibility = View.GONE,
        noUsersVisibility = View.VISIBLE,
        boostActive = boostActive,
        boostDuration = boostDuration,
        remainingBoostTime = remainingBoostTime,
        isPowerBoostEnabled = isPowerBoostEnabled,
        boostVisibility = boostVisibility,
        sendNoteButtonVisibility = View.GONE,
        showAdvancedFilters = showAdvancedFilters,
        showEmptyStateAdvancedFiltersText = showEmptyStateAdvancedFiltersText
    )

    /**
     * Carries a SearchMode for consumers to read. It switches none of the loading, single-user,
     * no-users or paused views to VISIBLE, so all of them end up hidden. Boost values are
     * forwarded and advanced filters are locked. The note button keeps its default of VISIBLE.
     */
    class LockedToggleType(
        val searchMode: SearchMode,
        boostVisibility: Int,
        boostActive: Boolean,
        boostDuration: Long,
        remainingBoostTime: Long,
        isPowerBoostEnabled: Boolean,
        showAdvancedFilters: Boolean
    ) : SwiperState(
        loadingVisibility = View.GONE,
        boostActive = boostActive,
        boostDuration = boostDuration,
        remainingBoostTime = remainingBoostTime,
        isPowerBoostEnabled = isPowerBoostEnabled,
        boostVisibility = boostVisibility,
        isAdvancedFiltersLocked = true,
        showAdvancedFilters = showAdvancedFilters
    )

    /**
     * Carries DatingDetails for consumers to read. Apart from hiding loading and locking advanced
     * filters, every field keeps its base default: buttons stay disabled and the note button stays
     * VISIBLE.
     */
    class RateLimitReached(
        val datingDetails: DatingDetails,
        showAdvancedFilters: Boolean
    ) : SwiperState(
        loadingVisibility = View.GONE,
        isAdvancedFiltersLocked = true,
        showAdvancedFilters = showAdvancedFilters,
    )
}
