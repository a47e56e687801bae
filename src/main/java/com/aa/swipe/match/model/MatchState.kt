/*
 * Models each match-screen state as one immutable value made of view visibility constants,
 * drawable and colour resource ids, and display text. The sealed base class holds every field with
 * a default, and its subclasses differ only in what they pass up to it. Loading keeps all the
 * defaults, so the spinner is visible and the content is hidden. Loaded and Updated swap those two
 * visibilities and fill in the content fields. Updated also carries the typed message and whether
 * sending is enabled.
 */
package com.aa.swipe.match.model

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.aa.swipe.mvi.vm.MviState

/**
 * Every field has a default, so Loading needs no arguments. Resource id fields default to -1, text
 * fields to null, booleans to false, and visibilities to the loading layout, with loading VISIBLE
 * and content, vibes and note GONE. Visibility fields take View constants such as View.VISIBLE or
 * View.GONE.
 */
sealed class MatchState(
    val loadingVisibility: Int = View.VISIBLE,
    val contentVisibility: Int = View.GONE,
    @DrawableRes val backgroundRes: Int = -1,
    @DrawableRes val profileImageBorderRes: Int = -1,
    val profileImageUrl: String? = null,
    @DrawableRes val matchedTextImageRes: Int = -1,
    @ColorRes val textColor: Int = -1,
    val myMatchedText: String? = null,
    val theyMatchedText: String? = null,
    @DrawableRes val myMatchedWaveRes: Int = -1,
    @DrawableRes val theyMatchedWaveRes: Int = -1,
    val myMatchedDatingType: String? = null,
    val theyMatchedDatingType: String? = null,
    val vibesVisibility: Int = View.GONE,
    val message: String? = null,
    val sendButtonEnabled: Boolean = false,
    @DrawableRes val sendButtonBackground: Int = -1,
    @ColorRes val sendButtonTextColor: Int = -1,
    val hasNote: Boolean = false,
    val noteMessageVisibility: Int = View.GONE,
    val noteMessageName: String? = null,
    val noteMessage: String? = null
) : MviState() {

    /**
     * Singleton built purely from the base defaults: there is no message or note, and
     * sendButtonEnabled is false. As a data object it gets a readable toString and value-style
     * equality.
     */
    data object Loading : MatchState()

    /**
     * Content-ready state without a message parameter, so message stays null and sendButtonEnabled
     * stays false in every Loaded instance.
     */
    class Loaded : MatchState {
        /**
         * Fixes loadingVisibility at GONE and contentVisibility at VISIBLE. All eighteen display
         * arguments are required with no defaults, so every resource id and text must be resolved
         * before construction.
         */
        constructor(
            backgroundRes: Int,
            profileImageBorderRes: Int,
            profileImageUrl: String?,
            matchedTextImageRes: Int,
            textColor: Int,
            myMatchedText: String?,
            theyMatchedText: String?,
            myMatchedWaveRes: Int,
            theyMatchedWaveRes: Int,
            myMatchedDatingType: String?,
            theyMatchedDatingType: String?,
            vibesVisibility: Int,
            sendButtonBackground: Int,
            sendButtonTextColor: Int,
            hasNote: Boolean,
            noteMessageVisibility: Int,
            noteMessageName: String?,
            noteMessage: String?
        ) : super(
            loadingVisibility = View.GONE,
            contentVisibility = View.VISIBLE,
            backgroundRes = backgroundRes,
            profileImageBorderRes = profileImageBorderRes,
            profileImageUrl = profileImageUrl,
            matchedTextImageRes = matchedTextImageRes,
            textColor = textColor,
            myMatchedText = myMatchedText,
            theyMatchedText = theyMatchedText,
            myMatchedWaveRes = myMatchedWaveRes,
            theyMatchedWaveRes = theyMatchedWaveRes,
            myMatchedDatingType = myMatchedDatingType,
            theyMatchedDatingType = theyMatchedDatingType,
            vibesVisibility = vibesVisibility,
            sendButtonBackground = sendButtonBackground,
            sendButtonTextColor = sendButtonTextColor,
            hasNote = hasNote,
            noteMessageVisibility = noteMessageVisibility,
            noteMessageName = noteMessageName,
            noteMessage = noteMessage
        )
    }

    /**
     * Takes the same fields as Loaded plus message and sendButtonEnabled, which makes it the only
     * subclass able to set sendButtonEnabled to true.
     */
    class Updated : MatchState {
        /**
         * Hides loading and shows content, like Loaded. There is no copy(), so changing one field
         * means passing all twenty arguments again, usually taken from the previous state.
         */
        constructor(
            backgroundRes: Int,
            profileImageBorderRes: Int,
            profileImageUrl: String?,
            matchedTextImageRes: Int,
            textColor: Int,
            myMatchedText: String?,
            theyMatchedText: String?,
            myMatchedWaveRes: Int,
            theyMatchedWaveRes: Int,
            myMatchedDatingType: String?,
            theyMatchedDatingType: String?,
            vibesVisibility: Int,
            sendButtonBackground: Int,
            sendButtonTextColor: Int,
            message: String?,
            sendButtonEnabled: Boolean,
            hasNote: Boolean,
            noteMessageVisibility: Int,
            noteMessageName: String?,
            noteMessage: String?
        ) : super(
            loadingVisibility = View.GONE,
            contentVisibility = View.VISIBLE,
            backgroundRes = backgroundRes,
            profileImageBorderRes = profileImageBorderRes,
            profileImageUrl = profileImageUrl,
            matchedTextImageRes = matchedTextImageRes,
            textColor = textColor,
            myMatchedText = myMatchedText,
            theyMatchedText = theyMatchedText,
            myMatchedWaveRes = myMatchedWaveRes,
            theyMatchedWaveRes = theyMatchedWaveRes,
            myMatchedDatingType = myMatchedDatingType,
            theyMatchedDatingType = theyMatchedDatingType,
            vibesVisibility = vibesVisibility,
            message = message,
            sendButtonBackground = sendButtonBackground,
            sendButtonTextColor = sendButtonTextColor,
            sendButtonEnabled = sendButtonEnabled,
            hasNote = hasNote,
            noteMessageVisibility = noteMessageVisibility,
            noteMessageName = noteMessageName,
            noteMessage = noteMessage
        )
    }
}
