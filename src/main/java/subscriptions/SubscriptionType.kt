package subscriptions

/** The member's subscription plan; [key] is its int form on the wire and in intents. */
enum class SubscriptionType(val key: Int) {
    None(0),
    AffinityPremium(1),
    AffinityElite(2),
    AffinityTierThree(3),
    SalamsGold(4),
    SalamsDiamond(5);

    companion object {
        @JvmStatic
        fun fromKey(key: Int?): SubscriptionType? = entries.firstOrNull { it.key == key }
    }
}
