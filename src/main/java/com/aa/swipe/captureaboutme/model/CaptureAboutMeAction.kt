/*
 * Actions from the about-me step: text edits, Continue and Skip. updateAboutMe turns editor text
 * into a String and keeps a null as null.
 */
package com.aa.swipe.captureaboutme.model

import com.aa.swipe.mvi.vm.MviAction

sealed class CaptureAboutMeAction : MviAction() {
    class UpdateAboutMe(val aboutMe: String?) : CaptureAboutMeAction() {
        companion object {
            @JvmStatic
            fun updateAboutMe(text: CharSequence?): UpdateAboutMe = UpdateAboutMe(text?.toString())
        }
    }

    object ContinueTapped : CaptureAboutMeAction()

    object SkipTapped : CaptureAboutMeAction()
}
