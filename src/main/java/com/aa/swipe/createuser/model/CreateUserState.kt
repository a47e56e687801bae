/*
 * Models each onboarding step as a subclass of one sealed state, identified by a string tag from
 * the companion object. Most steps are leaf states that pick a tag and override a few flags. The
 * two flow classes instead bundle an ordered list of child states in flowStates. The flags control
 * whether loading shows, whether a step is part of authentication, and whether reverse flow is
 * allowed.
 */
package com.aa.swipe.createuser.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.Gender
import navigation.Direction

/**
 * The constructor defaults describe a plain leaf step: loading hidden, both flags false, direction
 * Forward and no child states, so subclasses pass only what differs.
 */
sealed class CreateUserState( val onboardingStep: String,
                               val loadingVisible: Int = View.GONE,
                               val authenticationStep: Boolean = false,
                               val allowReverseFlow: Boolean = false,
                               var direction: Direction = Direction.Forward,
                               val flowStates: List<CreateUserState> = listOf()
): MviState() {
    /**
     * Its tag is empty and matches no companion constant. Its children are built fresh with
     * default arguments each time a flow is constructed, in the order capture, validation,
     * two-factor.
     */
    class SmsAuthFlow : CreateUserState("", flowStates = listOf(SmsCaptureState(), SmsCodeValidationState(), TwoFactorAuthState()))
    /**
     * This is the only state that passes View.VISIBLE for loadingVisible; every other state keeps
     * View.GONE.
     */
    class PendingState: CreateUserState(TAG_PENDING, loadingVisible = View.VISIBLE)
    /**
     * The three SMS and two-factor states are the only ones with authenticationStep set to true,
     * and all three also allow reverse flow.
     */
    class SmsCaptureState: CreateUserState(TAG_SMS_CAPTURE, authenticationStep = true, allowReverseFlow = true )

    class SmsCodeValidationState: CreateUserState(TAG_SMS_CODE_VALIDATION, authenticationStep = true, allowReverseFlow = true)
    class TwoFactorAuthState(private val isNewUser: Boolean = true, val compositeAccessToken: String = ""): CreateUserState(TAG_TWO_FACTOR_AUTHENTICATION, authenticationStep = true, allowReverseFlow = true)

    /**
     * Like EmailState, it allows reverse flow but is not an authentication step; isSkippable
     * defaults to false.
     */
    class EmailVerificationState(val isNewUser: Boolean = true, val isSkippable: Boolean = false): CreateUserState(TAG_EMAIL_VERIFICATION, allowReverseFlow = true)
    class WelcomeState: CreateUserState(TAG_WELCOME)

    class TermsUpdateState: CreateUserState(TAG_TERMS_UPDATE)

    class ShowCmpState: CreateUserState(TAG_CMP)

    // Everything from GenderState onwards is part of the GenderFlow.
    class GenderFlow : CreateUserState(CreateUserState.TAG_GENDER_FLOW, flowStates = listOf(GenderState(), ShowMyProfileState(), SeekingState()))
    /**
     * GenderFlow lists its children as gender, show-my-profile, seeking, which is not the order
     * the classes are declared here.
     */
    class GenderState : CreateUserState(CreateUserState.TAG_GENDER)
    /**
     * The default is Gender.UNDEFINED, and the copy inside GenderFlow gets this default because it
     * is built without arguments.
     */
    class SeekingState(val seekGender: Gender = Gender.UNDEFINED) : CreateUserState(CreateUserState.TAG_SEEKING)
    class ShowMyProfileState : CreateUserState(CreateUserState.TAG_SHOW_MY_PROFILE)

    // Other states
    class NotificationState : CreateUserState(CreateUserState.TAG_NOTIFICATION)
    class NameState : CreateUserState(CreateUserState.TAG_NAME)
    class PronounsState : CreateUserState(CreateUserState.TAG_PRONOUNS)
    class BirthdayState : CreateUserState(CreateUserState.TAG_BIRTHDAY)
    class EmailState(val isNewUser: Boolean = true) : CreateUserState(CreateUserState.TAG_EMAIL, allowReverseFlow = true)
    class DenominationState : CreateUserState(CreateUserState.TAG_DENOMINATION)

    class OccupationState : CreateUserState(CreateUserState.TAG_OCCUPATION)
    class EducationState : CreateUserState(CreateUserState.TAG_EDUCATION)
    class LocationState : CreateUserState(CreateUserState.TAG_LOCATION)
    class RootsState : CreateUserState(CreateUserState.TAG_ROOTS)
    class PhotoState : CreateUserState(CreateUserState.TAG_PHOTO)
    class AboutMeState : CreateUserState(CreateUserState.TAG_ABOUT_ME)

    class BrandSurveyState : CreateUserState(CreateUserState.TAG_BRAND_SURVEY)

    class FriendshipState : CreateUserState(CreateUserState.TAG_FRIENDSHIP)
    class DatingState : CreateUserState(CreateUserState.TAG_DATING)
    class RelationshipState : CreateUserState(CreateUserState.TAG_RELATIONSHIP_STATUS)
    class IntentionState : CreateUserState(CreateUserState.TAG_INTENTION)
    class RegisterUserState : CreateUserState(CreateUserState.TAG_CREATE_PROFILE)


    /**
     * Each constant is used by exactly one state class and no two are equal, so onboardingStep
     * maps back to a single class; SmsAuthFlow alone uses no constant.
     */
    companion object {
        const val TAG_TWO_FACTOR_AUTHENTICATION = "twoFactorAuthFrag"
        const val TAG_PENDING = "pending"
        const val TAG_SMS_CAPTURE = "captureSms"
        const val TAG_SMS_CODE_VALIDATION = "validationSmsCode"

        const val TAG_EMAIL_VERIFICATION = "emailVerificationFrag"
        const val TAG_WELCOME = "welcomeFrag"
        const val TAG_TERMS_UPDATE = "termsUpdateFrag"
        const val TAG_CMP = "cmpFrag"

        const val TAG_GENDER_FLOW = "genderFlow"
        const val TAG_GENDER = "genderFrag"
        const val TAG_SEEKING = "seekingFrag"

        const val TAG_SHOW_MY_PROFILE = "showMyProfileFrag"

        // Other fragments
        const val TAG_NOTIFICATION = "notificationFrag"
        const val TAG_NAME = "nameFrag"
        const val TAG_PRONOUNS = "pronouns"
        const val TAG_BIRTHDAY = "birthdayFrag"
        const val TAG_EMAIL = "emailFrag"
        const val TAG_DENOMINATION = "denominationFrag"
        const val TAG_OCCUPATION = "occupationFrag"
        const val TAG_EDUCATION = "educationFrag"
        const val TAG_LOCATION = "locationFrag"
        const val TAG_ROOTS = "rootsFrag"
        const val TAG_PHOTO = "photoFrag"
        const val TAG_ABOUT_ME = "aboutMeFrag"

        const val TAG_BRAND_SURVEY = "brandSurveyFrag"

        const val TAG_FRIENDSHIP = "friendshipFrag"
        const val TAG_DATING = "datingFrag"
        const val TAG_RELATIONSHIP_STATUS = "relationshipStatus"
        const val TAG_INTENTION = "intention"
        const val TAG_CREATE_PROFILE = "createProfileYo"
    }
}
