/*
 * Lists the screen's states, each fixing the visibility of the loading indicator, content and
 * continue button, and whether continue is enabled. Only Loading hides the content, and only
 * RelationshipOptionsLoaded can enable continue.
 */
package com.aa.swipe.capturerelationship.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

sealed class CaptureRelationshipState(
    val loadingVisibility: Int,
    val contentVisibility: Int,
    val continueEnabled: Boolean,
    val continueVisibility: Int
) : MviState() {
    object Loading : CaptureRelationshipState(View.VISIBLE, View.GONE, false, View.GONE)
    class RelationshipOptionsLoaded(isContinueButtonActive: Boolean) :
        CaptureRelationshipState(View.GONE, View.VISIBLE, isContinueButtonActive, View.VISIBLE)

    object SavingRelationshipStatus :
        CaptureRelationshipState(View.GONE, View.VISIBLE, false, View.VISIBLE)

    object Success : CaptureRelationshipState(View.GONE, View.VISIBLE, false, View.VISIBLE)

    object Skip : CaptureRelationshipState(View.GONE, View.VISIBLE, false, View.VISIBLE)
}
