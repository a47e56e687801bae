/*
 * Drives a RecyclerView of portal cards, each showing a user's photos, prompt text and a voice
 * clip drawn as a waveform, followed by one end card. updatePortals replaces the list and appends
 * the end card, and onCreateViewHolder and onBindViewHolder choose ViewPagerHolder or
 * LastCardHolder by each item's stored viewType. The adapter holds a single MediaPlayer, the saved
 * offset, the progress job and the playing holder, so every card drives the same player.
 * startAudio prepares or resumes it, startProgressTracking polls it into the waveform, and
 * pauseAudioAsync, stopAndRelease and onCompletion take it down. Taps, reactions and analytics
 * events are forwarded to portalsRac.
 */
package com.aa.swipe.portals.adapter

import android.animation.Animator
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.dispatchers.DispatcherProvider
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.elvodex.databinding.ItemPortalsBinding
import com.elvodex.databinding.PortalsEndCardBinding
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.image.ImageLoadCallback
import com.aa.swipe.portals.model.Portal
import com.aa.swipe.portals.model.PortalReactionOptions
import com.aa.swipe.portals.model.PortalResults
import com.aa.swipe.portals.model.PortalsResponse
import com.aa.swipe.portals.view.PortalsRac
import com.aa.swipe.analytics.util.BitmapUtils
import tracking.AnalyticsEventType
import logging.Logger
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context loads strings and animations, imageLoader fills card images, and
 * coroutineScopeManager supplies the main and io scopes that every coroutine here is launched on.
 */
internal class PortalsAdapter(
    val imageLoader: BaseImageLoader,
    val coroutineScopeManager: DispatcherProvider,
    val context: Context,
    val portalsRac: PortalsRac,
    private val eventTrackingManager: AnalyticsEventDispatcher,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backs every adapter position. After updatePortals with non-null results, its last entry is
     * the end card, and getItemCount counts that entry too.
     */
    private var portalsList = ArrayList<PortalResults>()
    /**
     * Portal from the latest response. Its id and name go into each tracked event, and its
     * end-card texts fill LastCardHolder.
     */
    private var portal: Portal? = null
    /**
     * Reaction choices that showReactions inflates into a card's menu. Null or empty leaves the
     * menu with no views.
     */
    private var portalsReactionOptions: List<PortalReactionOptions>? = emptyList()
    private var reactionCount: Int? = null
    /**
     * Holds PLAY, PAUSE or TEMP_PAUSE. playPortal starts audio only in PLAY or TEMP_PAUSE, and
     * resumePlayback acts only in TEMP_PAUSE, so a pause tapped by the user (PAUSE) keeps audio
     * stopped.
     */
    var playPauseState: Int? = PLAY
    /**
     * When true, the prepared listener skips starting playback.
     */
    var isEmptyCard = false
    /**
     * Holder whose card is tied to the shared player. Tooltip, waveform reset, reaction reset and
     * progress tracking all reach the card through this field.
     */
    var playHolder: ViewPagerHolder? = null

    /**
     * Playback offset in milliseconds, as MediaPlayer reports it. A pause saves it and a later
     * start seeks to it. releasePlayer and the prepared listener set it back to 0.
     */
    var currentMediaPosition: Int = 0
    /**
     * Progress-polling job returned by startProgressTracking. It is cancelled before a replacement
     * is stored, because the loop runs until it is cancelled.
     */
    var repeatFun: Job? = null
    /**
     * Set when the tooltip fade starts. Later showToolTip calls skip once it is true.
     */
    var displayedToolTip = false
    /**
     * Adapter position of the clip last started. onCompletion reads it to find the user for the
     * completion event, and -1 means nothing has started.
     */
    private var playingPosition = -1
    /**
     * Clip length text built in the prepared listener as "0:" followed by the metadata duration.
     * For example, a duration of 7 gives "0:7".
     */
    var duration: String? = null
    /**
     * While true, taps on the card body do not open the profile.
     */
    var reactionAnimationPlaying = false

    companion object {
        const val TAG = "PortalsAdapter"
        /**
         * Lottie frames that bound the reaction animation: CLOSED to OPEN plays the menu opening,
         * and OPEN to END_FRAME plays it closing. animateReaction and resetReaction compare the
         * current frame against these values.
         */
        const val REACT_MENU_CLOSED = 0
        /**
         * Values stored in PortalResults.viewType. getItemViewType maps any other value to -1.
         */
        const val VIEW_TYPE_PORTAL_CARD = 1
        const val VIEW_TYPE_END_CARD = 100
        /**
         * Values of playPauseState.
         */
        const val PLAY = 1
        const val PAUSE = 2
        const val TEMP_PAUSE = 3
        const val REACT_MENU_OPEN = 8
        const val REACT_MENU_END_FRAME = 16
    }

    /**
     * Single player shared by all holders. It is null until initPlayer runs, and again after
     * releasePlayer.
     */
    var player: MediaPlayer? = null

    /**
     * Creates a player only when none exists, so one that already has a data source is kept.
     */
    private fun initPlayer() {
        if (null == player) {
            player = MediaPlayer()
        }
    }

    /**
     * Suspends until the current progress job completes and returns at once when there is none.
     * The polling loop ends only on cancellation, so this waits for a cancel made elsewhere.
     */
    internal suspend fun runRepeatFun() {
        repeatFun?.join()
    }

    /**
     * Acts only while the tooltip on playHolder's card is visible. It clears any running fade
     * before hiding the view.
     */
    internal fun hideToolTip() {
        if (playHolder?.itemPortalsBinding?.portalsToolTip?.root?.visibility == View.VISIBLE) {
            playHolder?.itemPortalsBinding?.portalsToolTip?.root?.clearAnimation()
            playHolder?.itemPortalsBinding?.portalsToolTip?.root?.visibility = View.GONE
        }
    }

    internal fun showToolTip() {
        // The count includes the appended end card, so one result plus the end card (count 2)
        // already passes this check.
        if (!displayedToolTip && 1 < portalsList.count()) {
            coroutineScopeManager.main.launch {
                // Waits 500 ms before the tooltip appears on playHolder's card.
                delay(500)

                val fadeOutAnimation =
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.fade_out,
                    )

                // The fade-out both shows and retires the tooltip. Its start makes the tooltip
                // visible and marks it shown, and its end hides it again.
                fadeOutAnimation.setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {
                            displayedToolTip = true

                            playHolder?.itemPortalsBinding?.portalsToolTip?.root?.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(p0: Animation?) {
                            hideToolTip()
                        }

                        override fun onAnimationRepeat(p0: Animation?) {
                            // do nothing
                        }
                    },
                )

                // If playHolder is null at this point, nothing animates and displayedToolTip stays
                // false, so a later call can try again.
                playHolder?.itemPortalsBinding?.portalsToolTip?.root?.startAnimation(
                    fadeOutAnimation,
                )
            }
        }
    }

    /**
     * Pauses only while the player is playing. It records TEMP_PAUSE rather than PAUSE, so
     * resumePlayback and playPortal may start the audio again.
     */
    internal fun pausePlayback() {
        if (null != player && player?.isPlaying == true) {
            playPauseState = TEMP_PAUSE
            playHolder?.pauseAudioAsync()
        }
    }

    /**
     * Includes the end card.
     */
    override fun getItemCount(): Int = portalsList.size

    /**
     * On the io scope, starts audio for position unless the state is PAUSE. It makes this holder
     * and position the playing ones, then switches the buttons to show pause on the main context.
     * startAudio launches its own coroutine, so the clip may still be preparing when the returned
     * Job completes.
     */
    fun playPortal(
        position: Int,
        viewPagerHolder: ViewPagerHolder,
    ): Job =
        coroutineScopeManager.io.launch {
            if (playPauseState == PLAY || playPauseState == TEMP_PAUSE) {
                viewPagerHolder.startAudio(position)

                playHolder = viewPagerHolder
                playingPosition = position

                withContext(coroutineScopeManager.mainContext) {
                    playHolder?.itemPortalsBinding?.playBtn?.visibility = View.INVISIBLE
                    playHolder?.itemPortalsBinding?.pauseBtn?.visibility = View.VISIBLE
                }
            }
        }

    /**
     * Runs on io, and `stopAndRelease` waits for it. Resetting the offset to 0 makes the next playback
     * start from the beginning.
     */
    fun releasePlayer(): Job =
        coroutineScopeManager.io.launch {
            currentMediaPosition = 0
            // Releasing frees the player's resources. Clearing the field afterwards lets
            // initPlayer build a fresh player next time.
            player?.release()
            player = null
        }

    /**
     * Maps each item's stored viewType onto the two holder types. Unknown values give -1, which
     * onCreateViewHolder treats as a portal card.
     */
    override fun getItemViewType(position: Int): Int =
        when (portalsList[position].viewType) {
            VIEW_TYPE_END_CARD -> VIEW_TYPE_END_CARD

            VIEW_TYPE_PORTAL_CARD -> VIEW_TYPE_PORTAL_CARD

            else -> -1
        }

    /**
     * Notifies the removal, then asks for a change over portalsList.size items starting at
     * position, covering every later item. Bound holders keep their old position in click tags,
     * and rebinding refreshes them. For example, removing index 1 of 4 rebinds from index 1
     * onward.
     */
    internal fun removeItemAt(position: Int) {
        portalsList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, portalsList.size)
        portalsRac.onPortalRemoved()
    }

    /**
     * Stops and releases the shared player through the playing holder. Does nothing if no holder
     * has played.
     */
    internal suspend fun resetPlayHolder() {
        playHolder?.stopAndRelease()
    }

    /**
     * Closes the menu instantly, and only when the Lottie view rests on REACT_MENU_OPEN. It jumps
     * to the closed frame, drops the inflated reaction views and hides the prompt text, with no
     * animation.
     */
    internal fun resetReaction(viewPagerHolder: ViewPagerHolder) {
        if (viewPagerHolder.itemPortalsBinding.lottieReaction.frame == REACT_MENU_OPEN) {
            viewPagerHolder.itemPortalsBinding.lottieReaction.frame = REACT_MENU_CLOSED
            viewPagerHolder.itemPortalsBinding.reactionContainer.removeAllViews()
            viewPagerHolder.itemPortalsBinding.sendAReactTxt.visibility = View.GONE
        }
    }

    /**
     * Clears the progress on the playing card's waveform. Does nothing without a playHolder.
     */
    internal fun resetWaveform() {
        playHolder?.resetWaveForm()
    }

    internal fun resumePlayback() {
        // Resumes only after a TEMP_PAUSE while a player exists, so an explicit PAUSE stays
        // paused. It starts the player, then seeks to the saved offset.
        if (null != playPauseState && playPauseState == TEMP_PAUSE && player != null) {
            try {
                player?.start()
                player?.seekTo(currentMediaPosition)
                playHolder?.itemPortalsBinding?.playBtn?.visibility = View.INVISIBLE
                playHolder?.itemPortalsBinding?.pauseBtn?.visibility = View.VISIBLE

                // The old poller is cancelled before the replacement is stored in repeatFun.
                repeatFun?.cancel()
                repeatFun = playHolder?.startProgressTracking()
            } catch (e: IllegalStateException) {
                Logger.error(TAG, e, e.message.toString())
            }
        }
    }

    /**
     * Replaces the list only when results are present, then appends one end card. For example, 3
     * results give 4 items with the end card at index 3. No notify call is made here.
     */
    internal fun updatePortals(portalsResponse: PortalsResponse?) {
        portalsResponse?.results?.let {
            portalsList = ArrayList(it)

            portalsList.add(PortalResults(VIEW_TYPE_END_CARD))
        }

        // Tracking happens only when count is non-null. A count above zero logs that cards were
        // displayed, and zero or less logs insufficient results.
        portalsResponse?.count?.let {
            if (portalsResponse != null && it > 0) {
                portalsRac.trackEvent(
                    AnalyticsEventType.PORTALS_CARDS_DISPLAYED,
                    portalsResponse.portal?.portalId,
                    null,
                    portalsResponse.portal?.portalName,
                    false,
                )
            } else {
                portalsRac.trackEvent(
                    AnalyticsEventType.PORTALS_INSUFFICIENT_RESULTS,
                    portalsResponse?.portal?.portalId,
                    null,
                    portalsResponse?.portal?.portalName,
                    false,
                )
            }
        }
        // These fields are overwritten even for a null response, which sets each of them to null.
        portal = portalsResponse?.portal
        reactionCount = portalsResponse?.count
        portalsReactionOptions = portalsResponse?.reactionOptions
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Anything other than the end card is bound as a portal card, matching the default branch
        // of onCreateViewHolder.
        when (portalsList[position].viewType) {
            VIEW_TYPE_PORTAL_CARD -> {
                (holder as ViewPagerHolder).bind(portalsList[position], position)
            }

            VIEW_TYPE_END_CARD -> {
                (holder as LastCardHolder).bindEndCard()
            }

            else -> {
                (holder as ViewPagerHolder).bind(portalsList[position], position)
            }
        }
    }

    /**
     * Loads the waveform samples of the item at position into playHolder's card. Nothing happens
     * without a playHolder.
     */
    internal fun removePortal(position: Int) {
        playHolder?.loadWaveform(position)
    }

    /**
     * Inflates without attaching to parent, since RecyclerView attaches holder views itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_END_CARD -> {
                val binding =
                    PortalsEndCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                LastCardHolder(binding)
            }

            else -> {
                val binding =
                    ItemPortalsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                ViewPagerHolder(binding)
            }
        }

    /**
     * One portal card. It handles clicks for its buttons, card body, reaction trigger and tooltip,
     * and becomes the shared player's completion listener once a clip is prepared.
     */
    inner class ViewPagerHolder(
        val itemPortalsBinding: ItemPortalsBinding,
    ) : View.OnClickListener,
        RecyclerView.ViewHolder(itemPortalsBinding.root),
        MediaPlayer.OnCompletionListener {
        // Async image callback to reuse in the image loading
        private val callback =
            object : ImageLoadCallback {
                override fun onSuccess() {
                    // do nothing
                }

                // Null errors are ignored; any other error is logged.
                override fun onError(e: Exception?) {
                    e ?: return

                    Logger.error(TAG, e, e.message.toString())
                }
            }

        // Binds the portal card to its result
        fun bind(
            portalResults: PortalResults,
            position: Int,
        ) {
            itemPortalsBinding.portalsName.text = portalResults.user?.name + ","
            itemPortalsBinding.portalsAge.text = portalResults.user?.age.toString()
            // Distance text stays null, so the view shows no text, when the user or the distance
            // is missing.
            itemPortalsBinding.portalsDistance.text =
                portalResults.user?.distance?.let {
                    getDistanceText(it)
                }
            itemPortalsBinding.portalsPromptQuestionTxt.text = portalResults.promptQuestion
            // Each clickable view carries its adapter position in its tag. onClick reads the tag
            // back to index portalsList, so these tags go stale unless the card is rebound after
            // removals.
            itemPortalsBinding.portalsBlockReport.setOnClickListener(this)
            itemPortalsBinding.portalsBlockReport.tag = position
            itemPortalsBinding.portalsCard.setOnClickListener(this)
            itemPortalsBinding.portalsCard.tag = position
            itemPortalsBinding.lottieReaction.setOnClickListener(this)
            itemPortalsBinding.lottieReaction.tag = position
            itemPortalsBinding.portalsToolTip.root.setOnClickListener(this)

            itemPortalsBinding.playBtn.setOnClickListener(this)
            itemPortalsBinding.pauseBtn.setOnClickListener(this)
            // The play button uses keyed tags: the play_btn key holds this holder and the
            // pause_btn key holds the position. This lets onClick make this holder the playing
            // one.
            itemPortalsBinding.playBtn.setTag(R.id.play_btn, this)
            itemPortalsBinding.playBtn.setTag(R.id.pause_btn, position)
            itemPortalsBinding.pauseBtn.tag = position
            // Clears reaction views left over from an earlier binding of this recycled view.
            itemPortalsBinding.reactionContainer.removeAllViews()
            loadWaveform(position)

            // Both image views load the same imageId, center-cropped with cross-fade. The callback
            // is a field, so its weak reference stays reachable as long as this holder is alive.
            imageLoader.loadImage(
                itemPortalsBinding.portalsMainImg,
                imageName = "PortalsVerticalPagerImage",
                imageUrl = BitmapUtils.buildImageUrl(portalResults.imageId),
                centerCrop = true,
                crossFade = true,
                callback = WeakReference(callback),
            )

            imageLoader.loadImage(
                itemPortalsBinding.portalsImg,
                imageName = "PortalsVerticalPagerImage",
                imageUrl = BitmapUtils.buildImageUrl(portalResults.imageId),
                centerCrop = true,
                crossFade = true,
                callback = WeakReference(callback),
            )
        }

        /**
         * Toggles the play, pause and card-body views together.
         */
        private fun setControlsEnabled(isEnabled: Boolean) {
            itemPortalsBinding.playBtn.isEnabled = isEnabled
            itemPortalsBinding.pauseBtn.isEnabled = isEnabled
            itemPortalsBinding.portalsCard.isEnabled = isEnabled
        }

        /**
         * A distance of 1 gives the singular string with no number. Any other value, for example
         * 5, formats the plural string with 5.
         */
        internal fun getDistanceText(distance: Int): String {
            return if (distance == 1) {
                context.getString(
                    R.string.portals_distance_key_singular,
                )
            } else {
                context.getString(
                    R.string.portals_distance_key_plural,
                    distance,
                )
            }
        }

        /**
         * Toggles the reaction menu by playing half of the Lottie animation. From CLOSED or
         * END_FRAME it plays CLOSED to OPEN and builds the menu. From any other frame it plays
         * OPEN to END_FRAME and animates the menu out.
         */
        internal fun animateReaction(position: Int) {
            val lottieView = itemPortalsBinding.lottieReaction
            val textView = itemPortalsBinding.sendAReactTxt
            val reactionMenu = itemPortalsBinding.reactionContainer
            var reactAnimation: Animation? = null

            // Drops listeners from earlier toggles, so each play fires only the listener for its
            // own direction.
            lottieView.removeAllAnimatorListeners()

            if (lottieView.frame == REACT_MENU_CLOSED ||
                lottieView.frame == REACT_MENU_END_FRAME
            ) {
                lottieView.setMinFrame(REACT_MENU_CLOSED)
                lottieView.setMaxFrame(REACT_MENU_OPEN)

                // Inflates the menu views before the animation starts, so the start listener finds
                // children to slide in.
                showReactions(position)

                lottieView.addAnimatorListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            reactAnimation =
                                AnimationUtils.loadAnimation(
                                    itemView.context,
                                    R.anim.portals_react,
                                )

                            textView.startAnimation(reactAnimation)

                            // Each reaction view gets its own slide animation, loaded separately
                            // for every child.
                            for (i in 0 until reactionMenu.childCount) {
                                val view = reactionMenu.getChildAt(i)
                                val slideAnimation =
                                    AnimationUtils.loadAnimation(
                                        itemView.context,
                                        R.anim.portals_react_slide_anim,
                                    )
                                view.startAnimation(slideAnimation)
                            }

                            // The text and the menu become visible as the slides begin.
                            itemPortalsBinding.sendAReactTxt.visibility = View.VISIBLE
                            itemPortalsBinding.reactionContainer.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // do nothing
                        }

                        override fun onAnimationCancel(animator: Animator) {
                            // do nothing
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                            // do nothing
                        }
                    },
                )
            } else {
                // Closing half: plays from the open frame to the end frame.
                lottieView.setMinFrame(REACT_MENU_OPEN)
                lottieView.setMaxFrame(REACT_MENU_END_FRAME)
                lottieView.addAnimatorListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            val fadeOutTxt =
                                AnimationUtils.loadAnimation(
                                    itemView.context,
                                    R.anim.portals_exit_react,
                                )

                            textView.startAnimation(fadeOutTxt)

                            // The text is set to GONE only after its fade ends, so the fade stays
                            // visible.
                            fadeOutTxt.setAnimationListener(
                                object : Animation.AnimationListener {
                                    override fun onAnimationStart(p0: Animation?) {
                                        // do nothing
                                    }

                                    override fun onAnimationEnd(p0: Animation?) {
                                        itemPortalsBinding.sendAReactTxt.visibility = View.GONE
                                    }

                                    override fun onAnimationRepeat(p0: Animation?) {
                                        // do nothing
                                    }
                                },
                            )

                            val slideAnimation =
                                AnimationUtils.loadAnimation(
                                    itemView.context,
                                    R.anim.portals_react_exit_anim,
                                )

                            // One slide-out instance is shared by every reaction view. The
                            // container is hidden when it ends.
                            slideAnimation.setAnimationListener(
                                object : Animation.AnimationListener {
                                    override fun onAnimationStart(p0: Animation?) {
                                        // do nothing
                                    }

                                    override fun onAnimationEnd(p0: Animation?) {
                                        itemPortalsBinding.reactionContainer.visibility = View.GONE
                                    }

                                    override fun onAnimationRepeat(p0: Animation?) {
                                        // do nothing
                                    }
                                },
                            )

                            for (i in 0 until reactionMenu.childCount) {
                                val view = reactionMenu.getChildAt(i)

                                view.startAnimation(slideAnimation)
                            }
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // do nothing
                        }

                        override fun onAnimationCancel(animator: Animator) {
                            // do nothing
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                            // do nothing
                        }
                    },
                )
            }
            // Plays the frame range chosen above.
            lottieView.playAnimation()
        }

        /**
         * On io, cancels the progress poller and waits for it, then saves the offset before
         * pausing so a later start can seek back. The buttons return to the play state on main
         * even when there is no player.
         */
        internal fun pauseAudioAsync(): Job =
            coroutineScopeManager.io.launch {
                if (player != null) {
                    repeatFun?.cancelAndJoin()
                    try {
                        currentMediaPosition = player?.currentPosition ?: 0
                        player?.pause()
                    } catch (e: IllegalStateException) {
                        Logger.error(TAG, e, e.message.toString())
                    }
                }
                withContext(coroutineScopeManager.mainContext) {
                    itemPortalsBinding.playBtn.visibility = View.VISIBLE
                    itemPortalsBinding.pauseBtn.visibility = View.INVISIBLE
                }
            }

        /**
         * Launches on io and returns at once. An existing player seeks to the saved offset and
         * starts. Otherwise a new player gets this position's audio URL and prepares
         * asynchronously, and the prepared listener starts it from 0.
         */
        fun startAudio(position: Int) {
            coroutineScopeManager.io.launch {
                if (null != player) {
                    // Player is already initialized
                    try {
                        player?.seekTo(currentMediaPosition)
                        player?.start()
                        repeatFun?.cancel()
                        // The new poller draws on playHolder's waveform, not this holder's.
                        repeatFun = playHolder?.startProgressTracking()
                        return@launch
                    } catch (e: IllegalStateException) {
                        // On failure the player is released and startAudio runs again for the same
                        // position. With the player now null, that call takes the fresh-player
                        // path.
                        Logger.error(TAG, e, e.message.toString())

                        // reset player and try again
                        stopAndRelease()
                        startAudio(
                            position,
                        )
                        return@launch
                    }
                }

                // Recorded here as well, so onCompletion finds the right user.
                playingPosition = position
                initPlayer()

                try {
                    // setDataSource throws IllegalStateException when the player is not idle, for
                    // example when it already holds a source. This leads to the release-and-retry
                    // below.
                    player?.setDataSource(
                        portalsList[position].audioUrl,
                    )
                } catch (illegalStateException: java.lang.IllegalStateException) {
                    Logger.error(TAG, illegalStateException, illegalStateException.message.toString())
                    stopAndRelease()
                    startAudio(
                        position,
                    )
                    return@launch
                }

                // Attributes are set before prepareAsync, so the clip plays as media.
                player?.setAudioAttributes(
                    AudioAttributes
                        .Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build(),
                )
                // Runs when asynchronous preparation finishes. When isEmptyCard is true it does
                // nothing, leaving the player prepared but silent.
                player?.setOnPreparedListener {
                    if (!isEmptyCard) {
                        // The completion listener is attached on each preparation, so the holder
                        // that prepared the clip receives its end.
                        it.setOnCompletionListener(this@ViewPagerHolder)
                        val duration1 = portalsList[position].voicePromptMetadata?.duration
                        duration = "0:$duration1"

                        if (null != duration1) {
                            // The metadata duration is scaled by 1000 to match currentPosition in
                            // milliseconds. For example, 12 gives a maximum of 12000f.
                            itemPortalsBinding.portalsAudioWaveForm.setMaxProgress(
                                (duration1 * 1000).toFloat(),
                            )
                        }

                        itemPortalsBinding.portalsAudioWaveForm.setVisibleProgress(0F)
                        itemPortalsBinding.portalsAudioWaveForm.setProgress(0F)
                        // A freshly prepared clip always starts from 0, whatever offset was saved
                        // before.
                        currentMediaPosition = 0

                        it.seekTo(currentMediaPosition)

                        player?.start()

                        repeatFun = playHolder?.startProgressTracking()
                    }
                }
                try {
                    // prepareAsync returns immediately; playback begins in the listener above.
                    player?.prepareAsync()

                    withContext(coroutineScopeManager.mainContext) {
                        // Disables the controls for one second on main, so taps during preparation
                        // are ignored.
                        setControlsEnabled(false)
                        delay(1000)
                        setControlsEnabled(true)
                    }
                } catch (e: IllegalStateException) {
                    Logger.error(TAG, e, e.message.toString())
                }
            }
        }

        /**
         * Polls the shared player every 50 ms on main and draws its position on this card's
         * waveform until the job is cancelled. A null player skips the update, a paused one only
         * logs a warning, and an IllegalStateException is logged so the loop keeps running.
         */
        fun startProgressTracking(): Job =
            coroutineScopeManager.main.launch {
                while (isActive) {
                    player?.let {
                        try {
                            if (it.isPlaying) {
                                itemPortalsBinding.portalsAudioWaveForm.setProgress(
                                    it.currentPosition.toFloat(),
                                )
                            } else {
                                Logger.warn(TAG, "player not playing")
                            }
                        } catch (e: IllegalStateException) {
                            Logger.error(TAG, e, e.message.toString())
                        }
                    }
                    delay(50)
                }
            }

        /**
         * Does nothing without a player. Tracking is cancelled and joined before the release, which is awaited, and
         * the buttons go back to the play state on main.
         */
        suspend fun stopAndRelease() {
            if (null == player) {
                return
            }

            // The poller is stopped first, so it does not read the player while releasePlayer
            // runs.
            repeatFun?.cancelAndJoin()

            try {
                releasePlayer().join()
            } catch (e: java.lang.IllegalStateException) {
                Logger.error(TAG, e, e.message.toString())
            }
            withContext(coroutineScopeManager.mainContext) {
                itemPortalsBinding.playBtn.visibility = View.VISIBLE
                itemPortalsBinding.pauseBtn.visibility = View.INVISIBLE
            }
        }

        /**
         * Sets both the progress and the visible progress back to the start.
         */
        internal fun resetWaveForm() {
            itemPortalsBinding.portalsAudioWaveForm.setProgress(0f)
            itemPortalsBinding.portalsAudioWaveForm.setVisibleProgress(0f)
        }

        /**
         * Rebuilds the menu from scratch, with one inflated view per reaction option. Null or
         * empty options leave the container empty.
         */
        internal fun showReactions(position: Int) {
            itemPortalsBinding.reactionContainer.removeAllViews()

            portalsReactionOptions?.forEach { portalsReactionOption ->

                val view: View =
                    LayoutInflater
                        .from(itemView.context)
                        .inflate(
                            R.layout.portals_reaction,
                            itemPortalsBinding.reactionContainer,
                            false,
                        )

                val reactionIcon: ImageView = view.findViewById(R.id.reaction_image)

                // A tap sends this option's reaction for the item at position. After 500 ms on
                // main it calls resetReaction on playHolder's card, which closes that menu only if
                // its Lottie frame is REACT_MENU_OPEN.
                view.setOnClickListener {
                    val portalResults = portalsList[position]
                    portalsRac.sendReaction(
                        portalResults.user,
                        portalResults.imageId,
                        portalsReactionOption.reactionImage,
                        portalsReactionOption.reactionType,
                        position,
                    )

                    coroutineScopeManager.main.launch {
                        // playHolder is read before the delay. Nothing is closed when no holder is
                        // playing.
                        val holder = playHolder ?: return@launch
                        delay(500)
                        resetReaction(
                            holder,
                        )
                    }
                }

                imageLoader.loadImage(
                    reactionIcon,
                    imageName = "PortalsReactionImage",
                    imageUrl = BitmapUtils.buildImageUrl(portalsReactionOption.reactionImage),
                    centerCrop = true,
                    crossFade = true,
                    callback = WeakReference(callback),
                )

                // The view was inflated with attachToRoot false, so it is added here explicitly.
                itemPortalsBinding.reactionContainer.addView(view)
            }
        }

        /**
         * Guards only against an empty list, so position must still be in range. Samples are
         * converted to Int before they reach the waveform, and the waveform view is then disabled.
         */
        internal fun loadWaveform(position: Int) {
            if (portalsList.isNotEmpty()) {
                val samples =
                    portalsList[position].voicePromptMetadata?.samples?.map {
                        it.toInt()
                    }?.toIntArray()

                if (null != samples) {
                    itemPortalsBinding.portalsAudioWaveForm.setSampleFrom(samples)
                }

                itemPortalsBinding.portalsAudioWaveForm.isEnabled = false
            }
        }

        /**
         * Dispatches by view id. Positions come from the tags set in bind.
         */
        override fun onClick(v: View?) {
            v ?: return

            when (v.id) {
                R.id.play_btn -> {
                    // startAudio runs in its own coroutine while this handler goes on. The handler
                    // takes the holder from the tag as playHolder and sets PLAY, so playPortal
                    // keeps starting audio on later cards.
                    val type = v.getTag(R.id.pause_btn) as Int
                    startAudio(type)

                    playHolder = v.getTag(R.id.play_btn) as ViewPagerHolder

                    playingPosition = type
                    playPauseState = PLAY

                    playHolder?.itemPortalsBinding?.playBtn?.visibility = View.INVISIBLE
                    playHolder?.itemPortalsBinding?.pauseBtn?.visibility = View.VISIBLE

                    portalsRac.trackEvent(
                        AnalyticsEventType.PORTALS_TAP_PLAY,
                        portal?.portalId,
                        portalsList[type].user?.userId,
                        portal?.portalName,
                        cta = true,
                    )
                }

                R.id.pause_btn -> {
                    // PAUSE, unlike TEMP_PAUSE, stops playPortal and resumePlayback from starting
                    // audio again.
                    val type = v.tag as Int
                    pauseAudioAsync()
                    playPauseState = PAUSE
                    portalsRac.trackEvent(
                        AnalyticsEventType.PORTALS_TAP_PAUSE,
                        portal?.portalId,
                        portalsList[type].user?.userId,
                        portal?.portalName,
                        cta = true,
                    )
                }

                R.id.portals_block_report -> {
                    // Block/report is forwarded only when the item has a user.
                    val position = v.tag as Int
                    val portalResults = portalsList[position]
                    portalResults.user?.let {
                        portalsRac.onBlockReport(
                            it,
                            position,
                        )
                    }
                }

                R.id.portals_card -> {
                    // Opens the profile only when no reaction animation is flagged, and hides the
                    // tooltip first.
                    if (!reactionAnimationPlaying) {
                        val position = v.tag as Int
                        val portalResults = portalsList[position]
                        portalResults.user?.let { user ->
                            portalsRac.trackEvent(
                                AnalyticsEventType.PORTALS_PROFILE_VIEW,
                                portal?.portalId,
                                user.userId,
                                portal?.portalName,
                                cta = true,
                            )
                            hideToolTip()
                            portalsRac.onProfileView(
                                user,
                                position,
                            )
                        }
                    }
                }

                R.id.lottie_reaction -> {
                    // Hides the tooltip before toggling the reaction menu.
                    val position = v.tag as Int
                    hideToolTip()

                    animateReaction(position)
                }

                // Tapping the tooltip dismisses it.
                R.id.portals_tool_tip -> {
                    hideToolTip()
                }
            }
        }

        /**
         * Called by the player when the clip ends. On main it releases the player, resets the
         * offset, and tracks that the clip played to the end, for the user at playingPosition.
         */
        override fun onCompletion(mp: MediaPlayer?) {
            coroutineScopeManager.main.launch {
                stopAndRelease()
                currentMediaPosition = 0

                val user = portalsList[playingPosition].user
                portalsRac.trackEvent(
                    AnalyticsEventType.PORTALS_RENDERED_TILL_END,
                    portal?.portalId,
                    user?.userId,
                    portal?.portalName,
                    cta = true,
                )
            }
        }
    }

    /**
     * Fills the end card from the current portal's texts; a null portal leaves them empty. The
     * exit button tells portalsRac to leave, then tracks the exit event without marking it as a
     * CTA.
     */
    inner class LastCardHolder(
        private val itemPortalsLastCardBinding: PortalsEndCardBinding,
    ) : RecyclerView.ViewHolder(itemPortalsLastCardBinding.root) {
        fun bindEndCard() {
            itemPortalsLastCardBinding.thatsAllTxt.text = portal?.endCardTitle
            itemPortalsLastCardBinding.seenAllPortalsTxt.text = portal?.endCardSubtitle
            itemPortalsLastCardBinding.portalsExitBtn.text = portal?.endCardButtonText
            itemPortalsLastCardBinding.portalsExitBtn.setOnClickListener {
                portalsRac.onExitPortals()
                portalsRac.trackEvent(AnalyticsEventType.PORTALS_END_OF_FEED_EXIT, portal?.portalId, null, portal?.portalName, cta = false)
            }
        }
    }
}
