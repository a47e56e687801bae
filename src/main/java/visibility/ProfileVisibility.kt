package visibility

/**
 * Whether a member's profile is shown to others; [value] is the number the backend keeps.
 */
enum class ProfileVisibility(val value: Int) {
    Hidden(0),
    Visible(1),
    ;

    val isVisible: Boolean get() = this == Visible
}
