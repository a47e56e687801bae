package com.aa.swipe.boost.ui.swipercard

import cards.CardController
import cards.CardType
import app.swipe.SwipeDecision
import com.aa.swipe.boost.domain.PowerBoostSwiperCardVisibleFacade
import com.aa.swipe.boost.domain.PowerBoostSwiperModel
import com.elvodex.databinding.PowerBoostBinding

/**
 * Shows and hides the power boost card in the swiper. show marks the card as shown before fetching
 * the option. It then sets the card's fade flag and copies in the option only when one exists.
 * hide just clears the flag.
 */
class PowerBoostSwiperController(
    private val binding: PowerBoostBinding,
    private val getPowerBoostSwiperModel: PowerBoostSwiperModel,
    private val powerBoostVisibleFacade: PowerBoostSwiperCardVisibleFacade,
) : CardController {

    override val type: CardType
        get() = CardType.PowerBoost

    override fun show() {
        powerBoostVisibleFacade.markShown()
        // A null option leaves the card's previous model in place, which starts as OneBoost.
        val option = getPowerBoostSwiperModel.getOption()

        binding.powerBoostSwiperCard.apply {
            this.playAnimation.value = true
            option?.let { this.model.value = option }
        }
    }

    /**
     * Only calls the interface's default handling; no swipe is handled here.
     */
    override fun onEvent(swipeDecision: SwipeDecision) {
        super.onEvent(swipeDecision)
    }

    override fun hide() {
        binding.powerBoostSwiperCard.playAnimation.value = false
    }

    fun getBinding(): PowerBoostBinding = binding
}
