package com.aa.swipe.welcome.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.welcome.Rule
import com.aa.swipe.mvi.vm.MviState

sealed class WelcomeState : MviState() {
    /** The welcome screen's title, subtitle, picture and the community rules the member agrees to. */
    class Loaded(
        @StringRes val title: Int,
        @StringRes val subTitle: Int,
        @DrawableRes val imageResourceId: Int,
        val rules: List<Rule>,
    ) : WelcomeState()

    /** The member agreed to the rules; onboarding goes on. */
    data object Accepted : WelcomeState()
}
