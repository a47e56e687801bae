/*
 * Defines each kind of rate card the app can show, records whether its purchase is consumable, and
 * opens RateCardActivity for it. The three tier objects take their RateCardTier from
 * AppBehaviorProvider when they are first initialized, so their names depend on the app's
 * configured behavior. Companion functions turn strings and DTO values back into these objects and
 * throw IllegalStateException for anything they don't map.
 */
package app.premium.ratecard

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.ratecard.ui.RateCardActivity
import ratecard.RateCardTypeDto
import java.util.Locale

sealed class RateCardType(
    val name: String,
    val isConsumable: Boolean,
) {

    // region Types

    data object BoostType : RateCardType(name = "Boost", isConsumable = true)

    data object SuperLikeType : RateCardType(name = "SuperLike", isConsumable = true)

    /**
     * The name is copied from tierType.name and tiers are always non-consumable, unlike every
     * fixed object in this class.
     */
    open class TierType(val tierType: RateCardTier) : RateCardType(name = tierType.name, isConsumable = false)

    /**
     * getAppBehavior() runs when this object is first accessed, not when the class loads.
     */
    data object TierOneType : TierType(AppBehaviorProvider.getAppBehavior().getTierOneType())

    data object TierTwoType : TierType(AppBehaviorProvider.getAppBehavior().getTierTwoType())

    data object TierThreeType : TierType(AppBehaviorProvider.getAppBehavior().getTierThreeType())

    data object GoldType : RateCardType(name = "Gold", isConsumable = true)

    data object NotesType : RateCardType(name = "Notes", isConsumable = true)

    data object SwlyAlcType : RateCardType(name = "SWLY ALC", isConsumable = true)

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
         * A supplied launcher is used so the caller can receive the activity result. Without one,
         * the activity is started directly and no result comes back.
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
    ): Intent = RateCardActivity.createIntent(context, this, sourceEvent, sourceOrigin, user, thumbnailUri, gender)

    companion object {
        // Lowercasing with Locale.ROOT keeps matching independent of the device locale. Boost and
        // the tier one and two names match in any case, but SuperLike matches only "super" and
        // tier three only "tierthree". Gold, Notes, SWLY ALC and null all throw.
        fun fromNameIgnoreCase(name: String?): RateCardType {
            return when (name?.lowercase(Locale.ROOT)) {
                BoostType.name.lowercase(Locale.ROOT) -> BoostType
                "super" -> SuperLikeType
                "tierthree" -> TierThreeType
                TierTwoType.name.lowercase(Locale.ROOT) -> TierTwoType
                TierOneType.name.lowercase(Locale.ROOT) -> TierOneType
                else -> throw IllegalStateException("Invalid RateCardType name: $name.")
            }
        }

        // The match is exact and case-sensitive, so "SuperLike" gives SuperLikeType while
        // "superlike" throws. The tier names come from configuration, so if two names coincide,
        // the earlier branch wins.
        fun fromName(name: String?): RateCardType {
            return when (name) {
                BoostType.name -> BoostType
                SuperLikeType.name -> SuperLikeType
                TierThreeType.name -> TierThreeType
                TierTwoType.name -> TierTwoType
                TierOneType.name -> TierOneType
                else -> throw IllegalStateException("Invalid RateCardType name: $name.")
            }
        }

        // Premium maps to TierOneType and Elite to TierTwoType. A null dto falls through to else
        // and throws with "null" in the message.
        fun fromDto(dto: RateCardTypeDto?): RateCardType {
            return when (dto) {
                RateCardTypeDto.Boost -> BoostType
                RateCardTypeDto.Super -> SuperLikeType
                RateCardTypeDto.Premium -> TierOneType
                RateCardTypeDto.Elite -> TierTwoType
                RateCardTypeDto.TierThree -> TierThreeType
                RateCardTypeDto.Gold -> GoldType
                RateCardTypeDto.Notes -> NotesType
                RateCardTypeDto.SwlyAlc -> SwlyAlcType
                else -> throw IllegalStateException("Invalid RateCardTypeDto: ${dto?.name}.")
            }
        }
    }

    // endregion Utils
}
