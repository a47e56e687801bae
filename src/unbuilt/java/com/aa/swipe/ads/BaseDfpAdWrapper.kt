/*
 * Adds impression tracking, click-through and click-failure reporting to BaseAdWrapper for ads
 * whose data is read as strings by key through getAdValue. getAdValue returns null here, so
 * subclasses override it. Showing the ad sends AD_SHOWN with the match-survey flag, posts the
 * impression tracker values, then calls the subclass's recordImpression. A tap (onClick, which
 * also logs an "Ad Click" event) or a positive swipe (onAssetClicked) passes the debouncer into
 * onHandleAction. That fires the third-party tracker, then opens the clickthrough in the in-app
 * web view or hands the click to reportClick. An exception on that path becomes an "Ad Click
 * Failed" event.
 */
package com.aa.swipe.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.api.ApiSecurity2
import com.aa.swipe.network.domains.adtracking.repo.AdTrackingRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.analytics.util.ClickDebouncer
import com.aa.swipe.webview.WebViewActivity
import events.AnalyticsEventBuilder
import java.util.ArrayList
import java.util.LinkedHashMap
import logging.Logger

/**
 * @param context used to open the click-through in the in-app web view.
 */
abstract class BaseDfpAdWrapper(
    private val context: Context,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val trackingRepo: AdTrackingRepository,
    private val userIdProvider: UserIdProvider,
    adUnit: String
) : BaseAdWrapper(adUnit, eventTrackingManager) {
    abstract fun recordImpression()
    abstract fun reportClick(wasSwipe: Boolean, asset: String)
    override fun onClick(asset: String) {
        // ignore repeated clicks
        if (!ClickDebouncer.isClickAllowed(TAG)) return
        val map: MutableMap<String, String> = getBasicMap(INTERACTION_TYPE_AD_CLICK)
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType(
                    "AD_INTERACTION"
                )
                .setEventData(map).build()
        )
        // Passing this map means a failed click is reported with the same ad keys, with the
        // interaction type overwritten.
        onHandleAction(false, asset, map)
    }

    override fun onAdShown() {
        val builder =
            AnalyticsEventBuilder().setEventType("AD_SHOWN")
        // A missing match_survey value is reported as "no" instead of being left out.
        val matchOrEmpty = matchSurvey ?: "no"
        val basicEventParams: MutableMap<String, String> = getBasicMap(null)
        basicEventParams[MATCH_SURVEY] = matchOrEmpty
        val ev1 = builder.setEventData(basicEventParams).build()
        eventTrackingManager.dispatchEvent(ev1)

        // fire the impression trackers and record the impression
        trackImpressions()
        recordImpression()
    }

    override fun onAssetClicked(asset: String) {
        // ignore repeated clicks
        if (!ClickDebouncer.isClickAllowed(TAG)) return
        onHandleAction(true, asset)
    }

    /**
     * Always builds six entries, for impression_tracker_1 through impression_tracker_6. Absent
     * values stay in the list as null. Any failure is only logged, so onAdShown still goes on to
     * recordImpression.
     */
    fun trackImpressions() {
        try {
            val list =
                ArrayList<String?>(AD_TRACKING_MAX)
            for (i in 1..AD_TRACKING_MAX) {
                list.add(getAdValue(AD_TRACKING_PREFIX + i))
            }
            trackingRepo.trackImpressionUrls(list)
        } catch (e: Throwable) {
            Logger.error(
                "SwipeApplication",
                e,
                e.message ?: ""
            )
        }
    }

    open fun getAdValue(key: String): String? {
        return null
    }

    /**
     * Only "yes" in any letter case counts. Null or any other value gives false.
     */
    val isMatchSurvey: Boolean
        get() = (matchSurvey ?: "").equals("yes", ignoreCase = true)

    /**
     * Called without params, as from a swipe, the failure event carries only the interaction type
     * and message, not the ad unit keys.
     */
    fun onHandleAction(wasSwipe: Boolean, asset: String, params: MutableMap<String, String> = LinkedHashMap()) {
        try {
            // handles the clickthrough
            performAction(wasSwipe, asset)
        } catch (e: Exception) {
            Logger.error(
                "SwipeApplication",
                e,
                e.message ?: ""
            )

            // Replaces the "Ad Click" type that onClick put in the same map.
            params[INTERACTION_TYPE_KEY] = INTERACTION_TYPE_AD_CLICK_FAILED
            params[MESSAGE_KEY] = e.message ?: ""

            // report the failed click with its reason
            eventTrackingManager.dispatchEvent(
                AnalyticsEventBuilder()
                    .setEventType(
                        "AD_INTERACTION"
                    )
                    .setEventData(
                        params
                    )
                    .build()
            )
        }
    }

    val thirdPartyClickTracker: String?
        get() = getAdValue(THIRD_PARTY_KEY)

    /**
     * The third-party tracker fires before the clickthrough opens, so it is sent even when opening
     * then fails.
     */
    fun performAction(wasSwipe: Boolean, asset: String) {
        trackThirdParty()
        openClickthrough(wasSwipe, asset, context2, clickthroughUrl)
    }

    fun openClickthrough(
        wasSwipe: Boolean,
        asset: String,
        context: Context?,
        clickthrough: String?
    ) {
        // A null context or a blank or malformed URL makes the subclass report the click itself
        // instead of opening the web view.
        if (context == null || clickthrough.isNullOrBlank() || !URLUtil.isValidUrl(
                clickthrough
            )
        ) {
            reportClick(wasSwipe, asset)
            return
        }

        try {
            // Trimming happens only after validation.
            val rawUri = Uri.parse(clickthrough.trim())
            val uriBuilder = rawUri.buildUpon()

            // match surveys get a utm content value derived from the user id and host
            if (isMatchSurvey) {
                // The extra query parameter is built from the lowercased user id and the
                // clickthrough's authority, or an empty string when it has none.
                val userId = userIdProvider.getUserId().lowercase()
                uriBuilder.appendQueryParameter(
                    UTM_CONTENT,
                    ApiSecurity2.encodeUtmContent(userId, rawUri.authority ?: "")
                )
            }

            val intent: Intent = WebViewActivity.createIntent(
                context,
                uriBuilder.build().toString()
            )

            context.startActivity(intent)
        } catch (e: Throwable) {
            Logger.error(
                "SwipeApplication",
                e,
                e.message ?: ""
            )
            // Exceptions are logged and rethrown so that onHandleAction can emit the failure
            // event. Other Throwables are only logged.
            if (e is Exception) throw e
        }
    }

    fun trackThirdParty() {
        val thirdParty: String = thirdPartyClickTracker ?: ""
        if (thirdParty.isNotEmpty()) {
            trackingRepo.trackClickUrl(thirdParty)
        }
    }

    val matchSurvey: String?
        get() = getAdValue(MATCH_SURVEY)

    val clickthroughUrl: String?
        get() = getAdValue(CLICKTHROUGH_URL)

    val context2: Context
        get() = context

    companion object {
        private val TAG: String = "BaseDfpAdWrapper"
        const val AD_STYLE = "style"
        const val MATCH_SURVEY = "match_survey"
        const val AD_STYLE_PORTRAIT = "portrait"
        const val THIRD_PARTY_KEY = "third_party_clicktracker"
        const val CLICKTHROUGH_URL = "clickthrough_url"
        const val TITLE_KEY = "title"
        const val SUBTITLE_KEY = "subtitle"
        const val CALL_TO_ACTION_KEY = "clickthrough_text"
        const val AD_TRACKING_PREFIX = "impression_tracker_"
        const val AD_TRACKING_MAX = 6
        const val UTM_CONTENT = "utmContent"
    }
}
