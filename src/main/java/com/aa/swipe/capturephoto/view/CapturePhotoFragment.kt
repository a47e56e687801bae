/*
 * Runs the profile-photo step of account creation: it shows up to six photo thumbnails, lets the
 * user choose a source, sends the chosen images to PhotoCropActivityV2, and passes the crop
 * results to CapturePhotoViewModel to add or replace photos. A source choice from either dialog
 * goes through onPhotoSourceSelected, which stores the photo id to replace and the chosen item
 * index. Those values are read later, when the crop request code is picked and when the crop
 * result is handled. Camera captures go through currentPhotoPath, which is saved and restored with
 * the instance state. Finishing sets a process-wide flag and asks the activity-scoped
 * CreateUserViewModel for the next step.
 */
package com.aa.swipe.capturephoto.view

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import camera.CameraImageFileHelper
import com.aa.swipe.R
import com.aa.swipe.capturephoto.model.CapturePhotoCommand
import com.aa.swipe.capturephoto.viewmodel.CapturePhotoViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.cropphoto.view.PhotoCropActivityV2
import com.elvodex.databinding.CapturePhotoBinding
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.image.ImageLoadCallback2
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.legacy.photos.UserPhotosV2GetResponse
import com.aa.swipe.photo.picker.view.PhotoPickerActivity
import com.aa.swipe.analytics.util.PhotoPicker
import dagger.hilt.android.AndroidEntryPoint
import features.FeatureFlags
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import java.io.File
import javax.inject.Inject

/**
 * Hilt injects appConfiguration and imageLoader into this fragment before they are used in
 * onCreateView and when thumbnails load.
 */
@AndroidEntryPoint
class CapturePhotoFragment : PhotoCaptureFragmentBase() {
    /**
     * Assigned in onCreateView, so updateSubPrompt and the thumbnail loaders must not run before
     * the view is created, or the lateinit access throws.
     */
    private lateinit var capturePhotoBinding: CapturePhotoBinding

    /**
     * Set on every source choice: null means add mode, and a value means replace mode, which
     * limits the pick to one image and routes the crop result to replaceSelectedPhoto.
     */
    private var mPhotoIdToReplace: String? = null

    /**
     * All launchers are registered in onViewCreated, which runs before the fragment is started, as
     * the Activity Result API requires.
     */
    private lateinit var photoPicker: ActivityResultLauncher<PhotoPicker.PhotoPickerRequest>
    private lateinit var cameraMediaLauncher: ActivityResultLauncher<Intent>
    private lateinit var pickMultipleMediaLauncher: ActivityResultLauncher<Intent>
    private lateinit var pickSingleMediaLauncher: ActivityResultLauncher<Intent>
    /**
     * Nullable and called with a safe call, so a permission request made before registration is
     * skipped without an exception.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Scoped to the host activity, so it is shared with the other account-creation screens, while
     * capturePhotoViewModel belongs to this fragment only.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()
    private val capturePhotoViewModel: CapturePhotoViewModel by viewModels()
    private val TAG = "CapturePhotoFragment"
    /**
     * Absolute path of the file the camera app writes into; it is kept in the saved state so it
     * survives recreation while the camera app is in front.
     */
    private var currentPhotoPath: String? = null

    /**
     * Index of the chosen item in the photo_source dialog, -1 until a choice is made; it is
     * forwarded to the view model with every crop result.
     */
    private var currentSelectedMedia = -1

    companion object {
        /**
         * The two V2 codes are used for every crop launch, and the two legacy codes only for
         * PhotoPickerActivity below Android 11; results for all four are read with the same two
         * extras.
         */
        private const val REQUEST_IMAGE_CROP_REPLACE_ONLY_PHOTO_BELOW_ANDROID_VERSION_11 = 2078
        private const val REQUEST_IMAGE_CROP_BELOW_ANDROID_VERSION_11 = 2079
        private const val REQUEST_IMAGE_CROP_V2 = 2080
        private const val REQUEST_IMAGE_CROP_V2_REPLACE_ONLY_PHOTO = 2081
        /**
         * Prefixed to the path of URIs returned by the system picker, so the string built keeps
         * only the URI path and not its original scheme or authority.
         */
        const val MULTI_MEDIA_PATH = "content://media/"
        const val KEY_PHOTO_PATH = "keyPhotoPath"
        const val EXTRA_PHOTO_CROP = "extraPhotoCrop"
        const val EXTRA_EXTERNAL_URLS = "extraPhotoUrls"
        /**
         * Also used as the bounds when the configured required-photo count is clamped in
         * onCreateView.
         */
        private const val ONE_PHOTO_CONTROL = 1
        private const val TWO_PHOTO_TEST = 2
        private const val THREE_PHOTO_TEST = 3
        /**
         * Held in the companion object, so its value is shared by all instances for the life of
         * the process; this class only ever sets it to true, in onFinishClicked.
         */
        private var progressToNextStep = false

        fun isProgressToNextStep(): Boolean {
            return progressToNextStep
        }

        /**
         * The arguments Bundle is empty; the fragment reads nothing from it.
         */
        fun newInstance(): CapturePhotoFragment {
            val fragment = CapturePhotoFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var imageLoader: BaseImageLoader

    override val screenName: String
        get() = TAG
    /**
     * Only capturePhotoViewModel is given to the base class; handleState does nothing, so the
     * layout is driven by data binding and by the commands handled below.
     */
    override fun getViewModels(): List<MviViewModel<*>> = listOf(capturePhotoViewModel)

    override fun handleState(state: MviState) {
    }

    /**
     * Commands not listed here are ignored by the else branch.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CapturePhotoCommand.AddPhotoClicked -> onAddPhotoClicked()
            is CapturePhotoCommand.Finish -> onFinishClicked()
            is CapturePhotoCommand.DisplayErrorDialog -> showErrorDialog()
            is CapturePhotoCommand.DisplayRequiredPhotosDialog -> showRequiredPhotosDialog(command.requiredPhotos, command.photoId)
            is CapturePhotoCommand.LoadPhotoList -> showPhotoList(command.photoList)
            else -> {}
        }
    }

    private fun showPhotoSourceOptions() {
        buildPhotoSourceDialog()
    }

    /**
     * Item 0 of R.array.photo_source starts the camera, and any other item opens a gallery picker
     * (see onPhotoSourceSelected).
     */
    private fun buildPhotoSourceDialog() {
        val photoDialogBuilder = AlertDialog.Builder(requireContext())
        photoDialogBuilder.setTitle(R.string.dialog_get_photo_title)
        photoDialogBuilder.setItems(R.array.photo_source) { dialog, which ->
            onPhotoSourceChosen(dialog, which)
        }
        photoDialogBuilder.create().show()
    }

    private fun onPhotoSourceChosen(
        dialog: DialogInterface,
        which: Int,
    ) {
        onPhotoSourceSelected(dialog, which)
    }

    /**
     * Counts outside 1 to 3 fall back to the one-photo text; for example, requiredPhotos 2 formats
     * photo_required_two with the replace string. Picking a source here passes photoId along, so
     * the image replaces that photo.
     */
    private fun showRequiredPhotosDialog(
        requiredPhotos: Int,
        photoId: String?,
    ) {
        val prompt =
            when (requiredPhotos) {
                ONE_PHOTO_CONTROL -> getString(R.string.dialog_screen_subheader_photo_required_one, getString(R.string.dialog_screen_subheader_photo_required_replace))
                TWO_PHOTO_TEST -> getString(R.string.dialog_screen_subheader_photo_required_two, getString(R.string.dialog_screen_subheader_photo_required_replace))
                THREE_PHOTO_TEST -> getString(R.string.dialog_screen_subheader_photo_required_three, getString(R.string.dialog_screen_subheader_photo_required_replace))
                else -> getString(R.string.dialog_screen_subheader_photo_required_one, getString(R.string.dialog_screen_subheader_photo_required_replace))
            }

        val dialogBuilder =
            AlertDialog
                .Builder(requireContext())
                .setTitle(prompt)
                .setItems(R.array.photo_source) { dialog, which ->
                    onReplacePhotoChosen(photoId, dialog, which)
                }.create()

        // The title view can only be looked up once the dialog has built its content, so the
        // lookup runs when the dialog is shown.
        dialogBuilder.setOnShowListener {
            setDialogMessageMaxLines(dialogBuilder, it)
        }

        dialogBuilder.show()
    }

    private fun showErrorDialog() {
        val photoDialogBuilder =
            AlertDialog.Builder(requireContext()).apply {
                setMessage(getString(R.string.dialog_screen_copy_photo_upload_failed)).setTitle(R.string.dialog_screen_title_photo_upload_failed)
            }
        photoDialogBuilder.setPositiveButton(R.string.dialog_button_dismiss, null)
        photoDialogBuilder.create().show()
    }

    private fun onReplacePhotoChosen(
        photoId: String?,
        dialog: DialogInterface,
        which: Int,
    ) {
        // A non-null result puts onPhotoSourceSelected into replace mode; a null result behaves
        // like an ordinary add.
        val photoNumber = capturePhotoViewModel.normalizePhotoId(photoId)
        onPhotoSourceSelected(dialog, which, photoNumber)
    }

    /**
     * A dirty hack to display up to 3 lines for the dialog title
     */
    private fun setDialogMessageMaxLines(
        dialogBuilder: AlertDialog,
        it: DialogInterface?,
    ) {
        // alertTitle is the AppCompat dialog title view; if it is not found, the title keeps its
        // default line limit.
        val dialogMessageView = dialogBuilder.findViewById<TextView>(R.id.alertTitle)
        dialogMessageView?.let {
            it.maxLines = 3
            it.setSingleLine(false)
        }
    }

    private fun registerCameraLauncher() {
        // Camera output is not in the result Intent; onCameraResult reads the file at
        // currentPhotoPath instead.
        cameraMediaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onCameraResult(it)
        }
    }

    private fun registerPickerLaunchers() {
        // The custom PhotoPicker contract returns a list of URIs and is used on Android 11+ when
        // the system-picker flag is off.
        photoPicker =
            registerForActivityResult(PhotoPicker()) { uris ->
                onPhotosPicked(uris)
            }

        // Separate launchers for single and multiple system picks, because their results arrive in
        // different places (data versus clipData).
        pickMultipleMediaLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onMultiplePhotosPicked(it)
            }

        pickSingleMediaLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onSinglePhotoPicked(it)
            }
    }

    private fun registerPermissionLauncher() {
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                onCameraPermissionResult(isGranted)
            }
    }

    /**
     * A null or empty list leaves the current thumbnails untouched rather than clearing them.
     */
    private fun showPhotoList(photoList: List<UserPhotosV2GetResponse>?) {
        if (!photoList.isNullOrEmpty()) {
            showPhotoThumbnails(photoList)
        }
    }

    /**
     * The six slots map to list indices 0 to 5: photos after the sixth are not shown, and slots
     * past the end of the list are cleared.
     */
    private fun showPhotoThumbnails(photoList: List<UserPhotosV2GetResponse>) {
        loadPhotoThumbnail(
            capturePhotoBinding.image1,
            capturePhotoBinding.close1,
            capturePhotoBinding.progressIndicatorImg1,
            photoList,
            0,
        )
        loadPhotoThumbnail(
            capturePhotoBinding.image2,
            capturePhotoBinding.close2,
            capturePhotoBinding.progressIndicatorImg2,
            photoList,
            1,
        )
        loadPhotoThumbnail(
            capturePhotoBinding.image3,
            capturePhotoBinding.close3,
            capturePhotoBinding.progressIndicatorImg3,
            photoList,
            2,
        )
        loadPhotoThumbnail(
            capturePhotoBinding.image4,
            capturePhotoBinding.close4,
            capturePhotoBinding.progressIndicatorImg4,
            photoList,
            3,
        )
        loadPhotoThumbnail(
            capturePhotoBinding.image5,
            capturePhotoBinding.close5,
            capturePhotoBinding.progressIndicatorImg5,
            photoList,
            4,
        )
        loadPhotoThumbnail(
            capturePhotoBinding.image6,
            capturePhotoBinding.close6,
            capturePhotoBinding.progressIndicatorImg6,
            photoList,
            5,
        )
    }

    /**
     * For an index inside the list, the callback shows the progress bar while the placeholder is
     * set, then shows the bitmap (or the drawable if there is no bitmap) and the close button. For
     * example, with two photos, slots 3 to 6 go to the else branch.
     */
    private fun loadPhotoThumbnail(
        view: ImageView,
        close: ImageView,
        progressBar: ProgressBar,
        photoList: List<UserPhotosV2GetResponse>,
        photoIndex: Int,
    ) {
        if (photoIndex in photoList.indices) {
            var imageLoadCallback2: ImageLoadCallback2

            imageLoadCallback2 =
                object : ImageLoadCallback2 {
                    override fun onLoadFailed(
                        e: Exception?,
                        errorDrawable: Drawable?,
                    ) {
                        progressBar.visibility = View.GONE
                        Logger.log(screenName, "Failed loading bitmap")
                    }

                    override fun onLoadPlaceholder(placeHolderDrawable: Drawable?) {
                        progressBar.visibility = View.VISIBLE
                    }

                    override fun onResourceReady(
                        bitmap: Bitmap?,
                        drawable: Drawable?,
                    ) {
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap)
                        } else if (drawable != null) {
                            view.setImageDrawable(drawable)
                        }
                        close.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                        Logger.log(screenName, "Success loading bitmap")
                    }
                }
            // Storing the callback in the view tag keeps it reachable from the view until the tag
            // is replaced.
            view.tag = imageLoadCallback2

            imageLoader.loadImage(
                null,
                imageLoadCallback2,
                "CapturePhotoFragment",
                photoList[photoIndex].uri,
            )
        } else {
            // Clearing both the image and the close button keeps an empty slot from showing a
            // stale photo after the list shrinks.
            view.setImageBitmap(null)
            close.visibility = View.GONE
        }
    }

    /**
     * Opens this app's details page in system settings; any failure to start it is logged instead
     * of crashing the screen.
     */
    private fun openAppSettings(
        dialog: DialogInterface,
        wich: Int,
    ) {
        dialog.dismiss()
        try {
            val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            myAppSettings.data = Uri.fromParts("package", activity?.packageName, null)
            startActivity(myAppSettings)
        } catch (e: Exception) {
            Logger.logException(screenName, e, e.message ?: "")
        }
    }

    private fun dismissDialog(
        dialog: DialogInterface,
        which: Int,
    ) {
        dialog.dismiss()
    }

    /**
     * Restore currentPhotoPath from the savedInstanceState
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // On first creation the bundle is null and currentPhotoPath stays as it is; it is restored
        // only on recreation.
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString(KEY_PHOTO_PATH)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Add-mode codes call processSelectedPhotos and replace-mode codes call
        // replaceSelectedPhoto. A result that is not OK, has no data, or has no Rect list does
        // nothing, while a missing URL list is passed on as null.
        when (requestCode) {
            REQUEST_IMAGE_CROP_V2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        val photoUrls = data.getStringArrayListExtra(EXTRA_EXTERNAL_URLS)
                        val rectPhotoList =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data.getParcelableArrayListExtra(EXTRA_PHOTO_CROP, Rect::class.java)
                            } else {
                                data.getParcelableArrayListExtra<Rect>(EXTRA_PHOTO_CROP)
                            }

                        rectPhotoList?.let {
                            capturePhotoViewModel.processSelectedPhotos(photoUrls, it, currentSelectedMedia)
                        }
                    }
                }
            }
            // Both replace codes share this branch, so a legacy replace pick is handled the same
            // way as a V2 replace crop.
            REQUEST_IMAGE_CROP_V2_REPLACE_ONLY_PHOTO, REQUEST_IMAGE_CROP_REPLACE_ONLY_PHOTO_BELOW_ANDROID_VERSION_11 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        val photoUrls = data.getStringArrayListExtra(EXTRA_EXTERNAL_URLS)
                        val rectPhotoList =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data.getParcelableArrayListExtra(EXTRA_PHOTO_CROP, Rect::class.java)
                            } else {
                                data.getParcelableArrayListExtra<Rect>(EXTRA_PHOTO_CROP)
                            }

                        rectPhotoList?.let {
                            capturePhotoViewModel.replaceSelectedPhoto(
                                photoUrls,
                                it,
                                mPhotoIdToReplace,
                                currentSelectedMedia,
                            )
                        }
                    }
                }
            }
            REQUEST_IMAGE_CROP_BELOW_ANDROID_VERSION_11 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val photoUrls = data.getStringArrayListExtra(EXTRA_EXTERNAL_URLS)
                    val rectPhotoList =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getParcelableArrayListExtra(EXTRA_PHOTO_CROP, Rect::class.java)
                        } else {
                            data.getParcelableArrayListExtra<Rect>(EXTRA_PHOTO_CROP)
                        }

                    rectPhotoList?.let {
                        capturePhotoViewModel.processSelectedPhotos(
                            photoUrls,
                            it,
                            currentSelectedMedia,
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        capturePhotoBinding = DataBindingUtil.inflate(inflater, R.layout.capture_photo, container, false)
        // Setting the lifecycle owner lets bound observable values in the layout update while the
        // view is alive.
        capturePhotoBinding.lifecycleOwner = viewLifecycleOwner
        val capturePhotoModel = capturePhotoViewModel
        // Clamps the configured count into 1 to 3 before updateSubPrompt reads it: for example, 0
        // becomes 1, 5 becomes 3, and 2 stays 2.
        capturePhotoModel.minimumPhotosRequired.value = appConfiguration.requiredPhotosCount.value.coerceIn(ONE_PHOTO_CONTROL, THREE_PHOTO_TEST)
        capturePhotoBinding.viewModel = capturePhotoModel
        return capturePhotoBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the path is part of the state the fragment saves.
        outState.putString(KEY_PHOTO_PATH, currentPhotoPath)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on the binding and on minimumPhotosRequired, both set in onCreateView.
        updateSubPrompt()

        registerCameraLauncher()
        registerPickerLaunchers()
        registerPermissionLauncher()

        // Runs after the launchers are registered, so they exist before any command it triggers
        // can open a picker.
        capturePhotoViewModel.loadProfileUser()
    }

    /**
     * The id and index are stored first because the crop request code and the result handling read
     * them later. On Android 11+, maxPhotos is 1 in replace mode and otherwise remainingSlots; for
     * example, with 4 slots left when adding, the multiple picker is limited to 4.
     */
    private fun onPhotoSourceSelected(
        dialog: DialogInterface,
        selectionIndex: Int,
        photoToReplace: String? = null,
    ) {
        mPhotoIdToReplace = photoToReplace
        currentSelectedMedia = selectionIndex
        if (selectionIndex == 0) {
            launchCameraOrRequestPermission()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val maxPhotos =
                    if (photoToReplace != null) {
                        1
                    } else {
                        capturePhotoViewModel.remainingSlots
                    }

                if (FeatureFlags.UseSystemPhotoPicker.isEnabled()) {
                    if (activity != null) {
                        // A limit of 1 uses a plain single-pick intent, because the system picker
                        // takes EXTRA_PICK_IMAGES_MAX only for values above 1.
                        if (maxPhotos == 1) {
                            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                            intent.type = "image/*"
                            pickSingleMediaLauncher.launch(intent)
                        } else {
                            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                            intent.type = "image/*"
                            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxPhotos)
                            pickMultipleMediaLauncher.launch(intent)
                            // Logs the platform's picker limit only; it is not compared with
                            // maxPhotos.
                            val max = MediaStore.getPickImagesMaxLimit()
                            Logger.log(screenName, max.toString())
                        }
                    }
                } else {
                    val photoPickerRequest =
                        PhotoPicker.PhotoPickerRequest(
                            PhotoPicker.PickerMediaType.IMAGES_ONLY,
                            maxPhotos,
                        )
                    photoPicker.launch(photoPickerRequest)
                }
            } else {
                // Below Android 11 the in-app PhotoPickerActivity is started with a legacy code
                // chosen from mPhotoIdToReplace, and its result is handled in onActivityResult.
                val activity = activity
                if (activity != null) {
                    val intent = PhotoPickerActivity.newIntent(activity)
                    startActivityForResult(intent, getLegacyCropRequestCode())
                }
            }
        }
    }

    /**
     * Keeps picked URIs in order up to remainingSlots: for example, three picks with two slots
     * left keep the first two. An empty result launches nothing.
     */
    private fun onPhotosPicked(uris: List<@JvmSuppressWildcards Uri>) {
        val urlList = arrayListOf<String>()
        for (urlModel in uris) {
            if (urlList.size < capturePhotoViewModel.remainingSlots) {
                urlList.add("$urlModel")
            }
        }
        startCropActivity(urlList)
    }

    /**
     * On success, the captured file is cropped only if currentPhotoPath is set and the file
     * exists. Android 11+ passes it as a file URI string, and older versions pass the raw path.
     */
    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (TextUtils.isEmpty(currentPhotoPath)) {
                launchCameraOrRequestPermission()
            }

            currentPhotoPath?.let {
                if (File(it).exists()) {
                    val urlList = arrayListOf<String>()
                    Logger.log(screenName, urlList.toString())

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        urlList.add(Uri.fromFile(currentPhotoPath?.let { f -> File(f) }).toString())
                    } else {
                        urlList.add(it)
                    }

                    startCropActivity(urlList)
                }
            }
        } else {
            Logger.log(screenName, "Failed picking media files")
        }
    }

    /**
     * Only clipData is read, so a result without clipData starts no crop; items beyond
     * remainingSlots are dropped.
     */
    private fun onMultiplePhotosPicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.clipData?.let { clipData ->
                val urlList = arrayListOf<String>()

                val itemCount = clipData.itemCount
                for (i in 0 until itemCount) {
                    if (urlList.size < capturePhotoViewModel.remainingSlots) {
                        urlList.add(MULTI_MEDIA_PATH + clipData.getItemAt(i).uri.path)
                    }
                }

                Logger.log(screenName, urlList.toString())
                startCropActivity(urlList)
            }
        } else {
            Logger.log(screenName, "Failed picking media files")
        }
    }

    /**
     * The single-pick result URI comes from the Intent's data and is turned into the same prefixed
     * form as multiple picks.
     */
    private fun onSinglePhotoPicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            val urlList = arrayListOf<String>()
            urlList.add(MULTI_MEDIA_PATH + uri?.path)
            startCropActivity(urlList)
        } else {
            Logger.log(screenName, "Failed picking single image file")
        }
    }

    /**
     * If the permission is denied and the platform would not show a rationale, which includes a
     * permanent denial, the user is pointed to app settings; otherwise nothing happens.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            launchCamera()
        } else {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showPermissionDeniedDialog()
            }
        }
    }

    private fun onAddPhotoClicked() {
        showPhotoSourceOptions()
    }

    /**
     * The flag is set before dispatching LoadNextStep, so isProgressToNextStep already reports
     * true while the next step loads.
     */
    private fun onFinishClicked() {
        progressToNextStep = true
        createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
    }

    /**
     * An empty id counts as add mode, just like null, so "" selects REQUEST_IMAGE_CROP_V2.
     */
    private fun getCropRequestCode(): Int = if (mPhotoIdToReplace.isNullOrEmpty()) REQUEST_IMAGE_CROP_V2 else REQUEST_IMAGE_CROP_V2_REPLACE_ONLY_PHOTO

    private fun getLegacyCropRequestCode(): Int = if (mPhotoIdToReplace.isNullOrEmpty()) REQUEST_IMAGE_CROP_BELOW_ANDROID_VERSION_11 else REQUEST_IMAGE_CROP_REPLACE_ONLY_PHOTO_BELOW_ANDROID_VERSION_11

    /**
     * Update the sub-prompt based on the minimum photos required
     */
    private fun updateSubPrompt() {
        // Any value outside 1 to 3 falls back to the one-photo text, matching the fallback in the
        // required-photos dialog.
        val minimumPhotos = capturePhotoViewModel.minimumPhotosRequired.value
        val subPromptText =
            when (minimumPhotos) {
                ONE_PHOTO_CONTROL -> R.string.editprofile_photos_subprompt_one
                TWO_PHOTO_TEST -> R.string.editprofile_photos_subprompt_two
                THREE_PHOTO_TEST -> R.string.editprofile_photos_subprompt_three
                else -> R.string.editprofile_photos_subprompt_one
            }

        capturePhotoBinding.subPrompt.text = getText(subPromptText)
    }

    /**
     * The path is stored before the camera starts so onCameraResult, or a recreated fragment, can
     * find the file. If no activity is attached or no file is created, nothing launches.
     */
    private fun launchCamera() {
        val ctx = activity

        ctx?.let {
            val photoFile = CameraImageFileHelper.createImageFile(it)
            if (photoFile != null) {
                currentPhotoPath = photoFile.absolutePath
                cameraMediaLauncher.launch(Intent(CameraImageFileHelper.createCaptureIntent(it, photoFile)))
            }
        }
    }

    /**
     * With the permission already granted the camera starts at once; otherwise the request result
     * decides in onCameraPermissionResult.
     */
    private fun launchCameraOrRequestPermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            launchCamera()
        } else {
            requestPermissionLauncher?.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * An empty list starts no crop. The launch runs 300 ms later in lifecycleScope, so it is
     * cancelled if the fragment is destroyed first, and the request code reflects
     * mPhotoIdToReplace at launch time.
     */
    private fun startCropActivity(uriList: ArrayList<String>) {
        if (uriList.size > 0) {
            lifecycleScope.launch {
                delay(300)
                startActivityForResult(
                    PhotoCropActivityV2.createIntent(
                        requireContext(),
                        uriList,
                    ),
                    getCropRequestCode(),
                )
            }
        }
    }

    /**
     * Wrapped in the DialogBoxNew theme; the positive button opens app settings through
     * openAppSettings, and cancel just dismisses the dialog.
     */
    private fun showPermissionDeniedDialog() {
        AlertDialog
            .Builder(ContextThemeWrapper(requireContext(), R.style.DialogBoxNew))
            .setTitle(getString(R.string.editprofile_dialog_camera_permission_denied_title))
            .setMessage(getString(R.string.editprofile_camera_permission_denied))
            .setPositiveButton(
                getString(R.string.dialog_btn_settings),
                ::openAppSettings,
            ).setNegativeButton(android.R.string.cancel, ::dismissDialog)
            .create()
            .show()
    }
}
