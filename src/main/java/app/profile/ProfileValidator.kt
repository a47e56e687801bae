/*
 * Groups profile and purchase-type constants with one check of profile input.
 */
package app.profile

object ProfileValidator {
    const val genderMale = 0
    const val genderFemale = 1
    const val genderNone = -1

    const val subscription = "subscription"
    const val consumable = "consumable"

    fun isValidProfile(userProfileUri: String, userGender: Int): Boolean {
        // A genderNone value (-1), or anything else outside 0..1, fails.
        return userProfileUri.isNotBlank() && (userGender in 0..1)
    }
}
