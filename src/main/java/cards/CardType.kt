package cards

/** Kind of a card in the swiper's stack. */
enum class CardType { User, Ad, PowerBoost, Prompt, Interstitial }
