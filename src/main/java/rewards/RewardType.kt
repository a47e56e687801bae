package rewards

/** The kind of reward a completed streak grants. */
enum class RewardType {
    SUPERLIKE,
    BOOST,
}
