/*
 * Holds the edit-profile screen's four essay texts, tracks which ones were edited, and sends those
 * edits to the profile repository. loadProfile fetches the birthdate, then the own user, fills the
 * texts and emits a Loaded state. Every accepted text edit marks its field and re-emits Loaded so
 * the character counters follow the typing. UpdateUser then saves only the marked fields, each in
 * its own coroutine.
 */
package com.aa.swipe.editprofile.main.viewmodel

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.editprofile.main.model.EditUserAction
import com.aa.swipe.editprofile.main.model.EditUserCommand
import com.aa.swipe.editprofile.main.model.EditUserState
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.settings.StopLiveSettingsOption
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import logging.Logger
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Starts in Loading, and only loadProfile moves it to Loaded or Error. Resources are read once, at
 * construction, for the two gender labels.
 */
class EditUserViewModel(
    private val profileRepo: ProfileRepository,
    private val resources: Resources,
    private val scopeManager: DispatcherProvider,
    private val appConfiguration: AppConfiguration,
    stopLiveSettingsOption: StopLiveSettingsOption?,
) :
    MviViewModel<EditUserState>(EditUserState.Loading) {

    /**
     * Null until loadProfile copies them from the user. The getters below turn null into an empty
     * string.
     */
    private var aboutMeText: String? = null
    private var occupationText: String? = null
    private var educationText: String? = null
    private var faithStatementText: String? = null
    /**
     * Set only by handleAction when a text really changes, never by loading, and never cleared.
     * They decide which essays saveChanges sends.
     */
    private var aboutMeUpdated: Boolean = false
    private var occupationUpdated: Boolean = false
    private var educationUpdated: Boolean = false
    private var faithStatementUpdated: Boolean = false
    private var stopLiveSettingsOption: StopLiveSettingsOption? = null

    private val menName: String = resources.getString(R.string.label_man)
    private val womenName: String = resources.getString(R.string.label_woman)

    /**
     * The gender's value serves as both id and value, with the localized label as text. The list
     * is rebuilt on each call.
     */
    fun getGenderOptions(): List<ProfileSettingOption> {
        return listOf(
            ProfileSettingOption(Gender.MALE.value, menName, value = Gender.MALE.value),
            ProfileSettingOption(Gender.FEMALE.value, womenName, value = Gender.FEMALE.value)
        )
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no space.
     */
    fun getEditVisibility(): Int {
        return if (AppBehaviorProvider.getAppBehavior().isEditVisible) View.VISIBLE else View.GONE
    }

    /**
     * Raw birthdate from the repository, expected as yyyy-MM-dd. It stays null if the fetch fails.
     */
    private var birthDate: String? = null

    companion object {
        /**
         * Keys callers pass to getMaxCharacters and getRemainingCharacters; an unknown key falls
         * to the else branch.
         */
        const val ABOUT_ME_FIELD = "ABOUT_ME_FIELD"
        const val OCCUPATION_FIELD = "OCCUPATION_FIELD"
        const val EDUCATION_FIELD = "EDUCATION_FIELD"
        const val FAITH_STATEMENT_FIELD = "FAITH_STATEMENT_FIELD"
        const val MAX_CHARACTERS = 500
    }

    /**
     * About me and faith statement always take their configured limit. Occupation and education
     * take theirs only when both the app behavior and the configuration enable essay fields; with
     * either flag off, occupation is capped at 500 whatever is configured.
     */
    fun getMaxCharacters(field: String): Int {
        return when (field) {
            ABOUT_ME_FIELD -> appConfiguration.aboutMeMaxCharacters.value

            OCCUPATION_FIELD -> {
                if (AppBehaviorProvider.getAppBehavior()
                        .isEssayEditingEnabled && appConfiguration.essayFieldsEnabled.value
                ) {
                    appConfiguration.occupationMaxCharacters.value
                } else {
                    MAX_CHARACTERS
                }
            }

            EDUCATION_FIELD -> {
                if (AppBehaviorProvider.getAppBehavior()
                        .isEssayEditingEnabled && appConfiguration.essayFieldsEnabled.value
                ) {
                    appConfiguration.educationMaxCharacters.value
                } else {
                    MAX_CHARACTERS
                }
            }

            FAITH_STATEMENT_FIELD -> appConfiguration.faithStatementMaxCharacters.value

            else -> MAX_CHARACTERS
        }
    }

    /**
     * Reformats the stored date, so 1990-03-07 becomes Mar 07, 1990 under an English default
     * locale. A null birthdate gives an empty string. A string not in yyyy-MM-dd makes
     * LocalDate.parse throw DateTimeParseException.
     */
    private val formattedBirthDate: String
        get() {
            return if (birthDate != null) {
                val date = LocalDate.parse(
                    birthDate,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd")
                )

                val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")

                formatter.format(date)
            } else {
                ""
            }
        }

    private val aboutMe: String
        get() {
            return aboutMeText ?: ""
        }
    private val occupation: String
        get() {
            return occupationText ?: ""
        }
    private val education: String
        get() {
            return educationText ?: ""
        }
    private val faithStatement: String
        get() {
            return faithStatementText ?: ""
        }

    /**
     * Stays true once any field was edited, even if the text is typed back to its loaded value.
     */
    val hasUnsavedChanges: Boolean
        get() {
            return aboutMeUpdated || occupationUpdated || educationUpdated || faithStatementUpdated
        }

    /**
     * Subtracts the current length, with null counted as 0, from the field's limit. With a limit
     * of 500 and the text hello, this gives 495. The result goes negative when the text is longer
     * than the limit, and unknown keys give 0.
     */
    fun getRemainingCharacters(field: String): Int {
        val maxFaithStatement = getMaxCharacters(FAITH_STATEMENT_FIELD)
        val maxAboutMeCharacters = getMaxCharacters(ABOUT_ME_FIELD)
        val maxEducationCharacters = getMaxCharacters(EDUCATION_FIELD)
        val maxOccupationCharacters = getMaxCharacters(OCCUPATION_FIELD)

        return when (field) {
            ABOUT_ME_FIELD -> {
                val currentLength = aboutMeText?.length ?: 0
                maxAboutMeCharacters - currentLength
            }

            OCCUPATION_FIELD -> {
                val currentLength = occupationText?.length ?: 0
                maxOccupationCharacters - currentLength
            }

            EDUCATION_FIELD -> {
                val currentLength = educationText?.length ?: 0
                maxEducationCharacters - currentLength
            }

            FAITH_STATEMENT_FIELD -> {
                val currentLength = faithStatementText?.length ?: 0
                maxFaithStatement - currentLength
            }

            else -> 0
        }
    }

    fun loadProfile() {
        viewModelScope.launch {
            // Fetched before the user so the Loaded state below can already show it. A failed
            // fetch is ignored and leaves the date empty.
            val birthdateResult = profileRepo.fetchBirthdate()
            if (birthdateResult.isSuccessful && birthdateResult.data != null) {
                birthDate = birthdateResult.data?.birthdate
            }

            val userResult = profileRepo.loadSelfUser()
            if (userResult.isSuccessful && userResult.data != null) {
                userResult.data?.let { user ->
                    aboutMeText = user.aboutMe
                    occupationText = user.occupation
                    educationText = user.education
                    faithStatementText = user.faithStatement
                    emitLoadedState()
                    sendCommand(EditUserCommand.LoadOtherUserItems(user))
                }
            } else {
                // Reached when the user load fails or returns no data. The birthdate result plays
                // no part in this branch.
                setState(EditUserState.Error)
            }
        }
    }

    /**
     * A null text is skipped, but an empty string is still sent.
     */
    private fun saveEssay(attributeType: Int, essay: String?) {
        if (essay == null) {
            return
        }
        // Runs on the provider's io scope rather than viewModelScope. Several saves therefore run
        // side by side in no fixed order, and a failure is only logged.
        scopeManager.io.launch {
            val body = ProfileEditSelfEssayDTO(
                attributeTypeId = attributeType,
                value = essay
            )
            val result = profileRepo.updateSelfEssay(body)

            if (result.isSuccessful) {
                // The own profile read while this save was on its way is stale now.
                profileRepo.clearCachedSelfUser()
                Logger.info("EditUserActivity", "EditProfile Essays successfully updated.")
            } else {
                Logger.error(
                    "EditUserActivity", Exception("EditProfile Essays failed to update."),
                    "${result.error}"
                )
            }
        }
    }

    private fun saveChanges() {
        // Essay attribute type ids: about me 38, occupation 204, education 58, faith statement 53
        if (aboutMeUpdated) {
            saveEssay(38, aboutMeText)
        }

        if (occupationUpdated) {
            saveEssay(204, occupationText)
        }

        if (educationUpdated) {
            saveEssay(58, educationText)
        }

        if (faithStatementUpdated) {
            saveEssay(53, faithStatementText)
        }
        // Runs as soon as the saves are launched, not after they finish.
        profileRepo.clearCachedSelfUser()
    }

    private fun emitLoadedState() {
        // The maxCharacters arguments receive remaining counts, while the max…Characters arguments
        // receive limits.
        setState(
            EditUserState.Loaded(
                birthDate = formattedBirthDate,
                aboutMe = aboutMe,
                maxCharactersAboutMe = getRemainingCharacters(ABOUT_ME_FIELD),
                maxAboutMeCharacters = getMaxCharacters(ABOUT_ME_FIELD),
                occupation = occupation,
                occupationCharactersRemaining = getRemainingCharacters(OCCUPATION_FIELD),
                maxOccupationCharacters = getMaxCharacters(OCCUPATION_FIELD),
                education = education,
                maxCharactersEducation = getRemainingCharacters(EDUCATION_FIELD),
                maxEducationCharacters = getMaxCharacters(EDUCATION_FIELD),
                maxVisibility = getEditVisibility(),
                faithStatement = faithStatement,
                maxCharactersFaithStatement = getRemainingCharacters(FAITH_STATEMENT_FIELD),
                maxFaithStatementCharacters = getMaxCharacters(FAITH_STATEMENT_FIELD)
            )
        )
    }

    /**
     * A text action equal to the current text is ignored, so repeated callbacks neither mark the
     * field nor re-emit state.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is EditUserAction.UpdateAboutMe -> {
                if (aboutMeText != action.aboutMe) {
                    aboutMeText = action.aboutMe
                    aboutMeUpdated = true
                    emitLoadedState()
                }
            }

            is EditUserAction.UpdateFaithStatement -> {
                if (faithStatementText != action.faithStatement) {
                    faithStatementText = action.faithStatement
                    faithStatementUpdated = true
                    emitLoadedState()
                }
            }

            is EditUserAction.UpdateEducation -> {
                if (educationText != action.education) {
                    educationText = action.education
                    educationUpdated = true
                    emitLoadedState()
                }
            }

            is EditUserAction.UpdateOccupation -> {
                if (occupationText != action.occupation) {
                    occupationText = action.occupation
                    occupationUpdated = true
                    emitLoadedState()
                }
            }

            is EditUserAction.UpdateUser -> saveChanges()
            is EditUserAction.GenderSaved -> {
                action.identitiesUpdated
                // Drops the cached own profile so that a later read does not return it stale.
                profileRepo.clearCachedSelfUser()
            }

            is EditUserAction.DismissKeyboard -> sendCommand(
                EditUserCommand.DismissKeyboardCommand
            )
        }
    }
}
