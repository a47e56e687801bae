package com.aa.swipe.consent.main.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/** States of the consent screen; each says which of the content, progress and save button shows. */
sealed class ConsentState(
    val loadingVisibility: Int,
    val contentVisibility: Int,
    val saveVisibility: Int,
) : MviState() {
    object Loading : ConsentState(View.VISIBLE, View.GONE, View.GONE)
    object FetchedUserInfo : ConsentState(View.GONE, View.VISIBLE, View.VISIBLE)
    object Saving : ConsentState(View.VISIBLE, View.GONE, View.GONE)
    object Idle : ConsentState(View.GONE, View.VISIBLE, View.VISIBLE)
}

/** Whether the consent screen's save button may be pressed (some choice changed). */
data class ConsentSaveState(val saveEnabled: Boolean)
