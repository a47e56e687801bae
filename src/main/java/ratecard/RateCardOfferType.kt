package ratecard

/** Kind of limited offer a rate card or package carries. */
enum class RateCardOfferType(val value: Int) {
    None(0),
    Discount(1),
    Intro(2),
}
