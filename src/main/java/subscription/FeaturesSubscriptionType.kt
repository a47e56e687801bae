package subscription

/** The user's subscription as the features status reports it; sent as its integer [code]. */
enum class FeaturesSubscriptionType(val code: Int) {
    None(0),
    AffinityPremium(1),
    AffinityElite(2),
    AffinityTierThree(3),
    SalamsGold(4),
    SalamsDiamond(5);

    companion object {
        fun fromCode(code: Int): FeaturesSubscriptionType = entries.firstOrNull { it.code == code } ?: None
    }
}
