package ratecard

/** Rate card category as the rate card endpoint numbers it. */
enum class RateCardCategoryDto(val value: Int) {
    Unknown(0),
    Consumable(1),
    Subscription(2),
    Upgrade(3),
}
