package app.premium.ratecard

/** What buying from a rate card does: consumables, a new subscription, or an upgrade of one. */
enum class RateCardCategory {
    Unknown,
    Consumable,
    Subscription,
    Upgrade,
}
