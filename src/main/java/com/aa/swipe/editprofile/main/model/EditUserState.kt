package com.aa.swipe.editprofile.main.model

import com.aa.swipe.mvi.vm.MviState

/**
 * The edit screen's essays: each text with its characters left and its limit, the birth date, and the
 * counters' visibility.
 */
sealed class EditUserState : MviState() {
    object Loading : EditUserState()

    data class Loaded(
        val birthDate: String,
        val aboutMe: String,
        val maxCharactersAboutMe: Int,
        val maxAboutMeCharacters: Int,
        val occupation: String,
        val occupationCharactersRemaining: Int,
        val maxOccupationCharacters: Int,
        val education: String,
        val maxCharactersEducation: Int,
        val maxEducationCharacters: Int,
        val maxVisibility: Int,
        val faithStatement: String,
        val maxCharactersFaithStatement: Int,
        val maxFaithStatementCharacters: Int,
    ) : EditUserState()

    object Error : EditUserState()
}
