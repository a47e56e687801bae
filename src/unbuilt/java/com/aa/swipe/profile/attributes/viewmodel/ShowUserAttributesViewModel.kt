/*
 * Keeps a user's profile settings in two lists, one of category settings and one of settings typed
 * Important, and tracks which of them the user has changed. loadProfileSettings fetches the
 * settings and splits them into the two lists. It seeds each setting's visibility and selections
 * from the given attribute views and clears every enabled flag. The update methods then find
 * settings by id in both lists, edit them in place and mark them enabled, and saveAttributes sends
 * only enabled settings, gathered by collectSettingDTOs. Each change is published as a new state
 * through getProfileAttributesState, and updates or saves do nothing useful until a load has
 * filled the lists.
 */
package com.aa.swipe.profile.attributes.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.SwipeLogger
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.util.LiveDataUtils
import com.aa.swipe.util.Prefs
import profilesetting.ProfileSettingLogger
import profilesetting.ProfileSettingType
import kotlinx.coroutines.launch
import attributesstate.ProfileAttributesState
import attributesmapper.ProfileSettingMapper
import livedata.ObservableValue

class ShowUserAttributesViewModel(
    private val profileRepo: ProfileRepository,
    private val scopeManager: CoroutineScopeManager,
    private val prefs: Prefs
): ViewModel(){

    /**
     * Observers see this empty state until a load or an update sets another one.
     */
    private val mProfileAttributesState = ObservableValue<ProfileAttributesState>(ProfileAttributesState.EmptyAttributesState())

    private val profileAttributesState: LiveData<ProfileAttributesState> = mProfileAttributesState

    /**
     * Replaced as a whole on each load; between loads the update methods change the ProfileSetting
     * objects inside it, not the list itself.
     */
    private var profileSettingCategories = listOf<ProfileSettingCategory>()

    /**
     * Holds only settings of type Important, already taken out of their categories by
     * loadProfileSettings.
     */
    private var importantProfileAttributes: List<ProfileSetting> = arrayListOf()

    fun saveAttributes(){
        // Skips saving until at least one settings list has been filled by loadProfileSettings.
        if(!profileSettingCategories.isNullOrEmpty() || !importantProfileAttributes.isNullOrEmpty()){
            // Launched on the scope supplied by scopeManager, unlike loadProfileSettings, which
            // uses viewModelScope.
            scopeManager.getScope().launch {
                // If no setting has been marked enabled, nothing is sent and the profile data is
                // not refreshed.
                if(collectSettingDTOs().isEmpty()) return@launch
                // The list sent is built by a fresh collectSettingDTOs call rather than by reusing
                // the result checked above.
                val response = profileRepo.updateAttributes(collectSettingDTOs())
                if(response.isSuccessful){
                    SwipeLogger.info("SwipeApplication", "Successfully updated profile attributes.")
                    // This flag is set only on a successful response; a failure is logged and
                    // leaves it untouched.
                    prefs.setProfileAttributesUpdated(true)
                }else{
                    val error = Exception("Profile attributes failed to update.")
                    SwipeLogger.error("SwipeApplication", error, error.message ?: "")
                }
                // Profile data is refreshed whether the update succeeded or failed.
                profileRepo.refreshProfileData()
            }
        }
    }

    /**
     * Applies the change to the setting with this id in every category, then in the important
     * list. An id found in neither changes nothing, but a state is still emitted. For example, id
     * 7 held only in the important list is missed by the category loop and set by
     * updateImportantAttribute.
     */
    fun updateAttribute(profileAttributeId:Int, chosenOptions: List<ProfileSettingOption>, showOnProfile: Boolean, changesWereMade:Boolean){
        profileSettingCategories.forEach { category ->
            category.settings.find { it.id == profileAttributeId }?.let {
                // The chosen options are converted to the selection form that collectSettingDTOs
                // later puts into each DTO.
                it.selections = ProfileSettingMapper.mapOptions(chosenOptions)
                it.showOnProfile = showOnProfile
                // Once a setting is enabled, it stays enabled until the settings are reloaded,
                // even if a later call passes changesWereMade = false.
                it.isEnabled = it.isEnabled || changesWereMade
            }
        }
        updateImportantAttribute(profileAttributeId, chosenOptions, showOnProfile, changesWereMade)
        // The state carries the same list objects held here, with changesWereMade passed through
        // as given.
        LiveDataUtils.set(mProfileAttributesState, ProfileAttributesState.AttributesUpdatedState(profileSettingCategories, importantProfileAttributes, changesWereMade))
    }

    /**
     * Works like updateAttribute, but takes selections already in DTO form and leaves
     * showOnProfile unchanged.
     */
    fun updateSetting(profileSettingDTO: ProfileSettingDTO, changesWereMade: Boolean){
            profileSettingCategories.forEach { category ->
                category.settings.find { it.id == profileSettingDTO.settingId }?.let {
                    it.selections = profileSettingDTO.selections
                    it.isEnabled = it.isEnabled || changesWereMade
                }
            }
            updateImportantSetting(profileSettingDTO, changesWereMade)
        LiveDataUtils.set(mProfileAttributesState, ProfileAttributesState.AttributesUpdatedState(profileSettingCategories, importantProfileAttributes, changesWereMade))
        }

    /**
     * Only the first important setting whose id matches is changed; no match is a no-op.
     */
    fun updateImportantAttribute(profileAttributeId:Int, chosenOptions: List<ProfileSettingOption>, showOnProfile: Boolean, changesWereMade: Boolean){
        importantProfileAttributes.find { it.id == profileAttributeId }?.let {
            it.selections = ProfileSettingMapper.mapOptions(chosenOptions)
            it.showOnProfile = showOnProfile
            it.isEnabled = it.isEnabled || changesWereMade
        }
    }

    fun updateImportantSetting(profileSettingDTO: ProfileSettingDTO, changesWereMade: Boolean){
        importantProfileAttributes.find { it.id == profileSettingDTO.settingId }?.let {
            it.selections = profileSettingDTO.selections
            it.isEnabled = it.isEnabled || changesWereMade
        }
    }

    /**
     * Emits a state without changing any setting.
     */
    fun selectSetting(selectedSetting: ProfileSetting) {
        LiveDataUtils.set(
            mProfileAttributesState,
            ProfileAttributesState.SettingSelectedState(
                profileSettingCategories,
                importantProfileAttributes,
                selectedSetting
            )
        )
    }

    /**
     * Only enabled settings are collected, so only settings changed since loading are sent.
     * Category settings come first, then important ones.
     */
    fun collectSettingDTOs(): List<ProfileSettingDTO>{
        // Example: enabled category settings with ids 3 and 5 and an enabled important setting
        // with id 9 give DTOs in the order 3, 5, 9.
        val settingList = arrayListOf<ProfileSettingDTO>()
        profileSettingCategories.forEach { profileCategory ->
            profileCategory.settings.forEach { profileSetting ->
                if(profileSetting.isEnabled){
                    settingList.add(
                        ProfileSettingDTO(profileSetting.id, profileSetting.selections, profileSetting.name)
                    )
                }
            }
        }
        importantProfileAttributes.forEach { profileSetting ->
            if(profileSetting.isEnabled){
                settingList.add(
                    ProfileSettingDTO(profileSetting.id, profileSetting.selections, profileSetting.name)
                )
            }
        }
        return settingList
    }

    /**
     * The returned settings are the same objects that stay inside the input categories, changed in
     * place, until removeImportantFromCategories drops them.
     */
    fun extractImportantSettings(profileCategory: List<ProfileSettingCategory>, attributeViews: List<ProfileAttributeView>): List<ProfileSetting>{
        val importantSettingList = arrayListOf<ProfileSetting>()
        profileCategory.forEach { it ->
            it.settings.forEach {
                if(it.type == ProfileSettingType.Important){
                    ProfileSettingLogger.log(it)
                    // A setting with no matching attribute view is shown by default.
                    it.showOnProfile = isSettingEnabled(attributeViews, it)
                    it.selections = findSelectionsForSetting(attributeViews, it)
                    // Every setting starts disabled so that saveAttributes sends only the settings
                    // the user changes.
                    it.isEnabled = false
                    importantSettingList.add(it)
                }
            }
        }
        return importantSettingList
    }

    /**
     * Keeps every setting whose type is not Important, in its original order.
     */
    fun removeImportantFromCategories(profileCategory: List<ProfileSettingCategory>): List<ProfileSettingCategory>{
        profileCategory.forEach { category ->
            val updatedSettings = arrayListOf<ProfileSetting>()
            category.settings.forEach { setting ->
                if(setting.type != ProfileSettingType.Important){
                    updatedSettings.add(setting)
                }
            }
            // The category objects passed in are changed in place, and the same list is returned.
            category.settings = updatedSettings
        }
        return profileCategory
    }

    fun getProfileAttributesState(): LiveData<ProfileAttributesState> {
        return profileAttributesState
    }

    fun findSelectionsForSetting(
        attributeViews: List<ProfileAttributeView>,
        setting: ProfileSetting
    ): List<ProfileSettingSelectionDTO> {
        // Finds the first view with this setting's id; a missing view or null selections gives an
        // empty list.
        return attributeViews.find { it.attributeId == setting.id }
            ?.selections?.let { ProfileSettingMapper.mapSelections(it) } ?: arrayListOf()
    }

    fun isSettingEnabled(
        attributeViews: List<ProfileAttributeView>,
        setting: ProfileSetting
    ): Boolean {
        // Takes enabled from the first view with a matching id; a missing view or a null enabled
        // gives true.
        return attributeViews.find { it.attributeId == setting.id }
            ?.enabled ?: true
    }

    fun loadProfileSettings(attributeViews: List<ProfileAttributeView>) {
        viewModelScope.launch {
            // Unlike saveAttributes, this runs on viewModelScope, so clearing the ViewModel
            // cancels a load still in progress.
            val profileSettingResp = profileRepo.getProfileSettings()
            if(profileSettingResp.isSuccessful){
                // Important settings must be extracted before removeImportantFromCategories runs,
                // because that step drops them from the categories.
                profileSettingResp.data?.categories?.let { categories ->
                    importantProfileAttributes = extractImportantSettings(categories, attributeViews)
                    // After this line, no setting appears in both profileSettingCategories and
                    // importantProfileAttributes.
                    profileSettingCategories = removeImportantFromCategories(categories)
                    // Uses the same defaults that extractImportantSettings applies to important
                    // settings.
                    profileSettingCategories.forEach {
                        it.settings.forEach {
                            ProfileSettingLogger.log(it)
                            it.showOnProfile = isSettingEnabled(attributeViews, it)
                            it.selections = findSelectionsForSetting(attributeViews, it)
                            it.isEnabled = false
                        }
                    }
                    // Both lists are emitted together, with all enabled flags false, so a save
                    // right after loading sends nothing.
                    LiveDataUtils.set(mProfileAttributesState, ProfileAttributesState.AttributesLoadedState(profileSettingCategories, importantProfileAttributes))
                }
            }else{
                // The error state is set only when the response is unsuccessful; a successful
                // response with no categories leaves the state unchanged.
                LiveDataUtils.set(mProfileAttributesState, ProfileAttributesState.AttributesErrorState())
            }
        }
    }
}
