/*
 * Shows a short-lived in-app banner for real-time events such as matches, messages and interests,
 * and sends a tap on it to the matching screen. showToast filters the event and fetches the
 * sender's profile. It then passes the text and photo to showToastContent, which fills the views
 * and starts a photo load. The banner appears only when the image loader calls back through
 * onSuccess or onError, which post showWithAnimation onto the view. After the enter animation,
 * scheduleDismiss posts dismiss, whose exit animation hides the view and resets state; isHidden
 * combines the flag, showJob and visibility to drop new requests while one is pending or visible.
 */
package com.aa.swipe.rtn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import features.FeatureFlags
import types.ConnectionType
import types.ThumbnailType
import app.dispatchers.DispatcherProvider
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.aa.swipe.R
import com.aa.swipe.analytics.util.setDebouncedClickListener
import com.aa.swipe.conversation.view.ConversationActivity
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.image.ImageLoadCallback
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.Match
import com.aa.swipe.model.User
import com.aa.swipe.main.MainActivity
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.swly.SeeWhoLikedYouActivity
import java.lang.ref.WeakReference

class RtnToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HiltRtnToastView(context, attrs, defStyleAttr), ImageLoadCallback {

    /**
     * Source of the banner now shown. dismissIfSource compares against it, and the end of the exit
     * animation resets it to Default.
     */
    var source: ToastSource = ToastSource.Default
        private set

    /**
     * True from the moment showToastContent accepts a request until the exit animation ends. That
     * includes the gap while the photo loads and the view is not yet visible. dismiss does nothing
     * while it is false.
     */
    private var isCurrentlyShowing: Boolean = false
    private var showJob: Job? = null
    /**
     * Seconds the banner stays after its enter animation. scheduleDismiss falls back to it when
     * given null or -1.
     */
    private var showDuration: Int = DEFAULT_DURATION
    /**
     * Event cached by showToast and reused when the image callback fires. Only showToast sets it;
     * showToastContent does not.
     */
    private var notification: RtnEvent? = null
    private var onClick: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    init {
        inflate(context, R.layout.inapp_notification_view, this)
    }

    /**
     * A failed photo load still shows the banner, but without the caller's click and dismiss
     * callbacks. A tap therefore takes the default routing in handleToastTap, and no caller
     * callback runs when the banner is dismissed.
     */
    override fun onError(e: Exception) {
        showNotification(notification)
    }

    /**
     * A loaded photo shows the banner with the callbacks stored by showToastContent.
     */
    override fun onSuccess() {
        showNotification(notification, onClick, onDismiss)
    }

    /**
     * Each lateinit property must be assigned before first use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: BaseImageLoader
    lateinit var interactionsRepo: InteractionsRepository
    lateinit var memberManager: MemberManager
    lateinit var profileRepo: ProfileRepository
    lateinit var scopeManager: DispatcherProvider

    /**
     * True only when the consent request succeeds and its body asks for input, and the first item
     * of type "message" holds a consent with id "send_message_eu" that also requires input. Any
     * failure or missing piece gives false.
     */
    private suspend fun checkMessageConsent(): Boolean {
        val consents =
            interactionsRepo.getMessageConsent()
        val body = consents.data

        return if (consents.isSuccessful && body != null && body.requiresInput == true) {
            val messageConsent = body.items?.firstOrNull { it.type == "message" }
            val emailConsent = messageConsent?.consents?.firstOrNull { it.consentId == "send_message_eu" }
            return emailConsent?.requiresInput == true
        } else {
            false
        }
    }

    /**
     * With the moderation-consent flag off, no request is made and consent counts as not required.
     */
    private suspend fun checkModeration(): Boolean =
        if (FeatureFlags.MessageModerationConsentEnabled.isEnabled()) {
            checkMessageConsent()
        } else {
            false
        }

    /**
     * Accepts a request only while isHidden is true; otherwise it returns at once and the earlier
     * banner keeps its content. It marks the view as showing before launching, so a second call is
     * refused. It then fills the title, body and background in a coroutine and starts the photo
     * load, whose callback makes the banner visible.
     */
    fun showToastContent(
        scope: CoroutineScope,
        source: ToastSource,
        title: String?,
        body: String?,
        background: Int?,
        userPhotoResId: Int?,
        userPhotoUri: String?,
        secondsToDisplay: Int,
        onClick: (() -> Unit)? = null,
        onDismiss: () -> Unit = {},
    ) {
        if (!isHidden()) return

        isCurrentlyShowing = true
        showDuration = secondsToDisplay
        showJob = scope.launch {
            this@RtnToastView.source = source
            this@RtnToastView.onClick = onClick
            this@RtnToastView.onDismiss = onDismiss

            // The !! throws if the inflated layout lacks any of these ids.
            val titleView = findViewById<TextView>(R.id.alert_title)!!
            val messageView = findViewById<TextView>(R.id.push_message)!!
            val imageView = findViewById<ImageView>(R.id.user_shade_image)!!
            val bannerView = findViewById<ConstraintLayout>(R.id.notification_push_banner)!!

            titleView.text = title ?: ""
            // A null or blank title hides the title view. The body is hidden only when null, so a
            // blank body still shows.
            titleView.isVisible = !title.isNullOrBlank()

            messageView.text = body
            messageView.isVisible = body != null

            background?.let {
                bannerView.setBackgroundResource(it)
            }

            // A positive resource id wins over the URI; an id of zero or below is ignored.
            if (userPhotoResId != null && userPhotoResId > 0) {
                imageLoader.loadImage(
                    imageView = imageView,
                    trackingCode = "RtnShadeImage",
                    resourceId = userPhotoResId,
                    callback = WeakReference(this@RtnToastView),
                )
            } else if (userPhotoUri.isNullOrBlank().not()) {
                imageLoader.loadImage(
                    imageView = imageView,
                    trackingCode = "RtnShadeImage",
                    url = userPhotoUri,
                    callback = WeakReference(this@RtnToastView),
                )
            } else {
                // With no photo to load, no image callback will fire. Clearing the flag here lets
                // isHidden accept the next request, and the banner stays hidden.
                isCurrentlyShowing = false
                return@launch
            }
        }
    }

    /**
     * A match uses its trimmed name, falling back to the fetched profile's name when that is
     * empty. Messages and interests use a non-blank payload title. Failing that, they use a match
     * string only when the event made the pair mutual, else no title.
     */
    private fun RtnEvent.getNotificationTitle(user: User): String? =
        when (this) {
            is RtnEvent.MatchNotification -> payload.name.trim().ifEmpty { user.name }
            is RtnEvent.MessageNotification -> {
                val rtnTitle = payload.title?.takeIf { it.isNotBlank() }
                if (rtnTitle != null) {
                    rtnTitle
                } else if (payload.causedMutual) {
                    context.getString(R.string.you_have_match_title).takeIf { it.isNotBlank() }
                } else {
                    null
                }
            }
            is RtnEvent.InterestNotification -> {
                val rtnTitle = payload.title?.takeIf { it.isNotBlank() }
                if (rtnTitle != null) {
                    rtnTitle
                } else if (payload.causedMutual) {
                    context.getString(R.string.you_have_match).takeIf { it.isNotBlank() }
                } else {
                    null
                }
            }
            is RtnEvent.LikedYouNotification -> ""
            else -> null
        }

    /**
     * For messages and interests, a null payload text falls back to a mutual-match string that
     * includes the profile's name, or otherwise to a generic new-message string.
     */
    private fun RtnEvent.getMessageText(user: User): String? =
        when (this) {
            is RtnEvent.MatchNotification -> payload.message
            is RtnEvent.MessageNotification -> payload.text ?: if (payload.causedMutual) {
                context.getString(R.string.match_message_content, user.name)
            } else {
                context.getString(R.string.receive_new_message)
            }
            is RtnEvent.InterestNotification -> payload.text ?: if (payload.causedMutual) {
                context.getString(R.string.match_interest_content, user.name)
            } else {
                context.getString(R.string.receive_new_message)
            }
            is RtnEvent.LikedYouNotification -> null
            else -> null
        }

    /**
     * Starts from the home-screen intent. For messages, interests and matches, that intent stays
     * in place when message consent is required, so no conversation is opened. Without consent,
     * messages and interests take name, photo and thumbnail type from the loaded conversation.
     * Matches take name and photo from the event and use the Universal thumbnail type only when a
     * photo URL exists. A missing connection type, thumbnail type or gender falls back to Dating,
     * Silhouette or MALE.
     */
    private fun buildIntent(
        notification: RtnEvent,
        conversation: Conversation,
        requiresMessageConsent: Boolean,
    ): Intent =
        run {
            var intent = MainActivity.createIntent(context, NavOption.HomeOption)
            when (notification) {
                is RtnEvent.MessageNotification -> {
                    if (requiresMessageConsent.not()) {
                        intent =
                            ConversationActivity.createIntent(
                                context,
                                userId = notification.payload.userId,
                                username = conversation.name.orEmpty(),
                                thumbUrl = conversation.photoUrl.orEmpty(),
                                thumbType = conversation.thumbnailType ?: ThumbnailType.Silhouette.value,
                                mutualIntent = conversation.connectionType ?: ConnectionType.Dating.code,
                                match = if (conversation.superMatch == true) Match.SUPER else Match.DEFAULT,
                                gender = conversation.gender ?: Gender.MALE,
                            )
                    }
                }
                is RtnEvent.InterestNotification -> {
                    if (requiresMessageConsent.not()) {
                        intent =
                            ConversationActivity.createIntent(
                                context,
                                userId = notification.payload.userId,
                                username = conversation.name.orEmpty(),
                                thumbUrl = conversation.photoUrl.orEmpty(),
                                thumbType = conversation.thumbnailType ?: ThumbnailType.Silhouette.value,
                                mutualIntent = conversation.connectionType ?: ConnectionType.Dating.code,
                                match = if (conversation.superMatch == true) Match.SUPER else Match.DEFAULT,
                                gender = conversation.gender ?: Gender.MALE,
                            )
                    }
                }
                is RtnEvent.MatchNotification -> {
                    if (requiresMessageConsent.not()) {
                        intent =
                            ConversationActivity.createIntent(
                                context,
                                userId = notification.payload.userId,
                                username = notification.payload.name,
                                thumbUrl = notification.payload.photoUrl.orEmpty(),
                                thumbType = if (notification.payload.photoUrl != null) ThumbnailType.Universal.value else ThumbnailType.Silhouette.value,
                                mutualIntent = conversation.connectionType ?: ConnectionType.Dating.code,
                                match = if (conversation.superMatch == true) Match.SUPER else Match.DEFAULT,
                                gender = conversation.gender ?: Gender.MALE,
                            )
                    }
                }
                is RtnEvent.LikedYouNotification -> {
                    intent = SeeWhoLikedYouActivity.createIntent(context)
                }
                else -> {
                    intent = MainActivity.createIntent(context, NavOption.MainOption)
                }
            }
            intent
        }

    /**
     * Loads the first page, of up to 10 items, of the conversation on the IO context and returns
     * only its data, which may be null.
     */
    private suspend fun loadConversation(userId: String): Conversation? =
        withContext(scopeManager.ioContext()) {
            interactionsRepo.getConversation(
                userId = userId,
                pageIndex = 0,
                pageSize = 10,
            ).data
        }

    /**
     * Only mutual events load a conversation. A non-mutual event or a missing conversation yields
     * null, so the caller falls back to its main-screen intent.
     */
    private suspend fun resolveIntent(
        notification: RtnEvent,
        causedMutual: Boolean,
        senderUserId: String,
        requiresMessageConsent: Boolean,
    ): Intent? {
        val conversation = if (causedMutual) loadConversation(senderUserId) else null
        if (conversation == null) return null
        return buildIntent(notification, conversation, requiresMessageConsent)
    }

    /**
     * Ignored unless a banner is marked showing. Clearing the click listener first means taps
     * during the exit animation do nothing. State resets only when that animation ends, so
     * isHidden stays false until then.
     */
    fun dismiss(onDismiss: (() -> Unit)? = null) {
        if (isCurrentlyShowing.not()) return
        this.setOnClickListener(null)
        val loadAnimation = AnimationUtils.loadAnimation(context, R.anim.abc_popup_exit)
        loadAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    isCurrentlyShowing = false
                    this@RtnToastView.visibility = GONE
                    source = ToastSource.Default
                    onDismiss?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            },
        )
        this.startAnimation(loadAnimation)
    }

    /**
     * Dismisses only when the shown banner came from the given source. Otherwise the call has no
     * effect and onDismiss never runs.
     */
    fun dismissIfSource(source: ToastSource, onDismiss: () -> Unit = {}) {
        if (this.source == source) {
            dismiss(onDismiss)
        }
    }

    /**
     * post defers the animation to the view's message queue, so it runs on the UI thread whatever
     * thread the image callback arrives on.
     */
    private fun showNotification(
        notification: RtnEvent?,
        onClick: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
    ) {
        post {
            showWithAnimation(onClick, onDismiss, notification)
        }
    }

    /**
     * All three must hold: no active content job, the view not VISIBLE, and the flag cleared.
     * During a photo load the flag alone keeps this false; during the exit animation both the flag
     * and visibility do.
     */
    fun isHidden(): Boolean =
        (showJob?.isActive != true) && visibility != VISIBLE && (!isCurrentlyShowing)

    /**
     * Builds and shows the toast.
     */
    fun showToast(
        scope: CoroutineScope,
        notification: RtnEvent,
        onClick: (() -> Unit)? = null,
        onDismiss: () -> Unit = {},
    ): Job =
        scope.launch {
            // A filtered event ends the request, and the returned Job simply completes.
            if (shouldShowNotification(notification).not()) return@launch

            // A failed profile fetch or null data ends the request silently. Liked-you and other
            // event types never get past this point.
            val user =
                when (notification) {
                    is RtnEvent.MatchNotification ->
                        profileRepo.fetchUser(notification.payload.userId).data
                    is RtnEvent.MessageNotification ->
                        profileRepo.fetchUser(notification.payload.userId).data
                    is RtnEvent.InterestNotification ->
                        profileRepo.fetchUser(notification.payload.userId).data
                    is RtnEvent.LikedYouNotification -> null
                    else -> null
                } ?: return@launch

            // Cache the notification data before loading the image - in case we need
            // to show it again when the image load fails. A toast still pending or visible keeps
            // its own, as showToastContent drops this request.
            if (isHidden()) this@RtnToastView.notification = notification
            // Always shows for 2 seconds with no set background, using the profile thumbnail as
            // the photo. If the thumbnail is blank, showToastContent bails out and nothing
            // appears.
            showToastContent(
                scope = scope,
                source = notification.source,
                title = notification.getNotificationTitle(user),
                body = notification.getMessageText(user),
                secondsToDisplay = 2,
                background = null,
                userPhotoResId = null,
                userPhotoUri = user.thumbnail,
                onClick = onClick,
                onDismiss = onDismiss,
            )
        }

    /**
     * The click listener is set before the enter animation, so the banner can be tapped while
     * sliding in. The dismiss countdown begins only when the enter animation ends.
     */
    private fun showWithAnimation(
        onClick: (() -> Unit)?,
        onDismiss: (() -> Unit)?,
        notification: RtnEvent?,
    ) {
        visibility = VISIBLE

        setDebouncedClickListener { handleToastTap(onClick, onDismiss, notification, it) }

        val loadAnimation = AnimationUtils.loadAnimation(context, R.anim.abc_popup_enter)
        loadAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    scheduleDismiss(showDuration, onDismiss)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            },
        )
        isCurrentlyShowing = true
        this.startAnimation(loadAnimation)
    }

    /**
     * A caller-supplied onClick replaces all routing. Otherwise routing runs on the IO scope:
     * consent is checked first. A match then loads its conversation directly, while messages and
     * interests go through resolveIntent. Any null result opens the main screen. The banner is
     * dismissed right away, without waiting for the routing coroutine.
     */
    private fun handleToastTap(
        onClick: (() -> Unit)?,
        onDismiss: (() -> Unit)?,
        notification: RtnEvent?,
        v: View,
    ) {
        if (onClick != null) {
            onClick.invoke()
        } else {
            val mainActivityIntent = MainActivity.createIntent(context, NavOption.MainOption)

            scopeManager.io.launch {
                val requiresMessageConsent = checkModeration()
                val intent =
                    when (notification) {
                        is RtnEvent.MatchNotification -> {
                            val conversation = loadConversation(notification.payload.userId)
                            conversation?.let { buildIntent(notification, it, requiresMessageConsent) }
                        }
                        is RtnEvent.MessageNotification ->
                            resolveIntent(notification, notification.payload.causedMutual, notification.payload.userId, requiresMessageConsent)
                        is RtnEvent.InterestNotification ->
                            resolveIntent(notification, notification.payload.causedMutual, notification.payload.userId, requiresMessageConsent)
                        is RtnEvent.LikedYouNotification, null -> {
                            null
                        }
                        else -> null
                    }
                context.startActivity(intent ?: mainActivityIntent)
            }
        }
        dismiss(onDismiss)
    }

    /**
     * Matches always show. Liked-you events and any other type never show through this path.
     */
    private fun shouldShowNotification(notification: RtnEvent): Boolean =
        when (notification) {
            is RtnEvent.MatchNotification -> true
            // Non-mutual messages and interests are shown only when the member has the feature
            is RtnEvent.MessageNotification ->
                notification.payload.causedMutual || memberManager.isFeatureEnabled(MemberFeature.InterestReceived)
            is RtnEvent.InterestNotification ->
                notification.payload.causedMutual || memberManager.isFeatureEnabled(MemberFeature.InterestReceived)
            is RtnEvent.LikedYouNotification -> false
            else -> false
        }

    /**
     * Example: duration -1 with showDuration 2 gives 2 × 1000 = 2000 ms before dismiss. A duration
     * of 0 posts the dismiss with no delay. clearAnimation drops the finished enter animation
     * before the delayed dismiss is queued.
     */
    fun scheduleDismiss(duration: Int?, onDismiss: (() -> Unit)?) {
        val displaySeconds = if (duration == null || duration == -1) showDuration else duration
        val duringTime = displaySeconds * MS_MULTILPIER
        // We add the message to the message queue and it will run after duringTime amount of time
        clearAnimation()
        postDelayed(
            {
                dismiss(onDismiss)
            },
            duringTime.toLong(),
        )
    }

    /**
     * DEFAULT_DURATION is in seconds; MS_MULTILPIER turns seconds into the milliseconds
     * postDelayed expects.
     */
    companion object {
        private const val DEFAULT_DURATION = 2
        private const val MS_MULTILPIER = 1000
    }
}
