/*
 * Loading, Loaded and Error states of the edit screen. The base class exposes every bound value as
 * a getter that reads Loaded through a safe cast, so Loading and Error yield null, zero or GONE
 * without overriding anything.
 */
package com.aa.swipe.editprofile.main.model

import com.aa.swipe.mvi.vm.MviState

/**
 * The edit screen's essays: each text with its characters left and its limit, the birth date, and the
 * counters' visibility.
 */
sealed class EditUserState : MviState() {
    // What edit profile's fields bind (EditProfileBindingImpl): null or 0 until loaded.
    open val aboutMe: String? get() = null
    open val occupation: String? get() = null
    open val education: String? get() = null
    open val faithStatement: String? get() = null
    /**
     * Null for every state but Loaded; each getter below goes through it.
     */
    private val loaded get() = this as? Loaded
    val birthday: String? get() = loaded?.birthDate
    /**
     * Counts are passed on as strings for text binding: a Loaded with maxCharactersAboutMe = 120
     * gives "120", and Loading gives null.
     */
    val aboutMeRemainingCharacters: String? get() = loaded?.maxCharactersAboutMe?.toString()
    val aboutMeMaxCharacterLength: Int get() = loaded?.maxAboutMeCharacters ?: 0
    val occupationRemainingCharacters: String? get() = loaded?.occupationCharactersRemaining?.toString()
    /**
     * Length limits fall back to 0 when not loaded.
     */
    val occupationMaxCharacterLength: Int get() = loaded?.maxOccupationCharacters ?: 0
    val educationRemainingCharacters: String? get() = loaded?.maxCharactersEducation?.toString()
    val educationMaxCharacterLength: Int get() = loaded?.maxEducationCharacters ?: 0
    val faithStatementRemainingCharacters: String? get() = loaded?.maxCharactersFaithStatement?.toString()
    val faithStatementMaxCharacterLength: Int get() = loaded?.maxFaithStatementCharacters ?: 0
    /**
     * maxVisibility holds a View visibility constant; outside Loaded the faith statement counter
     * is GONE.
     */
    val faithStatementVisibility: Int get() = loaded?.maxVisibility ?: android.view.View.GONE

    object Loading : EditUserState()

    /**
     * Overrides the four texts with non-null strings, so a Loaded always binds text while the
     * other states bind null.
     */
    data class Loaded(
        val birthDate: String,
        override val aboutMe: String,
        val maxCharactersAboutMe: Int,
        val maxAboutMeCharacters: Int,
        override val occupation: String,
        val occupationCharactersRemaining: Int,
        val maxOccupationCharacters: Int,
        override val education: String,
        val maxCharactersEducation: Int,
        val maxEducationCharacters: Int,
        val maxVisibility: Int,
        override val faithStatement: String,
        val maxCharactersFaithStatement: Int,
        val maxFaithStatementCharacters: Int,
    ) : EditUserState()

    object Error : EditUserState()
}
