package app.premium.ratecard

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.ratecard.ui.RateCardActivity
import dto.RateCardTypeDto
import java.util.Locale

sealed class RateCardType(
    val name: String,
    val isConsumable: Boolean,
) {

    // region Types

    data object Boost : RateCardType(name = "Boost", isConsumable = true)

    data object SuperLike : RateCardType(name = "SuperLike", isConsumable = true)

    /**
     * The name comes from the tier supplied by AppBehaviorProvider when each tier object is first
     * accessed, so it is not a fixed string.
     */
    open class TierType(val tierType: RateCardTier) : RateCardType(name = tierType.name, isConsumable = false)

    data object TierOne : TierType(AppBehaviorProvider.appBehavior.tierOne())

    data object TierTwo : TierType(AppBehaviorProvider.appBehavior.tierTwo())

    data object TierThree : TierType(AppBehaviorProvider.appBehavior.tierThree())

    data object Gold : RateCardType(name = "Gold", isConsumable = true)

    data object Notes : RateCardType(name = "Notes", isConsumable = true)

    data object SwlyAlc : RateCardType(name = "SWLY ALC", isConsumable = true)

    // endregion Types

    // region Utils

    fun launch(
        context: Context,
        sourceOrigin: SourceOrigin,
        sourceEvent: SourceEvent,
        intentLauncher: ActivityResultLauncher<Intent>? = null,
        user: User? = null,
        thumbnailUri: String? = null,
        gender: Gender? = null,
    ) {
        val intent = intent(
            context = context,
            sourceOrigin = sourceOrigin,
            sourceEvent = sourceEvent,
            user = user,
            thumbnailUri = thumbnailUri,
            gender = gender,
        )
        /**
         * With a launcher, the activity result goes back to the caller. Without one, the screen is
         * started directly and no result is returned.
         */
        intentLauncher?.launch(intent) ?: context.startActivity(intent)
    }

    fun intent(
        context: Context,
        sourceOrigin: SourceOrigin,
        sourceEvent: SourceEvent,
        user: User? = null,
        thumbnailUri: String? = null,
        gender: Gender? = null,
    ): Intent = RateCardActivity.newIntent(
        context = context,
        rateCardType = this,
        sourceEvent = sourceEvent,
        sourceOrigin = sourceOrigin,
        user = user,
        thumbnailUri = thumbnailUri,
        gender = gender,
    )

    companion object {
        // Lowercasing with Locale.ROOT keeps matching independent of the device language.
        // SuperLike and TierThree match the fixed strings "super" and "tierthree", not their
        // names. Gold, Notes and SwlyAlc throw IllegalStateException, as do null and unknown
        // input.
        fun fromNameIgnoreCase(name: String?): RateCardType {
            return when (name?.lowercase(Locale.ROOT)) {
                Boost.name.lowercase(Locale.ROOT) -> Boost
                "super" -> SuperLike
                "tierthree" -> TierThree
                TierTwo.name.lowercase(Locale.ROOT) -> TierTwo
                TierOne.name.lowercase(Locale.ROOT) -> TierOne
                else -> throw IllegalStateException("Invalid RateCardType name: $name.")
            }
        }

        // This is an exact, case-sensitive match on name. Only the same five types resolve, and
        // anything else, including null, throws.
        fun fromName(name: String?): RateCardType {
            return when (name) {
                Boost.name -> Boost
                SuperLike.name -> SuperLike
                TierThree.name -> TierThree
                TierTwo.name -> TierTwo
                TierOne.name -> TierOne
                else -> throw IllegalStateException("Invalid RateCardType name: $name.")
            }
        }

        // Premium maps to TierOne and Elite maps to TierTwo. Null throws.
        fun fromDto(dto: RateCardTypeDto?): RateCardType {
            return when (dto) {
                RateCardTypeDto.Boost -> Boost
                RateCardTypeDto.Super -> SuperLike
                RateCardTypeDto.Premium -> TierOne
                RateCardTypeDto.Elite -> TierTwo
                RateCardTypeDto.TierThree -> TierThree
                RateCardTypeDto.Gold -> Gold
                RateCardTypeDto.Notes -> Notes
                RateCardTypeDto.SwlyAlc -> SwlyAlc
                else -> throw IllegalStateException("Invalid RateCardTypeDto: ${dto?.name}.")
            }
        }
    }

    // endregion Utils
}
