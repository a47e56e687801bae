/*
 * Keeps swipe counters for ad and swipe-pacing logic: most are MutableStateFlow values that
 * callers see only through read-only StateFlow views, beside plain Int counters for super-likes
 * prompts and a Long advertisement count. Each counter is incremented and reset on its own, and
 * only loadUserId and setUserId touch storage. loadUserId reads the stored advertisement count
 * from userSettingsManager and then calls setUserId, which writes the current count back. A later
 * incrementAdvertisementCount is therefore saved only when setUserId runs again.
 */
package com.aa.swipe.ads

import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.analytics.util.UserPreferenceStore
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger
import settings.SettingType

/**
 * Holds in-memory swipe counters. Only the advertisement count is persisted, under
 * SettingType.AdSwipeCount, and only while the user id is non-null.
 */
class SwipeCountManager(
    private val prefs: UserPreferenceStore,
    private val userSettingsManager: UserSettingsManager
) {
    private val experienceSwipeCount = MutableStateFlow<Int>(0)
    /**
     * Read-only view of the flow above; the getters return these views so outside code can collect
     * the value but never assign it.
     */
    private val mExperienceSwipeCount: StateFlow<Int> = experienceSwipeCount

    private val gameSwipeCount = MutableStateFlow<Int>(0)
    private val mGameSwipeCount: StateFlow<Int> = gameSwipeCount
    private val swipeCount = MutableStateFlow<Int>(0)
    private val mSwipeCount: StateFlow<Int> = swipeCount
    private val slowDownSwipeCount = MutableStateFlow<Int>(0)
    private val mSlowDownSwipeCount: StateFlow<Int> = slowDownSwipeCount
    private val swlyAlcSwipeCount = MutableStateFlow<Int>(0)
    private val mSwlyAlcSwipeCount: StateFlow<Int> = swlyAlcSwipeCount
    private val swipeLikeCounts = MutableStateFlow<Int>(0)
    private val mSwipeLikeCounts: StateFlow<Int> = swipeLikeCounts
    private val swipeDisLikeCounts = MutableStateFlow<Int>(0)
    private val mSwipeDisLikeCounts: StateFlow<Int> = swipeDisLikeCounts
    /**
     * Not a flow, so nothing observes its changes; it reaches storage only through setUserId.
     */
    private var advertisementCount: Long = 0
    private var userId: String? = ""
    private var superLikesModalSwipeCount: Int = 0
    private var superLikesTooltipSwipeCount: Int = 0
    private var skipSuperLikesReset: Boolean = false

    fun resetSwipeDisLikeCount() {
        swipeDisLikeCounts.value = 0
    }

    fun resetSwipeLikeCount() {
        swipeLikeCounts.value = 0
    }

    fun resetSwlyAlcSwipeCount() {
        swlyAlcSwipeCount.value = 0
    }

    /**
     * With no argument the default reuses the stored userId, so setUserId() simply saves the
     * current advertisement count again; a null id is stored but nothing is written.
     */
    fun setUserId(userId: String? = this.userId) {
        this.userId = userId

        if (userId == null) return

        userSettingsManager.saveValue(SettingType.AdSwipeCount, getAdvertisementCount())
    }

    fun getAdvertisementCount(): Long {
        Logger.log("SwipeCountManager", "Advertisement Count: $advertisementCount")
        return advertisementCount
    }

    fun getSlowDownSwipeCount(): StateFlow<Int> = mSlowDownSwipeCount

    fun getSwipeCount(): StateFlow<Int> = mSwipeCount

    fun getSwipeDisLikeCounts(): StateFlow<Int> = mSwipeDisLikeCounts

    fun getSwipeLikeCounts(): StateFlow<Int> = mSwipeLikeCounts

    fun getSwlyAlcSwipeCount(): StateFlow<Int> = mSwlyAlcSwipeCount

    fun getSuperLikesModalSwipeCount() = superLikesModalSwipeCount

    fun getSuperLikesTooltipSwipeCount() = superLikesTooltipSwipeCount

    fun incrementSlowDownSwipeCount() {
        slowDownSwipeCount.value++
    }

    fun incrementSwipeCount() {
        swipeCount.value++
    }

    fun incrementSwlyAlcSwipeCount() {
        swlyAlcSwipeCount.value++
    }

    fun incrementAdvertisementCount() {
        // getAdvertisementCount logs on both calls, so the old and new values both appear, e.g. 3
        // is logged, the field becomes 4, then 4 is logged.
        advertisementCount = getAdvertisementCount() + 1
        getAdvertisementCount()
    }

    fun incrementGameSwipeCount() {
        // max clamps overflow: at Int.MAX_VALUE the sum wraps to Int.MIN_VALUE, so the counter
        // becomes 0 instead of going negative.
        gameSwipeCount.value = max(gameSwipeCount.value + 1, 0)
    }

    /**
     * Prefix increment returns the new value, e.g. a count of 2 becomes 3 and 3 is returned.
     */
    fun incrementSuperLikesModalSwipeCount() = ++superLikesModalSwipeCount

    fun incrementSuperLikesTooltipSwipeCount() = ++superLikesTooltipSwipeCount

    fun incrementSwipeDisLikeCount() {
        swipeDisLikeCounts.value++
    }

    fun incrementSwipeLikeCount() {
        swipeLikeCounts.value++
    }

    fun loadUserId(userId: String?) {
        this.userId = userId

        if (userId == null) return

        // A missing setting makes the whole expression null, which falls back to 0.
        val setting = userSettingsManager.findSetting(SettingType.AdSwipeCount)
        // Parse the stored text according to the setting's type code
        val count = setting?.let {
            // Only valueType 1 yields a Long, so only it survives the as? Long cast; every other
            // code, and text that toLongOrNull cannot parse, ends as 0L. E.g. value "7" with type
            // 1 gives 7, with type 2 gives 0.
            when (it.valueType) {
                0 -> it.value.toBoolean()
                1 -> it.value.toLongOrNull()
                2 -> it.value.toIntOrNull()
                4 -> it.value.toDoubleOrNull()
                5 -> it.value.toFloatOrNull()
                else -> it.value
            }
        } as? Long ?: 0L

        advertisementCount = count

        // Writes the count just loaded back under AdSwipeCount, so a value that fell back to 0 is
        // saved as 0.
        setUserId(userId)
    }

    fun resetAdvertisementCount() {
        advertisementCount = 0
    }

    fun resetExperienceSwipeCount() {
        experienceSwipeCount.value = 0
    }

    fun resetGameSwipeCount() {
        gameSwipeCount.value = 0
    }

    fun resetSlowDownSwipeCount() {
        slowDownSwipeCount.value = 0
    }

    fun resetSuperLikesCounts() {
        // A set flag suppresses exactly one reset: that call only clears the flag and leaves the
        // counters and the prefs values as they are.
        if (!skipSuperLikesReset) {
            superLikesModalSwipeCount = 0
            superLikesTooltipSwipeCount = 0
            // Clears the counts kept in prefs as well as the in-memory ones.
            prefs.superLikesPresentationCount = 0
            prefs.superLikesTooltipCount = 0
        } else {
            skipSuperLikesReset = false
        }
    }

    fun resetSwipeCount() {
        swipeCount.value = 0
    }
}
