/*
 * The contract CountDownTextView uses to turn remaining milliseconds and completion into text.
 */
package com.aa.swipe.ui.countdowntextview

interface CountDownListener {
    val prefix: String
    fun getFinishedText(): String
    fun formatRemaining(millisUntilFinished: Long): String
}
