package app.abtest

/** An A/B test read by its key: a user's variant is the value the server assigned them (ABTestStore). */
sealed class FeatureFlag(val key: String) {
    fun getVariant(userId: String): FeatureFlagValue =
        FeatureFlagValue.from(ABTestStore.getDalroMex()[ABTestStore.buildKey(userId, key)])

    /** The banner inviting a member without prompts to add their own, on a profile with a voice prompt. */
    object PromptsBanner : FeatureFlag("promptsBanner")

    /** Portals (contest interstitials) every few swipes in the swiper. */
    object Portals : FeatureFlag("portals")
}

/** The variants of a FeatureFlag test; a user with no assignment is in Control. */
enum class FeatureFlagValue(val value: String) {
    Control("control"),
    PromptsBanner("promptsBanner"),
    Portals("portals"),
    ;

    companion object {
        fun from(value: String?): FeatureFlagValue = entries.firstOrNull { it.value == value } ?: Control
    }
}
