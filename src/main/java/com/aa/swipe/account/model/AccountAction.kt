package com.aa.swipe.account.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * Lists the account screen's user intents as MVI actions. Every case is a singleton except the
 * carousel rotation, which carries a position.
 */
sealed class AccountAction : MviAction() {
    object EditUserAction : AccountAction()

    object UserAction : AccountAction()

    object BottomSheetBoostRateCardAction : AccountAction()

    object BottomSheetStartBoostAction : AccountAction()

    object NotesAction : AccountAction()

    object BoostAction : AccountAction()

    object StickersAction : AccountAction()

    object SuperLikeAction : AccountAction()

    /**
     * position is the carousel index the user rotated to.
     */
    class CarouselRotatedAction(
        val position: Int,
    ) : AccountAction()

    object SettingsAction : AccountAction()

    object PremiumAction : AccountAction()

    object EliteAction : AccountAction()

    object TierThreeAction : AccountAction()
}
