package com.aa.swipe.main

import com.aa.swipe.network.domains.profile.model.Gender

/** What the running session knows about the signed-in user without asking the backend: their gender. */
object AppSessionStore {
    @Volatile
    var gender: Gender = Gender.UNDEFINED

    fun hasGender(): Boolean = gender != Gender.UNDEFINED
}
