package boost

import androidx.annotation.StringRes
import com.aa.swipe.R

/** What the power-boost card of the swiper offers: one boost to buy, or one of the member's boosts to start. */
enum class PowerBoostCardModel(
    @StringRes val titleResId: Int,
    @StringRes val subTitleResId: Int,
    @StringRes val activateButtonResId: Int,
) {
    OneBoost(R.string.boost_main_one_boost_title, R.string.boost_main_one_boost_body, R.string.cta_activate_one_boost),
    ManyBoost(R.string.boost_main_many_boost_title, R.string.boost_main_many_boost_body, R.string.cta_activate_many_boost),
}
