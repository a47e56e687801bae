/*
 * Declares the intents the edit-profile screen sends to its view model. There are four essay
 * edits, a save request, a gender-saved notice and a keyboard dismissal. Each edit has a
 * @JvmStatic factory that Java callers can use as a static method; it turns a CharSequence into a
 * String.
 */
package com.aa.swipe.editprofile.main.model

import com.aa.swipe.mvi.vm.MviAction

sealed class EditUserAction : MviAction() {
    class UpdateAboutMe(val aboutMe: String) : EditUserAction() {
        companion object {
            // Builds the action from the edited text
            @JvmStatic
            fun updateAboutMe(text: CharSequence): UpdateAboutMe = UpdateAboutMe(text.toString())
        }
    }

    class UpdateOccupation(val occupation: String) : EditUserAction() {
        companion object {
            @JvmStatic
            fun updateOccupation(text: CharSequence): UpdateOccupation = UpdateOccupation(text.toString())
        }
    }

    class UpdateEducation(val education: String) : EditUserAction() {
        companion object {
            @JvmStatic
            fun updateEducation(text: CharSequence): UpdateEducation = UpdateEducation(text.toString())
        }
    }

    class UpdateFaithStatement(val faithStatement: String) : EditUserAction() {
        companion object {
            @JvmStatic
            fun updateFaithStatement(text: CharSequence): UpdateFaithStatement =
                UpdateFaithStatement(text.toString())
        }
    }

    /**
     * Makes the view model send every essay field marked as changed.
     */
    data object UpdateUser : EditUserAction()
    /**
     * Handled by the view model only by clearing its cached own profile.
     */
    class GenderSaved(val genderUpdated: Boolean, val identitiesUpdated: Boolean) : EditUserAction()
    /**
     * Answered by a DismissKeyboardCommand sent back to the view.
     */
    data object DismissKeyboard : EditUserAction()
}
