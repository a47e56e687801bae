/*
 * Lists each brand's onboarding steps in the order they are shown. Both flows start with
 * SmsAuthFlow and end with TermsUpdateState then WelcomeState. They differ in length and order:
 * the Yuzu flow adds profile questions between email verification and photo.
 */
package com.aa.swipe.createuser.model

/**
 * The order of the onboarding steps of a brand. Each read builds fresh step states, since a state
 * keeps the direction it was last shown in.
 */
sealed class CreateUserFlowType {
    /**
     * A getter, so each read returns a new list of newly constructed step objects, and steps from
     * two reads are never the same instances.
     */
    abstract val steps: List<CreateUserState>

    /**
     * Twelve steps: name, then email and its verification, come before birthday and gender, and
     * location comes before photo.
     */
    object BLK : CreateUserFlowType() {
        override val steps: List<CreateUserState>
            get() = listOf(
                CreateUserState.SmsAuthFlow(),
                CreateUserState.NameState(),
                CreateUserState.EmailState(),
                CreateUserState.EmailVerificationState(),
                CreateUserState.BirthdayState(),
                CreateUserState.GenderFlow(),
                CreateUserState.LocationState(),
                CreateUserState.PhotoState(),
                CreateUserState.NotificationState(),
                CreateUserState.ShowCmpState(),
                CreateUserState.TermsUpdateState(),
                CreateUserState.WelcomeState(),
            )
    }

    /**
     * Twenty-three steps: birthday, intention and gender come before email, and, unlike BLK, photo
     * comes before location, with a brand survey before terms.
     */
    object Yuzu : CreateUserFlowType() {
        override val steps: List<CreateUserState>
            get() = listOf(
                CreateUserState.SmsAuthFlow(),
                CreateUserState.NameState(),
                CreateUserState.BirthdayState(),
                CreateUserState.IntentionState(),
                CreateUserState.GenderFlow(),
                CreateUserState.EmailState(),
                CreateUserState.EmailVerificationState(),
                CreateUserState.RelationshipState(),
                CreateUserState.DatingState(),
                CreateUserState.FriendshipState(),
                CreateUserState.RootsState(),
                CreateUserState.DenominationState(),
                CreateUserState.OccupationState(),
                CreateUserState.EducationState(),
                CreateUserState.PronounsState(),
                CreateUserState.AboutMeState(),
                CreateUserState.PhotoState(),
                CreateUserState.LocationState(),
                CreateUserState.NotificationState(),
                CreateUserState.ShowCmpState(),
                CreateUserState.BrandSurveyState(),
                CreateUserState.TermsUpdateState(),
                CreateUserState.WelcomeState(),
            )
    }
}
