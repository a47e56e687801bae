/*
 * Defines the inputs the relationship-capture screen can send: continue, skip, or choosing a
 * relationship option identified by its integer value.
 */
package com.aa.swipe.capturerelationship.model

import com.aa.swipe.mvi.vm.MviAction

sealed class CaptureRelationshipAction : MviAction() {
    object ContinueTapped : CaptureRelationshipAction()
    object SkipTapped : CaptureRelationshipAction()
    class RelationshipOptionChecked(val value: Int) : CaptureRelationshipAction() {
        companion object {
            /**
             * Exposes the factory as a static method for Java callers.
             */
            @JvmStatic
            fun createRadioButtonChecked(value: Int) = RelationshipOptionChecked(value)
        }
    }
}
