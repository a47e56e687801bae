package com.aa.swipe.account.model

import com.aa.swipe.mvi.vm.MviCommand
import app.premium.ratecard.RateCard

/**
 * Lists the commands sent back to the account screen as MVI commands. Most cases are singletons.
 * The others carry what the receiver needs: a user id, a userVisible flag, or the RateCard to show
 * for notes.
 */
sealed class AccountCommand : MviCommand() {
    object EditUserCommand : AccountCommand()

    class UserCommand(
        val userId: String,
    ) : AccountCommand()

    object BottomSheetBoostRateCardCommand : AccountCommand()

    class BottomSheetStartBoostCommand(
        val userVisible: Boolean,
    ) : AccountCommand()

    class NotesCommand(
        val rateCard: RateCard,
    ) : AccountCommand()

    class BoostCommand(
        val userVisible: Boolean,
    ) : AccountCommand()

    object StickersCommand : AccountCommand()

    class SuperLikeCommand(
        val userVisible: Boolean,
    ) : AccountCommand()

    object ShowNotesRateCardError : AccountCommand()

    object SettingsCommand : AccountCommand()

    object PremiumCommand : AccountCommand()

    object EliteCommand : AccountCommand()

    object TierThreeCommand : AccountCommand()

    /**
     * Declared as a data object, so it gets a readable toString, unlike the plain objects around
     * it.
     */
    data object ProfilePausedToast : AccountCommand()

    object GetVerifiedCommand : AccountCommand()
}
