package app.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.premium.ratecard.SourceEvent
import app.swipe.cards.Swipeable
import com.aa.swipe.swipe.animation.CardAnimation
import com.aa.swipe.swipe.animation.CardAnimationTarget
import com.aa.swipe.swipe.animation.DefaultCardAnimation
import com.aa.swipe.analytics.util.UserPreferenceStore
import logging.Logger
import motion.MotionInfo
import motion.SwipeMotion
import views.BaseInterstitialFragment

/**
 * Container for swipeable cards.
 */
class SwipeCardContainer
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : SwipeViewGroup(context, attrs, defStyleAttr) {

        /** Listener to be notified that touches occurred on the cards. */
        interface SwipeTouchListener

        companion object {
            private val TAG: String = SwipeCardContainer::class.java.name

            private var MAX_ITEMS = 4

            private const val INVALID_POINTER_ID = -1
        }

        private var notifySwipeFragmentTouchOccurred: SwipeTouchListener? = null

        var interactionDisabled: Boolean = false

        lateinit var prefs: UserPreferenceStore

        /** The [SwipeMotion] used to process user swipe input. */
        var swipeMotion = SwipeMotion(context, this, null)

        /** The [CardAnimation] used to process the motion. */
        var cardAnimation: CardAnimation = DefaultCardAnimation()

        // The card directly behind the primary, or null when fewer than two cards are loaded.
        private val secondary: Swipeable<*, *, *>?
            get() {
                val swipeables = getLoadedSwipeables()
                return when {
                    swipeables.size > 1 -> swipeables[1]
                    else -> null
                }
            }

        /**
         * Swipeables are returned in reverse order (index 0 is last)
         */
        fun getLoadedSwipeables(): List<Swipeable<*, *, *>> {
            // Only children whose tag is a Swipeable are collected; other views are skipped.
            val items = mutableListOf<Swipeable<*, *, *>>()
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child != null && child.tag != null && child.tag is Swipeable<*, *, *>) {
                    items.add(child.tag as Swipeable<*, *, *>)
                }
            }

            // Reverse items because index 0 is the last item
            items.reverse()

            return items
        }

        // Counts every child, including views without a Swipeable tag, so this can exceed
        // getLoadedSwipeables().size.
        fun getLoadedSwipeablesCount() = childCount

        fun getPrimary(): Swipeable<*, *, *>? {
            val swipeables = getLoadedSwipeables()
            return if (swipeables.size == 0) {
                null
            } else {
                // The topmost child is drawn last, and the reversal puts it at index 0.
                swipeables[0]
            }
        }

        fun applyMotion(motionInfo: MotionInfo) {
            // With no cards loaded, the motion is ignored.
            val primary = getPrimary() ?: return
            cardAnimation.applyMotion(
                motionInfo,
                CardAnimationTarget(
                    primary.view!!,
                    secondary?.view
                )
            )
        }

        /**
         * Finalizes motion state and triggers animation to end state
         */
        fun finishMotion(motionInfo: MotionInfo) {
            // Reset before the interactionDisabled check so the pointer id never outlives the
            // gesture.
            mActivePointerId = INVALID_POINTER_ID

            if (interactionDisabled) {
                return
            }

            val primary = getPrimary() ?: return
            // The decision is dispatched as SWIPE only when the animation's completion callback
            // runs.
            cardAnimation.finishMotion(
                motionInfo,
                CardAnimationTarget(
                    primary.view!!,
                    secondary?.view
                )
            ) { decision -> dispatchDecision(decision, SourceEvent.SWIPE) }
        }

        /**
         * Removes the primary card and dispatches the decision to it, then releases it.
         *
         * @param sourceEvent Where the event came from
         */
        fun dispatchDecision(
            decision: SwipeDecision,
            sourceEvent: SourceEvent
        ) {
            // Dispatch decision
            val swipeable = getPrimary()
            // The card is removed before onDecisionMade runs, so getPrimary() inside that callback
            // already returns the next card.
            removeSwipeable(swipeable)
            if (swipeable != null) {
                swipeable.onDecisionMade(decision, sourceEvent)
            } else {
                Logger.error("SwipeApplication", "Primary was null")
            }
            // Released only after onDecisionMade has returned.
            swipeable?.release(Swipeable.ReleaseReason.AnimateComplete)
        }

        /**
         * Removes the view of the given [Swipeable] unless this container is empty.
         */
        fun removeSwipeable(swipeable: Swipeable<*, *, *>?) {
            // An empty container makes this a no-op, even when a swipeable is passed.
            if (getLoadedSwipeables().isEmpty()) {
                return
            }
            removeView(swipeable!!.view)
        }

        // Without a primary card, events are not intercepted.
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            // the primary card decides whether the event is intercepted
            return getPrimary()?.shouldInterceptTouch() ?: false
        }

        override fun onTouchEvent(ev: MotionEvent): Boolean {
            when {
                // Returning true consumes the event, so touches are swallowed while disabled or
                // when the primary cannot swipe.
                interactionDisabled || getPrimary()?.canSwipe() == false -> return true
            }

            // Each event is recorded before the action is filtered.
            swipeMotion.addMovement(ev)

            val action = BaseInterstitialFragment.getActionMasked(ev)
            getPrimary() ?: return true

            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = ev.x
                    val y = ev.y
                    swipeMotion.onDown(x, y)
                    // The first pointer becomes the active pointer that is used later on release.
                    mActivePointerId = ev.getPointerId(0)
                }

                MotionEvent.ACTION_MOVE -> {
                    // ignore multitouch
                    if (ev.getPointerId(0) != 0) {
                        return false
                    }
                    swipeMotion.onMove(ev, ev.getPointerId(0))
                }

                // Cancel is handled exactly like up.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> swipeMotion.onRelease(
                    ev,
                    mActivePointerId
                )

                // Additional fingers going down are ignored.
                MotionEvent.ACTION_POINTER_DOWN -> {
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    // Extract the index of the pointer that left the touch sensor
                    val pointerIndex = BaseInterstitialFragment.getActionIndex(ev)
                    val pointerId = BaseInterstitialFragment.getPointerId(ev, pointerIndex)
                    // Lifting a non-active finger releases nothing; only the active pointer ends
                    // the motion.
                    if (pointerId == mActivePointerId) {
                        // This was our active pointer going up.
                        swipeMotion.onRelease(ev, mActivePointerId)
                    }
                }
            }
            // Consuming ACTION_DOWN keeps the rest of the gesture coming to this view.
            return true
        }

        /**
         * The ‘active pointer’ is the one currently moving our object.
         */
        private var mActivePointerId: Int = INVALID_POINTER_ID
    }
