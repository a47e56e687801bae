package app.swipe

import android.app.Activity
import android.content.Intent
import com.aa.swipe.core.AppConfig
import com.aa.swipe.model.SharedLink
import com.aa.swipe.model.User
import com.aa.swipe.model.keyword.Key
import events.EventRelay
import links.DynamicLinkClient
import links.DynamicLinkData
import dagger.hilt.android.EntryPointAccessors
import logging.Logger

/**
 * Handles dynamic links received as share links.
 */
object ShareManager {
    private val TAG = "ShareManager"

    var userToken = ""

    private val sharedLinkSubject: EventRelay<SharedLink> = EventRelay.create()
    private var resultCode: Int? = null
    private var errorPair: Pair<Int, Key>? = null
    private var userFromLink: User? = null
    private var userId = ""

    const val EXTRA_SUPER_LIKED_FROM_USER = "extraSuperLikeFromUser"
    const val EXTRA_SUPER_LIKED_FROM_USER_BUNDLE = "extraSuperLikeFromUserBundle"

    /**
     * Resolved on first access, so AppConfig must be available before a link first succeeds.
     */
    val sharedManagerEntryPoint: ShareManagerEntryPoint by lazy { createEntryPoint() }

    /**
     * Returns initialized entry point to access the shared link listeners
     */
    private fun createEntryPoint(): ShareManagerEntryPoint {
        val appConfig = AppConfig.getInstance()
        return EntryPointAccessors.fromApplication(appConfig, ShareManagerEntryPoint::class.java)
    }

    /**
     * Gets a [DynamicLinkData] object from the dynamic links handler.
     */
    fun handleIntent(
        intent: Intent,
        activity: Activity
    ) {
        DynamicLinkClient
            .getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(activity) { pendingDynamicLinkData -> onDynamicLinkSuccess(pendingDynamicLinkData) }
            .addOnFailureListener(activity) { e -> onDynamicLinkFailure(e) }
    }

    /**
     * Called when the dynamic link was retrieved;
     * passes its link to every shared link listener.
     */
    private fun onDynamicLinkSuccess(linkData: DynamicLinkData?) {
        // linkData may be null, and then every listener receives a null link.
        val deepLink = linkData?.link
        Logger.debug("SwipeApplication", "getDynamicLink:onSuccess: $deepLink")
        // Every listener gets the same link, in the order the entry point returns them.
        sharedManagerEntryPoint.getSharedLinkListeners().forEach { uriCallback ->
            uriCallback.onUriReceived(deepLink)
        }
    }

    /**
     * If the attempt to handle the deep link fails.
     */
    private fun onDynamicLinkFailure(e: Exception) {
        Logger.error("SwipeApplication", e, "getDynamicLink:onFailure: ${e.message}")
        // A failure clears userToken, while a success leaves it unchanged.
        userToken = ""
    }
}
