package consumable

/** The consumable a streak reward grants, as the rewards toast animates it. */
enum class ConsumableType {
    LikePlus, TopSpot, Note,
}
