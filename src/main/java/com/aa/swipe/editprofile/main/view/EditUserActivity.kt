/*
 * Hosts edit profile by wiring one view model per section into a single data binding and routing
 * their commands through one handleCommand. Loading starts with editUserViewModel.loadProfile(),
 * and its LoadOtherUserItems command hands the user to the photo, prompt, sticker, TikTok, gender
 * and attribute view models. A photo change goes through the content picker, then the crop screen,
 * then the photos view model; photoIdToReplace carries the slot across those steps and decides
 * between a replacement and a new upload. Attribute edits open a picker or slider activity, whose
 * result is written back into the attributes view model.
 */
package com.aa.swipe.editprofile.main.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.profile.settings.ProfileSettingDetailViewModel
import app.profile.settings2.InputType
import app.drarirex.EditProfileDrariRexViewModel
import app.jalsavex.EditProfileJalsaVexViewModel
import app.mvi.lazy.TaggedViewModelLazy
import com.aa.swipe.R
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel
import com.aa.swipe.cropphoto.view.PhotoCropActivityV2
import com.aa.swipe.editprofile.main.model.EditUserCommand
import com.aa.swipe.editprofile.main.viewmodel.EditUserViewModel
import com.aa.swipe.editprofile.photos.model.EditUserPhotosCommand
import com.aa.swipe.editprofile.photos.viewmodel.EditUserPhotosViewModel
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel
import com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivity
import com.aa.swipe.profile.setting.view.slider.SliderSettingActivity
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.prompts.selectprompt.view.SelectPromptActivity
import com.aa.swipe.prompts.voice.editprofile.model.EditProfileDrariRexCommand
import com.aa.swipe.prompts.voice.record_prompt_answer.view.RecordPromptAnswerActivity
import com.aa.swipe.prompts.written.editprofile.model.EditProfileJalsaVexCommand
import com.aa.swipe.prompts.written.write_prompt_answer.view.WritePromptAnswerActivity
import com.aa.swipe.sticker.editprofile.model.EditProfileStickerCommand
import com.aa.swipe.sticker.editprofile.viewmodel.EditProfileStickerViewModel
import com.aa.swipe.sticker.search.view.StickerSearchActivity
import com.elvodex.databinding.EditPhotoItemBinding
import com.elvodex.databinding.EditProfileBinding
import com.elvodex.databinding.ProfileAttributeItemBinding
import profileattributes.ProfileAttributesState
import com.elvodex.tiktok.viewmodel.TikTokAuthViewModel
import kotlinx.coroutines.launch

/**
 * Edit profile (account tab -> edit): the essays, photos, prompts, sticker and gender of the own profile, each section
 * driven by its view model. Leaving the screen saves the changed essays and reports RESULT_OK to the account tab.
 */
class EditUserActivity : EditUserActivityBase() {
    /**
     * The tag for each TaggedViewModelLazy below and the image loader's tracking code.
     */
    override val TAG: String = "EditUserActivity"

    lateinit var appConfiguration: AppConfiguration

    /**
     * Must be assigned before the first LoadPhotoList command, or that access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: BaseImageLoader

    private val editUserViewModel: EditUserViewModel by TaggedViewModelLazy(TAG, viewModels<EditUserViewModel>())
    private val photosViewModel: EditUserPhotosViewModel by TaggedViewModelLazy(TAG, viewModels<EditUserPhotosViewModel>())
    private val jalsaVexViewModel: EditProfileJalsaVexViewModel by TaggedViewModelLazy(TAG, viewModels<EditProfileJalsaVexViewModel>())
    private val drariRexViewModel: EditProfileDrariRexViewModel by TaggedViewModelLazy(TAG, viewModels<EditProfileDrariRexViewModel>())
    private val stickerViewModel: EditProfileStickerViewModel by TaggedViewModelLazy(TAG, viewModels<EditProfileStickerViewModel>())
    private val tikTokAuthViewModel: TikTokAuthViewModel by TaggedViewModelLazy(TAG, viewModels<TikTokAuthViewModel>())
    private val captureGenderViewModel: CaptureGenderViewModel by TaggedViewModelLazy(TAG, viewModels<CaptureGenderViewModel>())
    /**
     * Unlike the others, this one is not wrapped in TaggedViewModelLazy and is not listed in
     * onRegisterViewModels; its changes arrive through the state observed in onCreate.
     */
    private val attributesViewModel: ProfileAttributesViewModel by viewModels()

    /** The rows of the attributes section, by setting id. */
    private val attributeRows = mutableMapOf<Int, ProfileSettingDetailViewModel>()

    /** Back from a setting's picker (list) or slider: the section shows the new answer; leaving saves it. */
    private val settingResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancelled editor, or one with no result intent, leaves the section as it was.
        if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
        // A missing flag defaults to true, so a result without it counts as a change.
        val changed = data.getBooleanExtra(SelectProfileSettingActivity.CHANGES_WERE_MADE, true)
        // A slider result carries a whole DTO; without one, the result is read as a picker's
        // selection.
        val dto = data.getParcelableExtra<ProfileSettingDTO>(SliderSettingActivity.PROFILE_SETTING_DTO)
        if (dto != null) {
            attributesViewModel.updateProfileSetting(dto, changed)
        } else {
            // The id is -1 when the extra is absent; the option list defaults to empty and
            // show-on-profile defaults to true.
            attributesViewModel.updateProfileAttribute(
                data.getIntExtra(SelectProfileSettingActivity.PROFILE_SETTING_ID, -1),
                data.getParcelableArrayListExtra<ProfileSettingOption>("PICKER_LIST").orEmpty(),
                data.getBooleanExtra(SelectProfileSettingActivity.SHOW_ON_MY_PROFILE, true),
                changed,
            )
        }
    }

    /**
     * Lazy, so setContentView runs on first access, which is the setLifecycleOwner call in
     * onCreate.
     */
    private val binding: EditProfileBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_edit_user)
    }

    /**
     * The six slot bindings in display order; LoadPhotoList fills them by index.
     */
    private val photoSlots: List<EditPhotoItemBinding>
        get() = listOf(binding.photoPrime, binding.photoTwo, binding.photoThree, binding.photoFour, binding.photoFive, binding.photoSix)

    /** The slot of the photo being replaced (null: a new photo), while the picker and the crop screen are open. */
    private var photoIdToReplace: String? = null

    /**
     * The crop screen's URIs and crop rectangles. Crops default to an empty list, and
     * photoIdToReplace picks between uploading and replacing.
     */
    private val cropResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
        val uris = data.getStringArrayListExtra("extraPhotoUrls")
        val crops = data.getParcelableArrayListExtra<Rect>("extraPhotoCrop") ?: arrayListOf()
        if (photoIdToReplace == null) {
            photosViewModel.uploadPhotos(uris, crops, MEDIA_SELECTION_GALLERY)
        } else {
            photosViewModel.replaceExistingPhoto(uris, crops, photoIdToReplace, MEDIA_SELECTION_GALLERY)
        }
    }

    /**
     * A null URI (picker dismissed) opens nothing; photoIdToReplace keeps the value it was given.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { cropResult.launch(PhotoCropActivityV2.createIntent(this, arrayListOf(it.toString()))) }
    }

    /** Prompts written or recorded on their own screens: show the profile's answers again. */
    private val promptResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs on every result, including a cancel, since resultCode is not checked. It reloads
        // the own user and reapplies its prompts.
        lifecycleScope.launch { affinityProfileRepo.loadSelfUser(true).data?.let { loadPrompts(it) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout's bound observable values follow this activity's lifecycle.
        binding.setLifecycleOwner(this)
        binding.setEditUserViewModel(editUserViewModel)
        binding.setEditUserPhotoViewModel(photosViewModel)
        binding.setEditProfileJalsaVexViewModel(jalsaVexViewModel)
        binding.setEditProfileDrariRexViewModel(drariRexViewModel)
        binding.setEditProfileStickerViewModel(stickerViewModel)
        binding.setTikTokAuthViewModel(tikTokAuthViewModel)
        binding.setCaptureGenderViewModel(captureGenderViewModel)
        binding.setShowUserAttributesViewModel(attributesViewModel)
        attributesViewModel.profileAttributesState.observe(this) { onAttributesState(it) }
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Starts the load whose LoadOtherUserItems command fills every other section.
        editUserViewModel.loadProfile()
    }

    /**
     * The view models registered with the base activity; captureGenderViewModel and
     * attributesViewModel are not among them.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> =
        listOf(editUserViewModel, photosViewModel, jalsaVexViewModel, drariRexViewModel, stickerViewModel, tikTokAuthViewModel)

    /** Leaving edit profile saves what changed; the account tab then shows that the profile was updated. */
    override fun onBackPressed() {
        // Either an attribute change or unsaved essays sets RESULT_OK. With neither, the activity
        // finishes with the default RESULT_CANCELED unless a result was set earlier.
        val attributesChanged = attributesViewModel.changedSettingDTOs.isNotEmpty()
        attributesViewModel.saveImportantAttributes()
        if (attributesChanged) setResult(Activity.RESULT_OK)
        if (editUserViewModel.hasUnsavedChanges) {
            // UpdateUser is dispatched and finish() follows at once, so the save is not awaited
            // here.
            editUserViewModel.dispatch(com.aa.swipe.editprofile.main.model.EditUserAction.UpdateUser)
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /** The attributes section: a row per setting (tap: its picker or slider); a changed answer refreshes its row. */
    private fun onAttributesState(state: ProfileAttributesState) {
        // Loaded rebuilds the rows. SettingsChanged only refreshes rows that already exist: ids
        // without a row, such as important settings with no category entry, are skipped by the ?.
        // lookup. Other states are ignored.
        when (state) {
            is ProfileAttributesState.SettingSelected -> openSettingEditor(state.selectedSetting)
            is ProfileAttributesState.SettingsChanged -> (state.categories.flatMap { it.settings } + state.importantSettings)
                .forEach { setting -> attributeRows[setting.id]?.onProfileSettingChanged(setting) }
            is ProfileAttributesState.Loaded -> {
                // Clearing both the views and the map first keeps a second Loaded from duplicating
                // rows or leaving stale detail view models.
                binding.profileAttributes.removeAllViews()
                attributeRows.clear()
                // Rows are made only for settings inside categories.
                state.categories.flatMap { it.settings }.forEach { setting ->
                    val row = ProfileAttributeItemBinding.inflate(layoutInflater, binding.profileAttributes, false)
                    // Each row's bindings follow this activity's lifecycle.
                    row.lifecycleOwner = this
                    val detail = ProfileSettingDetailViewModel()
                    // Passes the hint text resolved from the setting's resource id, with the link
                    // and primary text colours resolved to ints.
                    detail.initialize(
                        setting, getString(setting.editHintTextResId),
                        ContextCompat.getColor(this, R.color.color_text_link), ContextCompat.getColor(this, R.color.color_text_primary),
                    )
                    row.setViewModel(detail)
                    row.setShowUserAttributesViewModel(attributesViewModel)
                    row.setProfileAttribute(setting)
                    binding.profileAttributes.addView(row.root)
                    // Keyed by setting id, so a duplicate id replaces the earlier entry and only
                    // the last row with it gets refreshed.
                    attributeRows[setting.id] = detail
                }
            }
            else -> Unit
        }
    }

    private fun openSettingEditor(setting: ProfileSetting) {
        // Value opens the list picker with the current selection names, a header and a done
        // button. Both slider kinds open the slider screen. Any other input type does nothing on
        // tap.
        when (setting.inputType) {
            InputType.Value -> settingResult.launch(
                SelectProfileSettingActivity.createIntent(
                    this, setting.isShowOnProfileUserEditable, setting, setting.options,
                    setting.selections.map { it.name }, showHeader = true, showDone = true,
                ),
            )
            InputType.SingleRangeSlider, InputType.MultiRangeSlider -> settingResult.launch(SliderSettingActivity.createIntent(this, setting))
            else -> Unit
        }
    }

    private fun loadPrompts(user: User) {
        // The same userPrompts list feeds both: written prompts to jalsaVex, voice prompts to
        // drariRex.
        jalsaVexViewModel.initialize(resources, user.userPrompts)
        drariRexViewModel.loadDrariRex(resources, user.userPrompts)
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is EditUserCommand.LoadOtherUserItems -> {
                val user = command.user
                // Every section receives the same user object from the loaded profile.
                photosViewModel.loadUserPhotos(user)
                loadPrompts(user)
                stickerViewModel.updateSelectedSticker(user.userStickers, resources)
                tikTokAuthViewModel.initialize(user)
                // Here the gender picker shows its show-on-profile toggle.
                captureGenderViewModel.initGenders(resources, user.gender.value, showOnMyProfileToggle = true)
                attributesViewModel.loadProfileAttributes(user.userProfileAttributes)
            }
            is EditUserCommand.DismissKeyboardCommand -> binding.root.windowToken?.let { dismissKeyboard(it) }
            is EditUserPhotosCommand.LoadPhotoList -> {
                // Always walks all six slots: three photos fill slots 0 to 2 and clear slots 3 to
                // 5, and photos beyond the sixth are not shown.
                photoSlots.forEachIndexed { index, slot ->
                    val photo = command.photos.getOrNull(index)
                    if (photo == null) {
                        slot.photo.setImageDrawable(null)
                    } else {
                        imageLoader.loadImage(imageView = slot.photo, trackingCode = TAG, url = photo.uri, centerCrop = true)
                    }
                }
            }
            is EditUserPhotosCommand.PhotoClicked -> {
                // An index without a photo gives null, which turns the pick into a new upload
                // instead of a replacement.
                photoIdToReplace = photosViewModel.photoList.getOrNull(command.index)?.id
                // Accepts any image MIME type.
                pickPhoto.launch("image/*")
            }
            is EditUserPhotosCommand.DisplayRequiredPhotosDialog -> {
                // The only photos can't go: the same wording as onboarding's photo step, then a replacement is picked.
                val prompt = when (command.minimumPhotos) {
                    // A minimum of 2 or 3 picks the matching wording; any other value, including 1
                    // and 0, uses the single-photo string.
                    2 -> R.string.dialog_screen_subheader_photo_required_two
                    3 -> R.string.dialog_screen_subheader_photo_required_three
                    else -> R.string.dialog_screen_subheader_photo_required_one
                }
                // The chosen string is formatted with the replace subheader as its argument. OK
                // marks that photo id for replacement before opening the picker; Cancel only
                // closes the dialog.
                AlertDialog.Builder(this)
                    .setMessage(getString(prompt, getString(R.string.dialog_screen_subheader_photo_required_replace)))
                    .setPositiveButton(R.string.alert_common_ok) { _, _ ->
                        photoIdToReplace = command.photoId
                        pickPhoto.launch("image/*")
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            is EditProfileJalsaVexCommand.GoToSelectPrompt -> promptResult.launch(
                SelectPromptActivity.createWrittenPromptIntent(this, jalsaVexViewModel.getPromptOrDefault(command.displayOrder), null),
            )
            is EditProfileJalsaVexCommand.EditExistingPromptResponse -> promptResult.launch(
                WritePromptAnswerActivity.createIntent(this, command.editUserPrompt),
            )
            is EditProfileJalsaVexCommand.ReplaceOrDeletePrompt -> promptResult.launch(
                SelectPromptActivity.createWrittenPromptIntent(this, command.editUserPrompt, null),
            )
            is EditProfileDrariRexCommand.GoToSelectVoicePrompt -> promptResult.launch(
                SelectPromptActivity.createVoicePromptIntent(this, drariRexViewModel.getPrimaryVoicePrompt(), null),
            )
            is EditProfileDrariRexCommand.ReplaceOrDeleteVoicePrompt -> promptResult.launch(
                RecordPromptAnswerActivity.createIntent(this, command.voicePrompt),
            )
            is EditProfileStickerCommand.AddSticker, is EditProfileStickerCommand.EditSticker -> startActivityForResult(
                StickerSearchActivity.createIntent(this),
                StickerSearchActivity.STICKER_SEARCH_REQUEST_CODE,
            )
            is EditProfileStickerCommand.StickersLoaded -> lifecycleScope.launch {
                // Reloads the own user without the true argument that promptResult passes, and
                // shows its sticker.
                affinityProfileRepo.loadSelfUser().data?.let { stickerViewModel.updateSelectedSticker(it.userStickers, resources) }
            }
        }
    }

    /** Back from the sticker search: the profile's sticker is loaded again for the card. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Sticker search uses the request-code API rather than a registered launcher; any result
        // code, including a cancel, triggers a sticker reload.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == StickerSearchActivity.STICKER_SEARCH_REQUEST_CODE) {
            stickerViewModel.loadStickers()
        }
    }

    companion object {
        /** PhotoSharedManagerImpl.toPhotoImageSource: 0 is the camera, anything else the gallery. */
        private const val MEDIA_SELECTION_GALLERY = 1

        /**
         * Takes no extras; the screen loads the own profile by itself.
         */
        fun createIntent(context: Context): Intent = Intent(context, EditUserActivity::class.java)
    }
}
