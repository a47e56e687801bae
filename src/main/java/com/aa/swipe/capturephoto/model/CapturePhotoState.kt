/*
 * Describes the states of the photo-capture screen. Each state fixes four things: the progress
 * indicator's visibility as an android View constant, whether Continue is enabled, whether a
 * delete is running, and which of six photo slots accept clicks. Loading and DeleteInProgress show
 * progress and lock Continue and every slot. Loaded hides progress and leaves all six slots open
 * with Continue off. Each numbered data class locks slots one up to its number, keeps the higher
 * slots open, and takes its Continue flag from its constructor.
 */
package com.aa.swipe.capturephoto.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * Sealed, so a when over CapturePhotoState can be exhaustive across the three objects and six data
 * classes declared here.
 */
sealed class CapturePhotoState : MviState() {
    /**
     * Matches Loading in every property except deleteInProgress, which is true only here, so the
     * two busy states can be told apart while both block every tap.
     */
    data object DeleteInProgress : CapturePhotoState() {
        override val progressVisibility: Int
            get() = View.VISIBLE
        override val continueEnabled: Boolean
            get() = false
        override val deleteInProgress: Boolean
            get() = true
        override val photoSlotOneClickable: Boolean
            get() = false
        override val photoSlotTwoClickable: Boolean
            get() = false
        override val photoSlotThreeClickable: Boolean
            get() = false
        override val photoSlotFourClickable: Boolean
            get() = false
        override val photoSlotFiveClickable: Boolean
            get() = false
        override val photoSlotSixClickable: Boolean
            get() = false
    }

    /**
     * Slot one is not overridden, so it keeps the base default of true and all six slots are
     * clickable; Continue stays disabled until a numbered state enables it.
     */
    data object Loaded : CapturePhotoState() {
        override val progressVisibility: Int
            get() = View.GONE
        override val continueEnabled: Boolean
            get() = false
        override val deleteInProgress: Boolean
            get() = false
        override val photoSlotTwoClickable: Boolean
            get() = true
        override val photoSlotThreeClickable: Boolean
            get() = true
        override val photoSlotFourClickable: Boolean
            get() = true
        override val photoSlotFiveClickable: Boolean
            get() = true
        override val photoSlotSixClickable: Boolean
            get() = true
    }

    /**
     * Busy state with progress shown and all input locked, but with deleteInProgress false, unlike
     * DeleteInProgress.
     */
    data object Loading : CapturePhotoState() {
        override val progressVisibility: Int
            get() = View.VISIBLE
        override val continueEnabled: Boolean
            get() = false
        override val deleteInProgress: Boolean
            get() = false
        override val photoSlotOneClickable: Boolean
            get() = false
        override val photoSlotTwoClickable: Boolean
            get() = false
        override val photoSlotThreeClickable: Boolean
            get() = false
        override val photoSlotFourClickable: Boolean
            get() = false
        override val photoSlotFiveClickable: Boolean
            get() = false
        override val photoSlotSixClickable: Boolean
            get() = false
    }

    /**
     * Holds View.VISIBLE or View.GONE in every state here; only Loading and DeleteInProgress use
     * VISIBLE.
     */
    abstract val progressVisibility: Int
    abstract val continueEnabled: Boolean
    /**
     * True only in DeleteInProgress.
     */
    abstract val deleteInProgress: Boolean
    // Slots are clickable by default; each state overrides the ones it disables.
    open val photoSlotOneClickable = true
    open val photoSlotTwoClickable = true
    open val photoSlotThreeClickable = true
    open val photoSlotFourClickable = true
    open val photoSlotFiveClickable = true
    open val photoSlotSixClickable = true

    /**
     * Locks slot one only; for example, CapturePhotoOneClickable(true) yields progress GONE,
     * Continue enabled and slots two to six clickable. Because enableContinue is a constructor
     * property it takes part in equals, so instances built with true and false are unequal.
     */
    data class CapturePhotoOneClickable(
        private val enableContinue: Boolean
    ) : CapturePhotoState() {
        override val progressVisibility: Int
            get() = View.GONE
        override val continueEnabled: Boolean
            get() = enableContinue
        override val deleteInProgress: Boolean
            get() = false
        override val photoSlotOneClickable: Boolean
            get() = false
        override val photoSlotTwoClickable: Boolean
            get() = true
        override val photoSlotThreeClickable: Boolean
            get() = true
        override val photoSlotFourClickable: Boolean
            get() = true
        override val photoSlotFiveClickable: Boolean
            get() = true
        override val photoSlotSixClickable: Boolean
            get() = true
    }

    /**
     * Locks slots one and two; slots three to six stay clickable and Continue follows
     * enableContinue.
     */
    data class CapturePhotoTwoClickable(
        private val enableContinue: Boolean
    ) : CapturePhotoState() {
        override val progressVisibility: Int
            get() = View.GONE
        override val continueEnabled: Boolean
            get() = enableContinue
        override val deleteInProgress: Boolean
            get() = false
        override val photoSlotOneClickable: Boolean
            get() = false
        override val photoSlotTwoClickable: Boolean
            get() = false
        override val photoSlotThreeClickable: Boolean
            get() = true
        override val photoSlotFourClickable: Boolean
            get() = true
        override val photoSlotFiveClickable: Boolean
            get() = true
        override val photoSlotSixClickable: Boolean
            get() = true
    }

    /**
     * Locks slots one to three; slots four to six stay clickable.
     */
    data class CapturePhotoThreeClickable(
        private val enableContinue: Boolean
    ) : CapturePhotoState() {
        override val progressVisibility: Int
            get() = View.GONE
        override val continueEnabled: Boolean
            get() = enableContinue
        override val deleteInProgress: Boolean
            get() = false
        override val photoSlotOneClickable: Boolean
            get() = false
        override val photoSlotTwoClickable: Boolean
            get() = false
        override val photoSlotThreeClickable: Boolean
            get() = false
        override val photoSlotFourClickable: Boolean
            get() = true
        override val photoSlotFiveClickable: Boolean
            get() = true
        override val photoSlotSixClickable: Boolean
            get() = true
    }

    /**
     * Locks slots one to four; only slots five and six stay clickable.
     */
    data class CapturePhotoFourClickable(
        private val enableContinue: Boolean
    ) : CapturePhotoState() {
        override val progressVisibility: Int
            get() = View.GONE
        override val continueEnabled: Boolean
            get() = enableContinue
        override val deleteInProgress: Boolean
            get() = false
        override val photoSlotOneClickable: Boolean
            get() = false
        override val photoSlotTwoClickable: Boolean
            get() = false
        override val photoSlotThreeClickable: Boolean
            get() = false
        override val photoSlotFourClickable: Boolean
            get() = false
        override val photoSlotFiveClickable: Boolean
            get() = true
        override val photoSlotSixClickable: Boolean
            get() = true
    }

    /**
     * Locks slots one to five; slot six is the only clickable slot.
     */
    data class CapturePhotoFiveClickable(
        private val enableContinue: Boolean
    ) : CapturePhotoState() {
        override val progressVisibility: Int
            get() = View.GONE
        override val continueEnabled: Boolean
            get() = enableContinue
        override val deleteInProgress: Boolean
            get() = false
        override val photoSlotOneClickable: Boolean
            get() = false
        override val photoSlotTwoClickable: Boolean
            get() = false
        override val photoSlotThreeClickable: Boolean
            get() = false
        override val photoSlotFourClickable: Boolean
            get() = false
        override val photoSlotFiveClickable: Boolean
            get() = false
        override val photoSlotSixClickable: Boolean
            get() = true
    }

    /**
     * Locks all six slots like the busy states, but keeps progress hidden and lets enableContinue
     * decide Continue; CapturePhotoSixClickable(true) leaves Continue as the only enabled control.
     */
    data class CapturePhotoSixClickable(
        private val enableContinue: Boolean
    ) : CapturePhotoState() {
        override val progressVisibility: Int
            get() = View.GONE
        override val continueEnabled: Boolean
            get() = enableContinue
        override val deleteInProgress: Boolean
            get() = false
        override val photoSlotOneClickable: Boolean
            get() = false
        override val photoSlotTwoClickable: Boolean
            get() = false
        override val photoSlotThreeClickable: Boolean
            get() = false
        override val photoSlotFourClickable: Boolean
            get() = false
        override val photoSlotFiveClickable: Boolean
            get() = false
        override val photoSlotSixClickable: Boolean
            get() = false
    }
}
