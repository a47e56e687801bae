/*
 * Ties an ad card view to swipe handling. bind tags the root view with this object, routes image
 * clicks to the ad wrapper and the listener, and forwards CTA touches to the ad container. It then
 * lets the wrapper fill the card and stores the binding, wrapper and listener. A decision is
 * tracked by the wrapper first and then reported to the listener. release undoes the view changes
 * and drops the binding and listener, so the view can be bound again.
 */
package app.swipe.cards

import android.view.MotionEvent
import android.view.View
import android.widget.Button
import app.premium.ratecard.SourceEvent
import app.swipe.SwipeDecision
import app.swipe.SwipeInteractor
import com.aa.swipe.R
import com.aa.swipe.ads.AdContainer
import com.aa.swipe.ads.BaseAdWrapper

class SwipeableAd: Swipeable<AdCardBinding, BaseAdWrapper, SwipeableAd.SwipeableAdListener>(),
    SwipeInteractor {

    companion object {
        private val TAG: String = SwipeableAd::class.java.name
    }

    interface SwipeableAdListener {
        fun onSwipeStarted(swipeableAd: SwipeableAd)
        fun onDecisionMade(swipeableAd: SwipeableAd, swipeDecision: SwipeDecision)
    }

    private var listener: SwipeableAdListener? = null
    private var binding: AdCardBinding? = null
    private var adWrapper: BaseAdWrapper? = null

    /**
     * Before bind, both fields are null and nothing happens. After release only the listener is
     * null, so the wrapper, whose field is kept, still tracks the decision.
     */
    override fun onDecisionMade(decision: SwipeDecision, sourceEvent: SourceEvent) {
        adWrapper?.trackDecision(decision)
        listener?.onDecisionMade(this, decision)
    }

    override fun isLocked(): Boolean {
        return false
    }

    override fun getView(): View? {
        return binding?.getRoot()
    }

    /**
     * Visibility, alpha and position are reset so that a reused root view starts fully visible at
     * its origin. All of these resets run before binding is set to null, because they reach the
     * view through it.
     */
    override fun release(reason: Reason) {
        binding?.getRoot()?.setTag(null)
        binding?.getRoot()?.setOnClickListener(null)
        val container = binding?.getRoot()?.findViewById<AdContainer>(R.id.ad_container)
        container?.removeAllViews()
        listener = null
        binding?.setViewModel(null)
        binding?.setInteractor(null)
        binding?.getRoot()?.visibility = View.VISIBLE
        binding?.getRoot()?.alpha = 1f
        binding?.getRoot()?.x = 0f
        binding?.getRoot()?.y = 0f
        binding = null
        super.release(reason)
    }

    fun bind(adCardBinding: AdCardBinding, adWrapper: BaseAdWrapper, listener: SwipeableAdListener) {
        adCardBinding.getRoot().tag = this
        // The layout must contain both ad_container and cta_button, or the !! throws.
        val adContainer = adCardBinding.getRoot().findViewById<AdContainer>(R.id.ad_container)!!
        val imageClickObservable = adContainer.clickedObservable.subscribe {
            adWrapper.onClick("MainImage")
            listener.onSwipeStarted(this)
        }
        val ctaButton = adCardBinding.getRoot().findViewById<Button>(R.id.cta_button)!!
        // Forward touches on the CTA button to the center of the ad container
        ctaButton.setOnTouchListener { _, motionEvent ->
            val event = MotionEvent
                .obtain(
                    motionEvent.downTime,
                    motionEvent.eventTime,
                    motionEvent.action,
                    adContainer.centerX,
                    adContainer.centerY,
                    motionEvent.metaState
                )
            adContainer.dispatchTouchEvent(event)
            // obtain takes the copy from the event pool, so it is recycled right after the
            // synchronous dispatch.
            event.recycle()
            // Returning false leaves the touch unconsumed, so the button still does its own press
            // handling.
            false
        }
        addDisposable(imageClickObservable)

        adWrapper.bind(adCardBinding)
        this.binding = adCardBinding
        adCardBinding.setInteractor(this)
        this.adWrapper = adWrapper
        this.listener = listener
    }

    fun getAdWrapper(): BaseAdWrapper? {
        return adWrapper
    }
}
