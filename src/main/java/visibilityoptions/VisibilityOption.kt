package visibilityoptions

import visibility.ProfileVisibility

/** One choice of the profile visibility screen: its texts, the [visibility] it sets, and whether the member's plan locks it. */
data class VisibilityOption(
    val titleRes: Int,
    val labelRes: Int?,
    val descriptionRes: Int,
    val visibility: ProfileVisibility,
    val isLocked: Boolean,
)
