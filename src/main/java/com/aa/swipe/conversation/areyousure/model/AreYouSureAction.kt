/*
 * The three choices on the offensive-message warning, each sent as a singleton action with no
 * payload.
 */
package com.aa.swipe.conversation.areyousure.model

import com.aa.swipe.mvi.vm.MviAction

/** The offensive-message warning's buttons. */
sealed class AreYouSureAction : MviAction() {
    object EditClicked : AreYouSureAction()
    object DeleteClicked : AreYouSureAction()
    object SendAnywaysClicked : AreYouSureAction()
}
