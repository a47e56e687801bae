/*
 * Backs a filter screen for a paged list of connections. It keeps an applied category plus
 * optional age and distance limits, where null means no limit, and loads pages from
 * InteractionsRepository with them. Slider listeners write pending values into tempMaxDistance and
 * the age LiveData; only applyFilters copies them into the applied fields. Each change of filters
 * goes through fetchConnections, which restarts from the first page and stores the cursor that
 * loadNextPage then follows. Results, navigation and dialogs reach the view as commands, while
 * state switches between loading and content.
 */
package com.aa.swipe.swly.categories.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import com.aa.swipe.analytics.eventTracking.AnalyticsKeys
import events.AnalyticsEventBuilder
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.analytics.util.setValueOnMain
import com.xw.repo.BubbleSeekBar
import logging.Logger
import io.apptik.widget.MultiSlider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.aa.swipe.swly.categories.model.SwlyFiltersAction
import com.aa.swipe.swly.categories.model.SwlyFiltersCommand
import com.aa.swipe.swly.categories.model.SwlyFiltersState

class SwlyFiltersViewModel(
    private val appConfig: AppConfiguration,
    private val eventTrackingManager: EventTrackingManager,
    private val countsProvider: CountsProvider,
    private val interactionsRepo: InteractionsRepository,
    private val memberManager: MemberManager,
) : MviViewModel<SwlyFiltersState>(initialState = SwlyFiltersState.LoadingState) {

    /**
     * Width of one distance section, taken as the second configured section minus the first.
     */
    private val interval: Float

    val minDistanceConfig: Float
    val maxDistanceConfig: Float
    /**
     * Number of gaps between the configured distance sections, one less than the entry count.
     */
    val sectionCount: Int

    /**
     * Distance picked on the bar but not yet applied; applyFilters reads it and turns it into
     * maxDistance.
     */
    private var tempMaxDistance: Int? = null

    /**
     * Pending age bounds from the slider thumbs; they only take effect when applyFilters copies
     * them into minAge and maxAge.
     */
    val ageRangeStart = MutableLiveData<Int?>(null)

    val ageRangeEnd = MutableLiveData<Int?>(null)

    /**
     * Starts false because no filter field holds a value at construction; applyFilters and
     * resetFilters update it afterwards.
     */
    val globalFilter = MutableLiveData(hasActiveFilters())

    val distanceListener: BubbleSeekBar.OnProgressChangedListener
    val ageRangeListener: MultiSlider.OnThumbValueChangeListener

    /**
     * Cursor for the next page; null means no further page, so loadNextPage does nothing until
     * fetchConnections stores a cursor.
     */
    private var cacheId: String? = FILTERS_DEFAULT_CACHE_ID
    private var imageWidth: Int = 0
    /**
     * Category sent with every request; null sends no category.
     */
    private var filteredCategory: Int? = null
    private var minAge: Int? = FILTERS_DEFAULT_MIN_AGE
    private var maxAge: Int? = FILTERS_DEFAULT_MAX_AGE
    private var maxDistance: Int? = FILTERS_DEFAULT_MAX_DISTANCE

    /** Where the distance bar starts: the applied limit, or its top (no limit). */
    val currentDistance: Float get() = maxDistance?.toFloat() ?: maxDistanceConfig

    init {
        // Each section entry is parsed with toFloat, and a missing first or second entry falls
        // back to "0". For sections "5", "10", "25", "50": sectionCount is 3, minDistanceConfig is
        // 5, interval is 5 and maxDistanceConfig is 25 + 5 = 30.
        sectionCount = appConfig.distanceSections().value.size - 1
        minDistanceConfig = (appConfig.distanceSections().value.getOrNull(0) ?: "0")
            .toFloat()

        interval = (appConfig.distanceSections().value.getOrNull(1) ?: "0")
            .toFloat() - minDistanceConfig

        // The top of the bar is one interval past the second-to-last entry, so the last entry's
        // own text is never parsed.
        maxDistanceConfig = (
            appConfig.distanceSections().value.getOrNull(appConfig.distanceSections().value.size - 2) ?: "0"
            )
            .toFloat() + interval

        // Only progress changes matter here: each one overwrites tempMaxDistance, and the release
        // callbacks do nothing.
        distanceListener = object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                setTempMaxDistance(progress)
            }

            override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
            }

            override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
            }
        }

        // Whichever thumb moved, both thumb values are read again, so start and end always reflect
        // the slider as a whole.
        ageRangeListener = MultiSlider.OnThumbValueChangeListener { multiSlider, thumb, thumbIndex, value ->
            val minimumThumb = multiSlider?.getThumb(MIN_THUMB_INDEX)?.value
            ageRangeStart.setValueOnMain(minimumThumb)

            val maximumThumb = multiSlider?.getThumb(MAX_THUMB_INDEX)?.value
            ageRangeEnd.setValueOnMain(maximumThumb)
        }
    }

    fun setTempMaxDistance(tempMaxDistance: Int?) {
        this.tempMaxDistance = tempMaxDistance
    }

    fun isFeatureEnabled(): Boolean {
        return appConfig.swlyCategoriesEnabled().value
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SwlyFiltersAction.CategorySelected -> {
                val categoryId = action.categoryId
                // Tapping the category that is already applied returns early, so it neither
                // reloads nor sends an event.
                filteredCategory.let {
                    if (categoryId == it) {
                        Logger.d("SwipeApplication", "category already selected -- no action")
                        return
                    }
                }

                filteredCategory = action.categoryId
                fetchConnections()

                // The category id, as text, becomes the display name stored in the event under the
                // category key.
                trackEvent(AnalyticsEventType.SWLY_M4_CATEGORY_TAPPED, displayName = action.categoryId.toString())
            }
            is SwlyFiltersAction.SwlyGlobalFilterSelected -> {
                // Members without a subscription level are sent to the elite card instead of the
                // filter sheet.
                if (!memberManager.hasSubscriptionLevel()) {
                    sendCommand(SwlyFiltersCommand.NavigateToEliteCard)
                    return
                }

                // The sheet is seeded with the applied values, where null stands for an open end
                // of the range.
                sendCommand(
                    SwlyFiltersCommand.ShowGlobalFilters(
                        maxDistance = maxDistance?.toFloat(),
                        minAge = minAge,
                        maxAge = maxAge,
                    ),
                )
            }
            is SwlyFiltersAction.ApplyGlobalFilter -> {
                applyFilters()
            }
            is SwlyFiltersAction.ClearGlobalFilters -> {
                resetFilters()
            }
            is SwlyFiltersAction.CloseGlobalFilters -> {
                sendCommand(SwlyFiltersCommand.CloseGlobalFilters)
            }
        }
    }

    suspend fun applyFilters() {
        // A value at the end of its range means no limit and is stored as null. With
        // maxDistanceConfig 30, progress 30 gives null and progress 20 gives 20; an age start of
        // 18 or an end of 100 is likewise dropped.
        maxDistance = if (tempMaxDistance == maxDistanceConfig.toInt()) null else tempMaxDistance
        minAge = if (ageRangeStart.value == MIN_AGE_CONFIG) null else ageRangeStart.value
        maxAge = if (ageRangeEnd.value == MAX_AGE_CONFIG) null else ageRangeEnd.value

        val isFilterEnabled = hasActiveFilters()
        globalFilter.setValueOnMain(isFilterEnabled)

        // Both filter events are sent only when at least one limit remains after the mapping
        // above.
        if (isFilterEnabled) {
            trackEvent(AnalyticsEventType.SWLY_M4_GLOBAL_FILTER_MODIFIED)
            trackEvent(AnalyticsEventType.SWLY_M4_GLOBAL_FILTER_ON)
        }

        fetchConnections()
        sendCommand(SwlyFiltersCommand.CloseGlobalFilters)
    }

    suspend fun resetFilters() {
        // Only the applied values are cleared; tempMaxDistance and the age LiveData keep whatever
        // the sliders last held.
        minAge = FILTERS_DEFAULT_MIN_AGE
        maxAge = FILTERS_DEFAULT_MAX_AGE
        maxDistance = FILTERS_DEFAULT_MAX_DISTANCE
        globalFilter.setValueOnMain(hasActiveFilters())

        sendCommand(SwlyFiltersCommand.CloseGlobalFilters)
        fetchConnections()
    }

    /**
     * Clears the cursor and all three limits but keeps the selected category, then loads the first
     * page again.
     */
    fun resetForImageWidth(imageWidth: Int) {
        this.imageWidth = imageWidth
        cacheId = FILTERS_DEFAULT_CACHE_ID
        maxDistance = FILTERS_DEFAULT_MAX_DISTANCE
        minAge = FILTERS_DEFAULT_MIN_AGE
        maxAge = FILTERS_DEFAULT_MAX_AGE

        fetchConnections()
    }

    fun hasActiveFilters(): Boolean {
        return minAge != null || maxAge != null || maxDistance != null
    }

    /**
     * Requests the page after the stored cursor with the stored limits and appends its users to
     * the bottom of the list.
     */
    fun loadNextPage(): Job = viewModelScope.launch {
        if (cacheId == null) {
            Logger.i("SwipeApplication", "User has already reached end of paginated results -- no action")
            return@launch
        }

        val result = interactionsRepo.getConnectionsByCursor(
            pageSize = 12,
            cursor = cacheId,
            category = filteredCategory,
            minAge = minAge,
            maxAge = maxAge,
            maxDistance = maxDistance,
        )

        val cachedResult = result.data?.pendingMatches

        if (result.isSuccessful && cachedResult != null) {
            cacheId = cachedResult.nextCursor
            sendCommand(
                SwlyFiltersCommand.AddUsersToBottom(cachedResult.connections),
            )
        } else {
            // Any failed or empty response drops back to fetchConnections, which reloads from the
            // first page.
            fetchConnections()
        }
    }

    fun fetchConnections(refresh: Boolean = false): Job = viewModelScope.launch {
        // Limits at or beyond the ends of their ranges are not sent: maxDistance 30 with a top of
        // 30 is dropped, as are minAge 18 and maxAge 100.
        val localMaxDistance = maxDistance?.takeIf { it < maxDistanceConfig.toInt() }
        val localMinAge = minAge?.takeIf { it > MIN_AGE_CONFIG }
        val localMaxAge = maxAge?.takeIf { it < MAX_AGE_CONFIG }

        // Loading is set before the request; on failure the state is left as loading and only the
        // error dialog is shown.
        setState(SwlyFiltersState.LoadingState)

        val result = interactionsRepo.getConnectionsByCursor(
            pageSize = 12,
            cursor = null,
            category = filteredCategory,
            minAge = localMinAge,
            maxAge = localMaxAge,
            maxDistance = localMaxDistance,
        )

        val cachedResult = result.data?.pendingMatches

        if (!result.isSuccessful || cachedResult == null) {
            sendCommand(SwlyFiltersCommand.ShowErrorDialog)
            return@launch
        }

        cacheId = cachedResult.nextCursor

        // Categories from the response reach the view only while the categories feature flag is
        // on; otherwise an empty list is sent.
        val categories = if (isFeatureEnabled()) {
            result.data?.categories.orEmpty()
        } else {
            emptyList()
        }

        setState(SwlyFiltersState.ContentState)

        sendCommand(
            SwlyFiltersCommand.ShowUsersAndCategories(
                categories = categories,
                users = cachedResult.connections,
                likesInCategory = cachedResult.totalItems ?: 0,
            ),
        )

        if (cachedResult.connections.isEmpty()) {
            trackEvent(AnalyticsEventType.SWLY_M4_EMPTY_STATE)
        }

        // True when no age or distance limit went into this request; the name is kept as written.
        val isFilterEnabled = localMaxDistance == null &&
            localMinAge == null &&
            localMaxAge == null

        // only in some cases do we want to update the Connections counts
        // For example -- no need to refresh counts if user only refreshes Connections Filters with an
        // applied Categories Filter
        if (refresh || !isFilterEnabled) {
            countsProvider.refresh()
        }
    }

    /**
     * Every event carries the screen id from getTag(). The filter-modified event also records both
     * ages, using 18 or 100 for an open end, and the distance or MAX_DISTANCE when there is no
     * limit.
     */
    fun trackEvent(eventType: AnalyticsEventType, displayName: String = "") {
        val extensions = mutableMapOf<String, String>()
        extensions[AnalyticsKeys.SCREEN_ID] = getTag()

        when (eventType) {
            AnalyticsEventType.SWLY_M4_GLOBAL_FILTER_MODIFIED -> {
                extensions[AnalyticsKeys.SWLY_GLOBAL_FILTER_MIN_AGE] = (minAge ?: MIN_AGE_CONFIG).toString()
                extensions[AnalyticsKeys.SWLY_GLOBAL_FILTER_MAX_AGE] = (maxAge ?: MAX_AGE_CONFIG).toString()
                extensions[AnalyticsKeys.SWLY_GLOBAL_FILTER_DISTANCE] = maxDistance?.toString() ?: MAX_DISTANCE
            }

            AnalyticsEventType.SWLY_M4_CATEGORY_TAPPED -> {
                extensions[AnalyticsKeys.SWLY_FILTERS_CATEGORY] = displayName
            }

            else -> {}
        }

        val event = AnalyticsEventBuilder()
            .setEventType(eventType)
            .setEventData(extensions)
            .build()

        eventTrackingManager.track(event)
    }

    companion object {
        const val TAG = "Swly_M4_Filters"
        /**
         * Age bounds at the ends of the slider; a value equal to either one is treated as no
         * limit.
         */
        const val MIN_AGE_CONFIG = 18
        const val MAX_AGE_CONFIG = 100
        const val MAX_DISTANCE = "max"
        private const val MIN_THUMB_INDEX = 0
        private const val MAX_THUMB_INDEX = 1
        private const val ALL_CATEGORY = 0
        /**
         * Every default is null, so reset leaves no cursor and no age or distance limit.
         */
        private val FILTERS_DEFAULT_CACHE_ID = null
        private val FILTERS_DEFAULT_MIN_AGE = null
        private val FILTERS_DEFAULT_MAX_AGE = null
        private val FILTERS_DEFAULT_MAX_DISTANCE = null
    }
}
