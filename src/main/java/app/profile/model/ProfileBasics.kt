/*
 * Small profile view: a gender and a first name that may be null.
 */
package app.profile.model

import com.aa.swipe.network.domains.profile.model.Gender

interface ProfileBasics {
    val gender: Gender
    val firstName: String?
}
