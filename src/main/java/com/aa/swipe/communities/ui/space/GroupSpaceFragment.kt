/*
 * Shows a community group space chat on top of the Sendbird UIKit channel module, in one of two
 * modes: 0 for the space's main message list and 1 for a reply thread built around a parent
 * message. Taps, long presses, reactions and permission results become GroupSpaceAction dispatches
 * to GroupSpaceViewModel, which answers through handleCommand for one-off effects and handleState
 * for rendering. Switching modes replaces this fragment with a new instance through
 * openGroupSpaceFragment, with the parent message set before the commit. Two denial flags in prefs
 * decide whether a permission request shows the system prompt or opens app settings.
 * setBlockExitSpace(true) is set before each external launch, and onStart and onStop dispatch
 * EnterSpace and ExitSpace only while isBlockExitSpace() is false.
 */
package com.aa.swipe.communities.ui.space

import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.activities.viewholder.MessageType
import com.sendbird.uikit.activities.viewholder.MessageViewHolderFactory
import com.sendbird.uikit.interfaces.OnMessageListUpdateHandler
import com.sendbird.uikit.modules.components.MessageInputComponent
import com.sendbird.uikit.modules.components.MessageListComponent
import com.sendbird.uikit.utils.PermissionUtils
import com.sendbird.uikit.utils.SoftInputUtils
import com.sendbird.uikit.vm.ChannelViewModel
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.modules.components.ChannelHeaderComponent
import com.sendbird.uikit.modules.components.ChannelStatusComponent
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.channel.MutedState
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import camera.CameraImageFileHelper
import com.aa.swipe.R
import com.aa.swipe.communities.ui.fullscreenphoto.CommunitiesPhotoViewActivity
import com.aa.swipe.communities.ui.space.messagemoderation.MessageModerationDialogFragment
import com.aa.swipe.communities.ui.space.messagemoderation.ModeratedMessageIdentifier
import com.aa.swipe.communities.ui.space.photopicker.GroupSpacePhotoPickerDialog
import com.aa.swipe.communities.ui.spacedetails.SpaceDetailsFragment
import com.aa.swipe.communities.ui.userdetails.UserDetailsFragment
import com.aa.swipe.communities.utils.CommunitiesConstants
import com.aa.swipe.communities.utils.FileUploadLimitChecker
import com.aa.swipe.communities.utils.UserCallback
import com.aa.swipe.core.BaseSwipeActivity
import com.elvodex.databinding.FileSizeBinding
import com.elvodex.databinding.SmallPhotoPreviewLayoutBinding
import com.elvodex.databinding.ReportIntroBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.analytics.util.ClickDebouncer
import com.aa.swipe.analytics.util.ThemeResolver
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.user.User
import com.sendbird.uikit.model.TextUIConfig
import com.sendbird.uikit.widgets.EmojiReactionListView
import com.sendbird.uikit.widgets.MessageInputView
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.PushNotificationDeliveryOption
import com.sendbird.android.message.MessageStatus
import com.sendbird.android.message.ThumbnailSize
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import app.messageinteraction.MessageInteractionBarDialogFragment
import app.community2.CommunitiesPhotoPreview
import reactions.ReactedUserListDialogFragment
import app.reaction.ReactionLibraryDialogFragment
import com.sendbird.android.channel.GroupChannel

class GroupSpaceFragment : GroupSpaceFragmentBase() {
    /**
     * Must be assigned before any permission flow runs, because reading an unassigned lateinit
     * property throws. It holds the global camera and photo denial flags, keyed by the companion
     * constants.
     */
    lateinit var prefs: UserPreferenceStore

    // Whether the message list has already been anchored to a specific message in this page
    private var isAnchoredToMessage = false

    // Whether the message list has been filled beyond its first item
    private var areMessagesLoaded: Boolean = false

    /**
     * Scoped to this fragment, so each replacement made by openGroupSpaceFragment gets its own
     * ViewModel instance. It is the only item getInitialItems returns.
     */
    private val groupSpaceViewModel: GroupSpaceViewModel by viewModels()

    /**
     * The coroutine that collects the ViewModel's groupSpaceFlow. handleState cancels and
     * relaunches it on every state that carries a flow. onStop cancels it only when exiting the
     * space is not blocked.
     */
    private var activeIndicatorsJob: Job? = null

    /**
     * A getter, so each access asks for the current message list component instead of caching one
     * before the module has built it.
     */
    private val messageScrollFragment get() = getMessageListComponent()
    /**
     * Created disabled. onResume enables it and onPause disables it, so it only intercepts back
     * presses while the fragment is resumed. onViewCreated registers it against the view
     * lifecycle.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // A thread opened from the homepage goes back to group space mode instead of
                // leaving. The parent's createdAt is passed as the starting point. With no parent,
                // -1 is passed, which makes openGroupSpaceFragment drop KEY_STARTING_POINT.
                if (arguments?.get("GroupSpaceSourceArgTag") == "Homepage" && getMessageMode() == 1) {
                    view?.let { SoftInputUtils.hideSoftKeyboard(it) }
                    openGroupSpaceFragment(0, getPendingEntryMessage()?.createdAt ?: -1L)
                } else {
                    // The callback disables itself first, so the BackPressGroupSpace command's
                    // activity.onBackPressed() call passes this callback and reaches the next
                    // handler instead of coming back here.
                    isEnabled = false
                    groupSpaceViewModel.dispatch(GroupSpaceAction.GroupSpaceBackPressed(getGroupSpaceViewModel().getChannel()))
                }
            }
        }

    /**
     * Anchors the list once on a list update. In mode 0 it scrolls to the last-read timestamp only
     * when that timestamp is positive and smaller than the first item's createdAt. Example: a
     * start of 1000 with a first item at 1500 scrolls to 1000. A start of 2000 does not scroll and
     * leaves the flag false, so the next update checks again.
     */
    private val messageListCallback = OnMessageListUpdateHandler { parsedMessageList ->
        if (getMessageMode() == 0) {
            val lastReadTimestamp = getGroupSpaceViewModel().getStartingPoint()
            if (!isAnchoredToMessage && parsedMessageList.isNotEmpty() && lastReadTimestamp > 0 && lastReadTimestamp < parsedMessageList[0].createdAt) {
                isAnchoredToMessage = true
                messageScrollFragment.scrollToViewPoint(lastReadTimestamp, null)
            }
        } else {
            // Thread mode reads its anchor from the arguments, defaulting to 0 when the key is
            // absent. A 0 never satisfies the startingPoint > 0 check below, so such a thread is
            // not anchored.
            val startingPoint = this.arguments?.getLong("KEY_STARTING_POINT", 0L) ?: 0L

            // Scrolls only when the starting point is no later than the last item's createdAt.
            // Example: a start of 1700 with a last item at 1800 scrolls to 1700. A start of 1900
            // waits for a later update.
            if (!isAnchoredToMessage && parsedMessageList.isNotEmpty() && startingPoint > 0 && startingPoint <= parsedMessageList.last().createdAt) {
                isAnchoredToMessage = true
                messageScrollFragment.scrollToTime(startingPoint)
            }
            // A missing adapter counts as zero items. The check fires on the first update that has
            // at least two items, and only when both views exist. The flag is set either way, so
            // it never runs again.
            if (!areMessagesLoaded && (messageScrollFragment.getAdapter()?.itemCount ?: 0) > 1) {
                val recyclerView = messageScrollFragment.getRecyclerView()
                val scrollDownView = messageScrollFragment.getRootView()
                if (recyclerView != null && scrollDownView != null) {
                    messageScrollFragment.showScrollDownButtonIfNeeded(
                        recyclerView,
                        scrollDownView,
                    )
                }
                areMessagesLoaded = true
            }
        }
    }

    /**
     * Forwards the tapped mention's user, which may be null, to the ViewModel unchanged.
     */
    private val mentionedUserClick = object : UserCallback {
        override fun onUserReceived(user: User?) {
            groupSpaceViewModel.dispatch(GroupSpaceAction.MentionedUserInMessageTapped(user))
        }
    }

    /**
     * Opens the system app details page for this package. Exiting is blocked first, so the stop
     * caused by leaving for settings does not dispatch ExitSpace. The result lands in
     * onPhotoPermissionRequestResult, which rechecks both the photo and the camera permissions.
     */
    fun openAppPermissionSettings() {
        val intent =
            Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            ).apply {
                data = Uri.fromParts("package", activity?.packageName, null)
            }

        setBlockExitSpace(true)
        permissionsActivityLauncher.launch(intent)
    }

    /**
     * Launched by takePhoto. Its result goes through handlePhotoPermissionResult with an action,
     * so a full grant also dispatches PhotoPickerSelected.
     */
    private val photoLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result: Map<String, Boolean> ->
            handlePhotoPickerResult(
                result,
            )
        }

    private fun handlePhotoPickerResult(result: Map<String, Boolean>) {
        handlePhotoPermissionResult(result, GroupSpaceAction.PhotoPickerSelected)
    }

    /**
     * Launched by onMessageClicked for image messages. Its result is handled without an action, so
     * a grant only clears the photo denial flag and dispatches nothing.
     */
    private val fullScreenPhotoLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::onFullScreenPhotoPermissionResult,
        )

    private fun onFullScreenPhotoPermissionResult(
        result: Map<String, Boolean>,
    ) {
        handlePhotoPermissionResult(result)
    }

    /**
     * The result code is not inspected. The callback checks the permissions actually held after
     * the user returns from settings.
     */
    private val permissionsActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPhotoPermissionRequestResult(it)
        }

    /**
     * Launched by the CheckCameraPermissions command when the camera permissions are not yet held.
     */
    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::onCameraPermissionResult,
        )

    /**
     * Saves the camera denial flag when isFragmentAlive() is false or PermissionUtils.getNotGrantedPermissions returns entries for the result. Only
     * an empty PermissionUtils.getNotGrantedPermissions result clears the flag and accepts.
     */
    private fun onCameraPermissionResult(result: Map<String, Boolean>) {
        if (!isFragmentAlive() || PermissionUtils.getNotGrantedPermissions(result).isNotEmpty()) {
            prefs.setGlobalBoolean(cameraPermission, true)
            return
        }
        prefs.setGlobalBoolean(cameraPermission, false)
        groupSpaceViewModel.dispatch(GroupSpaceAction.CameraPermissionsAccepted)
    }

    /**
     * Runs after returning from app settings. Each denial flag is cleared only when PermissionUtils.hasPermissions holds
     * for its permissions, and flags for permissions still refused stay set.
     */
    private fun onPhotoPermissionRequestResult(
        it: ActivityResult,
    ) {
        // Undoes the false that takePhoto and onMessageClicked set before they start a permission
        // flow.
        sendBirdAdapter.shouldInterruptChannelHandler = true
        val photoPermissions = getPhotoPermissions()
        // The permission array is spread into the vararg parameter of hasPermissions.
        if (photoPermissions.isNotEmpty() && PermissionUtils.hasPermissions(requireContext(), *photoPermissions)) {
            prefs.setGlobalBoolean(photoPermission, false)
        }
        // The camera flag is checked on its own, so one trip to settings from either the photo
        // flow or the camera flow can clear both flags.
        val cameraPermissions = PermissionUtils.CAMERA_PERMISSION
        if (PermissionUtils.hasPermissions(requireContext(), *cameraPermissions)) {
            prefs.setGlobalBoolean(cameraPermission, false)
        }
    }

    private val photoActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            onPhotoTakenResult(it)
        }

    /**
     * Receives the result of the capture intent from launchCamera. Only RESULT_OK counts as a
     * taken photo. Cancelling, or any other result code, dispatches PhotoWasNotTaken. No result
     * data is read here.
     */
    private fun onPhotoTakenResult(result: ActivityResult) {
        sendBirdAdapter.shouldInterruptChannelHandler = true
        if (result.resultCode != Activity.RESULT_OK) {
            groupSpaceViewModel.dispatch(GroupSpaceAction.PhotoWasNotTaken)
            return
        }
        groupSpaceViewModel.dispatch(GroupSpaceAction.PhotoTaken)
    }

    /**
     * Runs for the LaunchCamera command. The photo picker dialog is dismissed first, so it is not
     * left open when the user comes back from the camera. The capture intent is built for
     * imagePath, and exiting is blocked before the launch.
     */
    fun launchCamera(imagePath: File) {
        GroupSpacePhotoPickerDialog.dismissIfShowing(childFragmentManager)
        val context = requireContext()
        val intent = CameraImageFileHelper.createCaptureIntent(context, imagePath)

        setBlockExitSpace(true)
        photoActivityLauncher.launch(intent)
    }

    /**
     * Shared by both photo permission launchers. A dead fragment, or any permission not granted,
     * sets the photo denial flag, so the next request goes through the rationale check in
     * takePhoto or onMessageClicked. On a full grant the flag is cleared, and PhotoPickerSelected
     * is dispatched only when a non-null action was passed.
     */
    fun handlePhotoPermissionResult(
        result: Map<String, Boolean>,
        action: GroupSpaceAction? = null,
    ) {
        if (!isFragmentAlive() || PermissionUtils.getNotGrantedPermissions(result).isNotEmpty()) {
            prefs.setGlobalBoolean(photoPermission, true)
            sendBirdAdapter.shouldInterruptChannelHandler = true
            return
        }
        prefs.setGlobalBoolean(photoPermission, false)
        if (action != null) {
            groupSpaceViewModel.dispatch(GroupSpaceAction.PhotoPickerSelected)
        }
    }

    /**
     * Chooses permissions by API level. API 33 and above asks for READ_MEDIA_IMAGES. API 29 to 32
     * asks for READ_EXTERNAL_STORAGE. API 28 and below asks for both WRITE_EXTERNAL_STORAGE and
     * READ_EXTERNAL_STORAGE. Example: API 30 returns only READ_EXTERNAL_STORAGE.
     */
    fun getPhotoPermissions(): Array<String> =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(
                    READ_MEDIA_IMAGES,
                )
            }

            Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> {
                arrayOf(
                    READ_EXTERNAL_STORAGE,
                )
            }

            else -> {
                arrayOf(
                    WRITE_EXTERNAL_STORAGE,
                    READ_EXTERNAL_STORAGE,
                )
            }
        }

    override fun getInitialItems(): List<MviViewModel<*>> = listOf(groupSpaceViewModel)

    /**
     * Installs a MemberManager as the message list adapter and wires it to the anchoring callback,
     * the mention tap listener and a replies handler. It then adds the insets listener and
     * registers the back callback.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // In thread mode the list is built around the parent message
        var listService =
            if (getPendingEntryMessage() != null) {
                // The !! cannot fail here, because the same getter was just checked for null. The
                // mode goes along with the parent's id.
                MemberManager(
                    false,
                    sendBirdAdapter,
                    getMessageMode(),
                    getPendingEntryMessage()!!.messageId,
                )
            } else {
                MemberManager(false, sendBirdAdapter)
            }
        // The target id is 0 when the argument is missing. openGroupSpaceFragment removes this
        // key, so a replacement fragment never inherits it.
        listService.setTargetMessageId(this.arguments?.getLong("TargetMessageIdArgTag") ?: 0L)
        listService.setMessageListUpdateHandler(messageListCallback)
        listService.setMentionedUserListener(mentionedUserClick)
        // The exclude callback serves as the replies tap. It calls handleCommand directly with
        // ReplyToMessage, without going through the ViewModel.
        listService.setShowRepliesClickListener(
            object : MessageExclusionRule {
                override fun exclude(message: BaseMessage) {
                    handleCommand(GroupSpaceCommand.ReplyToMessage(message))
                }
            },
        )
        getModule().getMessageListComponent().setAdapter(listService)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets -> applyWindowInsets(v, windowInsets) }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /**
     * Sets the header's top margin to the status bar inset and the input's bottom margin to the
     * IME inset or the navigation bar inset. Example: with the IME visible, an IME bottom of 800
     * and a navigation bottom of 48 give a margin of 800; with the IME hidden they give 48. The
     * insets are returned unconsumed.
     */
    private fun applyWindowInsets(
        v: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
        val navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())

        // When the IME is visible, set the margins to be the
        // IME inset size, otherwise the navigation bar inset size
        val isImeVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
        val imeInsetsBottomMargin = if (isImeVisible) imeInsets.bottom else navigationBarInsets.bottom

        // Only the top margin changes, and the other three sides keep their values. A view whose
        // layout params are not margin params is left alone.
        getModule().getHeaderComponent().getRootView()?.let {
            val params = it.layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(
                params.leftMargin,
                statusBarInsets.top,
                params.rightMargin,
                params.bottomMargin,
            )
        }

        getModule().getMessageInputComponent().getRootView()?.let {
            val params = it.layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                imeInsetsBottomMargin,
            )
        }

        // The cursor is only shown while the IME is visible
        if (isImeVisible) {
            getModule().getMessageInputComponent().getEditTextView()?.run { isCursorVisible = true }
        } else {
            getModule().getMessageInputComponent().getEditTextView()?.run { isCursorVisible = false }
        }

        // Request a re-layout of the content view
        (v as? ViewGroup)?.let {
            val child = it.getChildAt(0)
            child?.requestLayout()
        }

        return windowInsets
    }

    /**
     * Prepares a text message before it is sent. A reply stays in the thread because
     * replyToChannel is false. Mentions go into a "mentions" meta array that replaces any meta
     * arrays already set.
     */
    override fun onBeforeSendUserMessage(params: UserMessageCreateParams) {
        // Attach the replied-to parent message, if any
        getPendingEntryMessage()?.let {
            params.parentMessageId = it.messageId
            params.replyToChannel = false
        }

        val mentionedTemplate = params.mentionedMessageTemplate

        // A null or blank template leaves the meta arrays and the push option as they were.
        // Example: a template containing "@{space}" gets SUPPRESS, and any other non-blank
        // template gets DEFAULT.
        if (!mentionedTemplate.isNullOrBlank()) {
            val metaArray = mutableListOf<MessageMetaArray>()
            metaArray.add(
                MessageMetaArray(
                    "mentions",
                    listOf(
                        mentionedTemplate.toString(),
                    ),
                ),
            )
            params.metaArrays = metaArray
            // Do not push notification for @space sends
            params.pushNotificationDeliveryOption = (
                if (mentionedTemplate.contains("@{space}")) {
                    PushNotificationDeliveryOption.SUPPRESS
                } else {
                    PushNotificationDeliveryOption.DEFAULT
                }
            )
        }
    }

    /**
     * Prepares a file message before it is sent. It trims the thumbnails, copies in the typed
     * text, the reply parent and the mentions, and then checks the upload size limit.
     * onSendButtonClick also calls it directly for a confirmed photo.
     */
    override fun onBeforeSendFileMessage(params: FileMessageCreateParams) {
        val imageSizes: List<ThumbnailSize>? = params.thumbnailSizes

        // Keep the original size and add a single thumbnail bounded by the device's maximum
        if (imageSizes != null && imageSizes.isNotEmpty()) {
            // Any sizes after the first are dropped. Example: [400x300, 200x150] becomes [400x300,
            // and the clamped thumbnail].
            val shrinkToRealSize = ArrayList<ThumbnailSize>()
            val firstSize =
                imageSizes.first().also {
                    shrinkToRealSize.add(it)
                }
            val isTabletLandscape =
                context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
            val maxThumbnailSize =
                if (isTabletLandscape) {
                    CommunitiesConstants.landscapeThumbnailSize
                } else {
                    CommunitiesConstants.portraitThumbnailSize
                }
            // Each side is clamped on its own. Example: a first size of 1200x900 with a limit pair
            // of 600 and 800 gives a 600x800 thumbnail.
            val thumbnailWidth = minOf(firstSize.maxWidth, maxThumbnailSize.first.toInt())
            val thumbnailHeight = minOf(firstSize.maxHeight, maxThumbnailSize.second.toInt())
            // We create one thumbnail from the image
            shrinkToRealSize.add(
                ThumbnailSize(
                    thumbnailWidth,
                    thumbnailHeight,
                ),
            )
            params.thumbnailSizes = shrinkToRealSize
        }

        // Include the text typed in the message input
        val messageInputText = getModule().getMessageInputComponent().getEditTextView()?.text?.toString()
        params.message = messageInputText

        // Attach the replied-to parent message, if any
        getPendingEntryMessage()?.let {
            params.replyToChannel = false
            params.parentMessageId = it.messageId
        }

        // Carry mentioned users over to the file message
        val mentionMessageView = getModule().getMessageInputComponent().getEditTextView() as? com.sendbird.uikit.widgets.MentionEditText

        if (mentionMessageView != null) {
            val mentionedTemplate = mentionMessageView.mentionedTemplate
            // A blank template sets no mentioned users and no meta arrays. As for text messages,
            // "@{space}" in the template suppresses the push.
            if (!mentionedTemplate.isBlank()) {
                params.mentionedUsers = mentionMessageView.mentionedUsers
                val metaArray = mutableListOf<MessageMetaArray>()
                metaArray.add(
                    MessageMetaArray(
                        "mentions",
                        listOf(mentionedTemplate.toString()),
                    ),
                )
                params.metaArrays = metaArray
                // Do not push notification for @space sends
                params.pushNotificationDeliveryOption = (
                    if (mentionedTemplate.contains("@{space}")) {
                        PushNotificationDeliveryOption.SUPPRESS
                    } else {
                        PushNotificationDeliveryOption.DEFAULT
                    }
                )
            }
        }

        // Files over the upload limit are not sent; a dialog shows the limit instead
        if (FileUploadLimitChecker.isUploadSizeExceeded(sendBirdAdapter, params)) {
            sendBirdAdapter.maxUploadSizeBytes()?.let {
                // Integer division truncates. Example: 26,214,400 bytes gives 25, and a
                // 27,787,264-byte limit (26.5 MB) shows as 26.
                val maxUploadSizeMB = (it.toLong() / bytesToMB).toInt()
                val context = requireContext()
                val binding =
                    DataBindingUtil.inflate<FileSizeBinding>(
                        LayoutInflater.from(context),
                        R.layout.file_too_large_dialog,
                        requireView() as ViewGroup,
                        false,
                    )
                binding.fileSizeMB = maxUploadSizeMB
                val dialog =
                    AlertDialog
                        .Builder(context, 2132017705)
                        .setView(binding.root)
                        .create()
                binding.ctaBtn.setOnClickListener {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
                // Outside taps do not close the dialog. The button in the layout does.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
            // Returning early also skips the PhotoSelectedSent dispatch.
            return
        }
        groupSpaceViewModel.dispatch(GroupSpaceAction.PhotoSelectedSent)
    }

    /**
     * Replaces this fragment with a new one for the given mode. It is debounced on the global tag,
     * so repeated taps within the debounce window do nothing. Example: (0, 1700) stores
     * KEY_STARTING_POINT=1700 and mode 0. A call with -1 removes the key.
     */
    fun openGroupSpaceFragment(
        messageMode: Int,
        startingPoint: Long = -1L,
        parentMessage: BaseMessage? = null,
    ) {
        if (!ClickDebouncer.isClickAllowed(globalTag)) {
            return
        }
        val fragmentArguments =
            (activity?.intent?.extras?.deepCopy() ?: Bundle()).apply {
                // The Homepage source is what turns on the back handling for mode 1 in
                // backPressedCallback.
                putString("GroupSpaceSourceArgTag", "Homepage")
                remove("TargetMessageIdArgTag")
                // Only -1 and lower drop the key. A 0 is stored but never anchors the list,
                // because messageListCallback needs a value above 0.
                if (startingPoint > -1) {
                    putLong("KEY_STARTING_POINT", startingPoint)
                } else {
                    remove("KEY_STARTING_POINT")
                }
                putInt(
                    "GROUP_SPACE_MESSAGE_MODE_KEY",
                    messageMode,
                )
            }
        val channelUrl = channelUrl

        // The cast throws if the adapter returns some other fragment type.
        val fragment =
            sendBirdAdapter
                .getChannelFragment(channelUrl, fragmentArguments) as GroupSpaceFragment
        // The parent message has to be set before the transaction commits, because onCreate reads
        // getPendingEntryMessage() to choose between thread mode (1) and group space mode (0).
        fragment.setParentMessage(parentMessage)

        // The commit is asynchronous, and replacing the container removes this fragment once the
        // commit runs.
        parentFragmentManager.beginTransaction().replace(R.id.fragment_container_view, fragment).commit()
    }

    /**
     * After super has bound the header, wires back-to-home, the channel icon and the title to the
     * details screen, and the right button to follow or unfollow.
     */
    override fun bindHeaderComponent(
        headerComponent: ChannelHeaderComponent,
        viewModel: ChannelViewModel,
        channel: GroupChannel?,
    ) {
        super.bindHeaderComponent(headerComponent, viewModel, channel)
        // Opens the group channel details when the channel icon or title is tapped
        val settingsButtonClick = View.OnClickListener { onGroupDetailsIconClick(channel, it) }

        getHeaderComponent().run {
            setBackToHomeClickListener { onBackToHomeClick(it) }
            setGroupChannelIconClickListener(settingsButtonClick)
        }

        headerComponent.setOnRightButtonClickListener {
            onFollowClick(it)
        }
        getTitleTextView2().setOnClickListener(settingsButtonClick)
    }

    /**
     * Always returns to group space mode, whatever the source or the current mode, anchored at the
     * parent's createdAt when there is one.
     */
    private fun onBackToHomeClick(view: View) {
        this.view?.let { SoftInputUtils.hideSoftKeyboard(it) }
        openGroupSpaceFragment(0, getPendingEntryMessage()?.createdAt ?: -1L)
    }

    /**
     * Dispatches FollowUnFollow with this fragment's channel URL. The follow state shown later
     * comes from the group space flow in handleState.
     */
    private fun onFollowClick(view: View) {
        groupSpaceViewModel.dispatch(GroupSpaceAction.FollowUnFollow(channelUrl))
    }

    private fun onSendButtonClick(
        view: View,
        sendButtonClickListener: View.OnClickListener?,
    ) {
        // With a confirmed photo the photo is sent, otherwise the default send action runs
        val cameraPhotoPreview = groupSpaceViewModel.state.value.confirmedSelectedPhoto
        val imageUri = cameraPhotoPreview?.contentUri
        // With no confirmed photo, or a photo without a content URI, the default send listener
        // captured in applyMessageMaxLength runs. If it was null, nothing happens.
        if (imageUri == null) {
            sendButtonClickListener?.onClick(view)
            return
        }
        val photoInfo = cameraPhotoPreview.fileInfo
        if (photoInfo != null) {
            val fileInfo =
                com.sendbird.uikit.model.FileInfo(
                    photoInfo.file.absolutePath,
                    photoInfo.size.toInt(),
                    photoInfo.mimeType,
                    photoInfo.name,
                    cameraPhotoPreview.contentUri,
                    photoInfo.thumbnailWidth,
                    photoInfo.thumbnailHeight,
                    photoInfo.thumbnailPath,
                )

            val params =
                FileMessageCreateParams().apply {
                    file = java.io.File(fileInfo.path)
                    fileName = fileInfo.fileName
                    mimeType = fileInfo.mimeType
                    fileSize = fileInfo.size
                    val width = fileInfo.thumbnailWidth
                    val height = fileInfo.thumbnailHeight
                    // Thumbnail sizes are only set for a valid width and height
                    if (width > 0 && height > 0) {
                        val thumbnailSize =
                            listOf(
                                ThumbnailSize(
                                    width,
                                    height,
                                ),

                                ThumbnailSize(width / 2, height / 2),
                            )
                        this.thumbnailSizes = thumbnailSize
                    }
                }

            // Called directly because this path bypasses the default listener. This is how the
            // typed text, the reply parent, the mentions and the size check reach the params.
            onBeforeSendFileMessage(params)
            getGroupSpaceViewModel().sendFileMessage(params, fileInfo)
        } else {
            // A confirmed photo without file info is sent through the inherited URI-based
            // sendFileMessage.
            sendFileMessage(imageUri)
        }
    }

    private fun onInputTextChanged(
        messageInputView: MessageInputView,
        viewModel: ChannelViewModel,
        text: CharSequence?,
    ) {
        if (text == "") {
            // When the input is cleared, pass on the ids of the users still mentioned in it
            val sendBirdMessageInputView = messageInputView.inputEditText
            val isNotIncludedUserIds =
                ((sendBirdMessageInputView as? com.sendbird.uikit.widgets.MentionEditText)?.mentionedUsers)
                    ?.map { it.userId }
                    ?.toSet() ?: emptySet()
            mentionSearchRepository.setMentionUserIds(isNotIncludedUserIds)
        }

        // Runs on every change. A null text passes a null filter.
        viewModel.setMentionFilter(text?.toString())
    }

    override fun bindMessageInputComponent(
        inputComponent: MessageInputComponent,
        viewModel: ChannelViewModel,
        channel: GroupChannel?,
    ) {
        // The self ID falls back to "" when there is no current user. The same value goes to the
        // mention adapter and to the edit text.
        val selfUserId = sendBirdAdapter.getCurrentUserId() ?: ""
        inputComponent.setSuggestedMentionListAdapter(MentionAdapter(selfUserId, sendBirdAdapter.isMentionChannelEnabled()))
        getMentionEditText().setSelfUserId(selfUserId)
        // Applied before super binds the component. Later calls from handleState find the
        // LengthFilter already in place and return without doing anything.
        applyMessageMaxLength(inputComponent, groupSpaceViewModel.state.value.messageMaxLength)
        super.bindMessageInputComponent(inputComponent, viewModel, channel)
        val messageInputView = getMessageInputView()
        inputComponent.bindUserMention(SendbirdUIKit.userMentionConfig) { text -> onInputTextChanged(messageInputView, viewModel, text) }
    }

    override fun bindMessageListComponent(
        messageListComponent: MessageListComponent,
        viewModel: ChannelViewModel,
        channel: GroupChannel?,
    ) {
        super.bindMessageListComponent(messageListComponent, viewModel, channel)
        messageListComponent.setOnEmojiReactionClickListener { view, position, message, reactionKey ->
            onReactionSelected(view, position, message, reactionKey)
        }
        messageListComponent.setOnEmojiReactionMoreButtonClickListener { view, position, message -> onMoreEmojiClick(view, position, message) }
        messageListComponent.setOnEmojiReactionLongClickListener { view, position, message, reactionKey ->
            onReactionLongClick(channel, view, position, message, reactionKey)
        }
        // When a row is recycled, the active views of its reaction list are recycled too.
        messageListComponent.getRecyclerView()?.addRecyclerListener { relayoutReactionList(it) }
        // Observed with the view lifecycle, so the observer stops when the view is destroyed.
        viewModel.getMessageList().observeData(viewLifecycleOwner) { onMessagesStateChanged(messageListComponent, it) }
        messageListComponent.setOnMessageProfileClickListener { view, position, message -> onMessageUserClick(view, position, message) }
        if (getMessageMode() == 1) {
            // Keep the list scrolled to the same place when its bottom moves up
            messageListComponent.getRecyclerView()?.addOnLayoutChangeListener { v, _, _, _, bottom, _, _, _, oldBottom ->
                val recyclerView = v as? RecyclerView
                // Example: the bottom moving from 1800 to 1200 when the keyboard opens scrolls by
                // 600, keeping the same messages in view. A bottom that grows causes no scroll.
                if (recyclerView != null && oldBottom >= bottom) {
                    recyclerView.scrollBy(0, oldBottom - bottom)
                }
            }
        }
    }

    private fun onReactionSelected(
        view: View,
        position: Int,
        message: BaseMessage,
        reactionKey: String,
    ) {
        // The position is not used. The toggle goes through the channel ViewModel and reports back
        // to onReactionToggleResult.
        toggleMessageReaction(view, message, reactionKey)
    }

    private fun onMoreEmojiClick(
        view: View,
        position: Int,
        message: BaseMessage,
    ) {
        // Dispatches the tapped message so the ViewModel can offer the full emoji list.
        groupSpaceViewModel.dispatch(GroupSpaceAction.MessageReactionMoreEmojiTapped(message))
    }

    private fun onReactionLongClick(
        channel: GroupChannel?,
        view: View,
        position: Int,
        message: BaseMessage,
        reactionKey: String,
    ) {
        // Long-tapping does nothing when the channel is null. The message's whole reaction list is
        // sent, and reactionKey is not.
        channel?.let {
            groupSpaceViewModel.dispatch(
                GroupSpaceAction.ReactionLongTapped(
                    message.reactions,
                    it,
                    position,
                ),
            )
        }
    }

    /**
     * Reads an EmojiReactionListView stored on the row under a fixed tag ID. Rows without that
     * tag, or with another layout manager, are skipped by the safe casts.
     */
    private fun relayoutReactionList(viewHolder: RecyclerView.ViewHolder) {
        var reactionListView =
            (
                viewHolder.itemView.getTag(2131363350)
                    as? EmojiReactionListView
            )?.binding?.recyclerView?.layoutManager
                as? ActiveRecycleFlexBoxLayoutManager
        reactionListView?.recycleActiveViews()
    }

    /**
     * Null means group space mode. openGroupSpaceFragment sets it before the commit, and
     * onMessagesStateChanged replaces it with the loaded copy of the same message.
     */
    private var parentMessage: BaseMessage? = null

    override fun getPendingEntryMessage(): BaseMessage? = parentMessage

    private fun onMessagesStateChanged(
        messageListComponent: MessageListComponent,
        newState: ChannelViewModel.MessageSnapshot?,
    ) {
        if (getMessageMode() == 1) {
            // Without messages the thread is left for the group space
            if (!isStateSaved && (newState == null || newState.messages.isEmpty())) {
                openGroupSpaceFragment(0, getPendingEntryMessage()?.createdAt ?: -1L)
            } else if (newState != null && newState.messages.isNotEmpty()) {
                getPendingEntryMessage()?.let {
                    // Only the first loaded message is compared, and it replaces the parent only
                    // when the IDs match.
                    if (newState.messages[0].messageId == it.messageId) {
                        // Refresh the parent message from the loaded thread
                        setParentMessage(newState.messages[0])
                    }
                }
            }
        } else {
            messageListComponent.getRecyclerView()?.let {
                // INVISIBLE hides an empty list but keeps the space its layout takes.
                it.visibility =
                    if (newState!!
                            .messages
                            .isEmpty()
                    ) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
            }
        }
    }

    // When tapping on a user to get their user details
    private fun onMessageUserClick(
        view: View,
        position: Int,
        user: BaseMessage,
    ) {
        // A message without a sender does nothing. The debounce key matches the back stack name
        // that LaunchUserDetails uses.
        val sender = user.sender ?: return

        if (!ClickDebouncer.isClickAllowed("CommunitiesUserDetailsFragment")) {
            return
        }
        this.view?.let { SoftInputUtils.hideSoftKeyboard(it) }
        groupSpaceViewModel.dispatch(GroupSpaceAction.UserProfileTapped(sender))
    }

    companion object {
        private const val globalTag = "GroupSpaceFragment"
        /**
         * The preference keys for the two denial flags. They are global, so their values carry
         * over to every instance of this fragment.
         */
        private const val cameraPermission = "CAMERA_PERMISSION_DENIED"
        private const val photoPermission = "PHOTO_PERMISSION_DENIED"
        /**
         * 1024 × 1024, used to turn the upload limit into whole megabytes.
         */
        private const val bytesToMB = 1_048_576
    }

    override fun onMessageLongClicked(
        view: View,
        position: Int,
        message: BaseMessage,
    ) {
        // Messages that are pending or failed ignore long presses.
        if (message.sendingStatus != MessageStatus.SUCCEEDED) {
            return
        }
        groupSpaceViewModel.dispatch(GroupSpaceAction.LongPressOnMessage(message))
    }

    private fun onGroupDetailsIconClick(
        channel: GroupChannel?,
        view: View,
    ) {
        // Details open only in group space mode, so the title and icon do nothing in a thread.
        if (getMessageMode() != 0) {
            return
        }
        if (!ClickDebouncer.isClickAllowed("GroupSpaceDetailsFragment")) {
            return
        }
        // The tap is dispatched even when the channel is null, with "" as the URL. The details
        // screen then opens only for a non-null URL.
        groupSpaceViewModel.dispatch(GroupSpaceAction.GroupChannelDetailIconTapped(channel?.url ?: ""))
        channel?.url?.let {
            this.view?.let { fragmentView -> SoftInputUtils.hideSoftKeyboard(fragmentView) }
            val fragment = SpaceDetailsFragment.newInstance(it)
            childFragmentManager.beginTransaction().apply {
                addToBackStack(SpaceDetailsFragment.globalTag)
                setCustomAnimations(
                    R.anim.enter_from_right,
                    0,
                )
                // Added rather than replaced into the child slot, so the space stays underneath.
                // Back pops the details off the back stack.
                add(R.id.fragment_slot, fragment, SpaceDetailsFragment.globalTag)
            }.commit()
        }
    }

    /**
     * A saved denial flag combined with no rationale for any photo permission sends the user to
     * app settings instead of prompting again. Otherwise the permissions are requested when PermissionUtils.hasPermissions
     * does not hold, and the picker is selected when it does.
     */
    override fun takePhoto() {
        // Stays false while the permission flow runs. The permission result handlers set it back
        // to true.
        sendBirdAdapter.shouldInterruptChannelHandler = false
        val photoPermissions = getPhotoPermissions()
        if (photoPermissions.isNotEmpty() &&
            prefs.getGlobalBoolean(
                photoPermission,
                false,
            )
        ) {
            // Example: on API 33 with the photo flag set, READ_MEDIA_IMAGES without a rationale
            // opens settings instead of prompting.
            for (permission in photoPermissions) {
                if (!shouldShowRequestPermissionRationale(permission)) {
                    openAppPermissionSettings()
                    return
                }
            }
        }
        if (photoPermissions.isNotEmpty() && !PermissionUtils.hasPermissions(this.requireContext(), *photoPermissions)) {
            photoLauncher.launch(photoPermissions)
        } else {
            groupSpaceViewModel.dispatch(GroupSpaceAction.PhotoPickerSelected)
        }
    }

    override fun onMessageClicked(
        view: View,
        position: Int,
        message: BaseMessage,
    ) {
        // Any message that has succeeded returns from this branch, so only messages that have not
        // succeeded reach super. Successful images go through the same settings-or-request pattern
        // as takePhoto before the viewer opens.
        if (message.sendingStatus == MessageStatus.SUCCEEDED) {
            val messageType = MessageViewHolderFactory.getMessageType(message)
            if (messageType == MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME || messageType == MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER) {
                sendBirdAdapter.shouldInterruptChannelHandler = false
                val photoPermissions = getPhotoPermissions()
                if (photoPermissions.isNotEmpty() && prefs.getGlobalBoolean(photoPermission, false)) {
                    for (permission in photoPermissions) {
                        if (!shouldShowRequestPermissionRationale(permission)) {
                            openAppPermissionSettings()
                            return
                        }
                    }
                }
                if (photoPermissions.isNotEmpty() && !PermissionUtils.hasPermissions(requireContext(), *photoPermissions)) {
                    fullScreenPhotoLauncher.launch(photoPermissions)
                } else {
                    // Exiting is blocked so the viewer activity's stop of this fragment does not
                    // dispatch ExitSpace.
                    sendBirdAdapter.shouldInterruptChannelHandler = true
                    setBlockExitSpace(true)
                    startActivity(
                        CommunitiesPhotoViewActivity.createIntent(
                            requireContext(),
                            com.sendbird.android.channel.ChannelType.GROUP,
                            message as com.sendbird.android.message.FileMessage,
                        ),
                    )
                }
            }
            return
        }
        super.onMessageClicked(view, position, message)
    }

    override fun bindStatusComponent(
        statusComponent: ChannelStatusComponent,
        viewModel: ChannelViewModel,
        channel: GroupChannel?,
    ) {
        // The channel is bound only when the status component is a GroupSpaceView, and this
        // happens before super runs.
        if (channel != null) {
            (statusComponent as? GroupSpaceView)?.bindChannel(channel)
        }
        super.bindStatusComponent(statusComponent, viewModel, channel)
    }

    override fun onConfigureParams(
        module: ChannelModule,
        args: Bundle,
    ) {
        super.onConfigureParams(module, args)
        val theme = requireActivity().theme
        val messageListParams = module.getMessageListComponent().getParams()
        // Turns off the group UI and turns on user profiles. The profile taps arrive in
        // onMessageUserClick.
        messageListParams.useGroupUI = false
        messageListParams.useUserProfile = true
        // The mention color is resolved through ThemeResolver and read against the activity theme.
        // The same color is used for both mention configs.
        val messageListColorRes = ThemeResolver.resolveResourceId(requireContext(), 2130969305, 2131100005)
        val messageListColor = resources.getColor(messageListColorRes, theme)
        messageListParams.setMentionUIConfig(TextUIConfig(messageListColor, -1, 1), TextUIConfig(messageListColor, -1, 1))
        val headerParams = module.getHeaderComponent().getParams()
        // The right button is the follow button (its look comes from the follow state); the params are set before the
        // header's views exist, so there is no icon of its own to carry over yet.
        headerParams.rightButtonIcon = getHeaderComponent().headerView?.rightButton?.drawable
        // The left button is turned off, and the back-to-home listener set in bindHeaderComponent
        // takes its place.
        headerParams.useLeftButton = false
        headerParams.useRightButton = true
        val messageInputParams = module.getMessageInputComponent().getParams()
        val messageInputColorRes = ThemeResolver.resolveResourceId(requireContext(), 2130969290, 2131100004)
        val messageInputColor = resources.getColor(messageInputColorRes, theme)
        messageInputParams.setMentionUIConfig(TextUIConfig(messageInputColor, -1, 1), TextUIConfig(messageInputColor, -1, 1))
    }

    // Adds a length filter to the input once and takes over the send button click
    fun applyMessageMaxLength(
        inputComponent: MessageInputComponent,
        messageMaxLength: Int,
    ) {
        // An input without an edit text view starts from an empty filter array, and the setFilters
        // call then does nothing.
        val filters = inputComponent.getEditTextView()?.filters ?: arrayOf<InputFilter>()
        // Any existing LengthFilter, whatever its limit, ends the method early, so the send button
        // takeover below also happens only once.
        if (filters.filterIsInstance<InputFilter.LengthFilter>().isNotEmpty()) {
            return
        }
        // Example: two existing filters give a copy of size 3, and index 2 receives the
        // LengthFilter.
        val newFilters = filters.copyOf(filters.size + 1)
        newFilters[newFilters.size - 1] = InputFilter.LengthFilter(messageMaxLength)
        inputComponent.getEditTextView()?.setFilters(newFilters)
        val button = getSendButton()
        // The default listener is captured before it is replaced and is passed on to
        // onSendButtonClick as the fallback for text sends.
        val sendButtonOnClickListener = button.sendButtonOnClickListener
        button.setOnClickListener { onSendButtonClick(it, sendButtonOnClickListener) }
    }

    fun clearPhotoPreview() {
        val module = getModule()
        if (module.photoPreviewComponent.childCount == 0) {
            return
        }
        // Clearing the tag lets showPhotoPreview show the same URI again after a clear.
        module.photoPreviewComponent.setTag(R.id.messageAnimation, null)
        module.photoPreviewComponent.removeAllViews()
    }

    fun setParentMessage(parentMessage: BaseMessage?) {
        this.parentMessage = parentMessage
    }

    fun toggleMessageReaction(
        view: View,
        message: BaseMessage,
        reactionKey: String,
    ) {
        // The result arrives asynchronously through the callback, which may run after the fragment
        // has gone.
        getGroupSpaceViewModel().toggleReaction(view, message, reactionKey) { e ->
            onReactionToggleResult(view, reactionKey, e)
        }
    }

    private fun onReactionToggleResult(
        view: View,
        reactionKey: String,
        e: SendbirdException?,
    ) {
        // Results that arrive after the fragment is no longer alive are dropped.
        if (!isFragmentAlive()) {
            return
        }
        if (e != null) {
            // A failure shows one of two error strings, chosen by view.isSelected. Success
            // dispatches the flipped selection with the key.
            toastError(if (view.isSelected) 2131953031 else 2131953024)
        } else {
            groupSpaceViewModel.dispatch(GroupSpaceAction.ToggleMessageReaction(!view.isSelected, reactionKey))
        }
    }

    /**
     * Carries out the ViewModel's one-off commands. ReplyToMessage opens a thread for that message
     * with no starting point. BackPressGroupSpace calls activity.onBackPressed(), which
     * backPressedCallback, having just disabled itself, passes on. Command types not listed are
     * ignored.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is GroupSpaceCommand.LaunchPhotoPicker -> {
                // The photo picker dialog opens only when the debouncer allows it.
                if (!ClickDebouncer.isClickAllowed("CommunitiesGroupSpacePhotoPickerDialogFragment")) {
                    return
                }
                GroupSpacePhotoPickerDialog.showIn(
                    childFragmentManager,
                )
            }

            is GroupSpaceCommand.AddEmojiReaction -> {
                // Source 0 takes the emoji's key, and any other source takes its name.
                val emojiKey =
                    if (command.emoji.source == 0) {
                        command.emoji.key
                    } else {
                        command.emoji.name
                    }
                // Nothing is sent when there is no channel. On failure an error toast is shown,
                // and success needs no handling here.
                getGroupSpaceViewModel().getChannel()?.addReaction(
                    command.message,
                    emojiKey,
                ) { _, e ->
                    if (e != null) {
                        toastError(2131953024)
                    }
                }
            }

            is GroupSpaceCommand.LaunchCamera -> launchCamera(command.imagePath)

            is GroupSpaceCommand.CheckCameraPermissions -> {
                val cameraPermissions = PermissionUtils.CAMERA_PERMISSION
                // The same pattern as takePhoto: with the camera flag set, a permission without a
                // rationale opens settings. Otherwise the permissions are requested if missing,
                // and CameraPermissionsAccepted is dispatched if they are held.
                if (cameraPermissions.isNotEmpty() &&
                    prefs.getGlobalBoolean(
                        cameraPermission,
                        false,
                    )
                ) {
                    for (permission in cameraPermissions) {
                        if (!shouldShowRequestPermissionRationale(permission)) {
                            openAppPermissionSettings()
                            return
                        }
                    }
                }
                if (cameraPermissions.isNotEmpty() && !PermissionUtils.hasPermissions(requireContext(), *cameraPermissions)) {
                    cameraLauncher.launch(cameraPermissions)
                } else {
                    groupSpaceViewModel.dispatch(GroupSpaceAction.CameraPermissionsAccepted)
                }
            }

            is GroupSpaceCommand.LaunchMessageInteractionDialog -> {
                if (!ClickDebouncer.isClickAllowed("MessageInteractionBarDialogFragment")) {
                    return
                }

                MessageInteractionBarDialogFragment.show(childFragmentManager, command.baseMessage)
            }

            is GroupSpaceCommand.LaunchReactionLibraryDialog -> {
                if (!ClickDebouncer.isClickAllowed("ReactionLibraryDialogFragment")) {
                    return
                }
                ReactionLibraryDialogFragment.show(childFragmentManager, command.message)
            }

            is GroupSpaceCommand.ReplyToMessage -> openGroupSpaceFragment(1, parentMessage = command.message)

            is GroupSpaceCommand.LaunchReactedUserListDialog -> {
                if (!ClickDebouncer.isClickAllowed("ReactedUserListDialogFragment")) {
                    return
                }
                ReactedUserListDialogFragment.show2(childFragmentManager)
            }

            is GroupSpaceCommand.LaunchUserDetails -> {
                // Not debounced here, because onMessageUserClick already debounces on the same
                // tag. It is added over the space in the child slot.
                val fragment = UserDetailsFragment.create(command.user)
                childFragmentManager.beginTransaction().apply {
                    addToBackStack("CommunitiesUserDetailsFragment")
                    setCustomAnimations(
                        R.anim.enter_from_right,
                        0,
                    )
                    add(R.id.fragment_slot, fragment, "CommunitiesUserDetailsFragment")
                }.commit()
            }

            is GroupSpaceCommand.ReportMessage -> {
                if (!ClickDebouncer.isClickAllowed("MessageModerationDialogFragment")) {
                    return
                }
                // No dialog opens when there is no current user. A message without a sender
                // reports "" for both the offender ID and the sender ID.
                sendBirdAdapter.getCurrentUser()?.let { currentUser ->

                    val messageSender = command.message.sender
                    val messageItem =
                        ModeratedMessageIdentifier(

                            messageId = command.message.messageId,
                            channelUrl = getGroupSpaceViewModel().channelUrl,
                            offendingUserId = (messageSender?.userId ?: ""),
                            reportingUserId = currentUser.userId,
                        )
                    val senderUserId = messageSender?.userId ?: ""

                    MessageModerationDialogFragment.show(senderUserId, messageItem, childFragmentManager, command.message)
                }
            }

            is GroupSpaceCommand.CloseReactedUserDialog -> ReactedUserListDialogFragment.dismissDialog(childFragmentManager)
            is GroupSpaceCommand.CloseGroupSpace ->
                shouldActivityFinish()
            is GroupSpaceCommand.ShowMessageReportIntroDialog -> {
                val activity = requireActivity()

                // Inflated against the activity's content view for its layout params only.
                val binding =
                    DataBindingUtil.inflate<ReportIntroBinding>(
                        LayoutInflater.from(activity),
                        R.layout.report_intro,
                        activity.findViewById<ViewGroup>(android.R.id.content),
                        false,
                    )

                val dialog =
                    AlertDialog
                        .Builder(activity, R.style.SwipeDialog)
                        .setView(binding.root)
                        .create()

                // Back presses and outside taps do not close it. Only its button dismisses it.
                dialog.setCancelable(false)
                dialog.show()
                binding.messageReportIntroCtaBtn.setOnClickListener {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }
            is GroupSpaceCommand.BackPressGroupSpace -> activity?.onBackPressed()
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Renders a GroupSpaceState: the photo preview and send button, the header counters collector,
     * the banned or normal layout, and the input length limit.
     */
    override fun handleState(state: MviState) {
        // Other state types throw here. After this line, state is smart-cast for the rest of the
        // method.
        state as GroupSpaceState

        val messageInput = getMessageInputView()

        // A confirmed photo keeps the send button enabled and visible even with empty text.
        if (state.confirmedSelectedPhoto != null) {
            sendBirdAdapter.shouldInterruptChannelHandler = true
            showPhotoPreview(requireContext(), groupSpaceViewModel, state.confirmedSelectedPhoto!!)
            messageInput.setSendButtonAlwaysEnabled(true)
            messageInput.setSendButtonVisibility(View.VISIBLE)
        } else {
            clearPhotoPreview()
            messageInput.setSendButtonAlwaysEnabled(false)
            // The send button is hidden only when there is no photo and the input is empty.
            if (messageInput.inputText.isNullOrEmpty()) {
                messageInput.setSendButtonVisibility(View.GONE)
            }
        }

        // Collect the active indicators while a group space flow is available
        val groupSpaceFlow = groupSpaceViewModel.state.value.groupSpaceFlow
        if (groupSpaceFlow != null) {
            activeIndicatorsJob?.cancel()
            activeIndicatorsJob =
                lifecycleScope.launch {
                    groupSpaceFlow.collect { groupObject ->
                        currentCoroutineContext().ensureActive()
                        // This reads the state captured when the collector was launched, so a ban
                        // arriving later takes effect through the next relaunch.
                        // The space's counters: its active users and its followers (an unknown space comes as the
                        // empty one, whose indicator stays hidden); the follow button shows whether the member follows.
                        if (state.userBanned != true && groupObject != null) {
                            getHeaderComponent().let {
                                it.setActiveMembers(null, groupObject.userCount)
                                it.setMemberCount(groupObject.followerCount)
                                it.setActiveIndicatorVisible(groupObject.id.isNotEmpty())
                                it.updateFollowButton(groupObject.following)
                            }
                        }
                    }
                }
        } else {
            activeIndicatorsJob?.cancel()
            activeIndicatorsJob = null
        }

        if (state.userBanned == true) {
            getStatusComponent().setStatus(GroupSpaceStatus.BANNED)
            // A ban hides both the list and the input, and the header switches to its banned look.
            getModule().getMessageListComponent().getRootView()?.visibility = View.GONE
            getModule().getMessageInputComponent().getRootView()?.visibility = View.GONE
            getHeaderComponent().showBannedState()
        } else {
            val groupChannel = getGroupSpaceViewModel().getChannel()
            getModule().getMessageListComponent().getRootView()?.visibility = View.VISIBLE

            // The input is shown only when the user is unmuted. When the user is muted, or the
            // channel is null, the input keeps whatever visibility it had.
            if (groupChannel?.myMutedState == MutedState.UNMUTED) {
                getModule().getMessageInputComponent().getRootView()?.visibility = View.VISIBLE
            }
            getStatusComponent().setStatus(GroupSpaceStatus.NONE)
            getHeaderComponent().showDefaultState()
        }

        val messageInputView = getModule().getMessageInputComponent()
        // After the first call, the existing LengthFilter makes this return without changing
        // anything.
        applyMessageMaxLength(messageInputView, state.messageMaxLength)
    }

    /**
     * Shows a small preview of the confirmed photo, tagged with its URI. A repeated state for the
     * same URI returns before inflating anything.
     */
    fun showPhotoPreview(
        context: Context,
        viewModel: GroupSpaceViewModel,
        photoPreview: CommunitiesPhotoPreview,
    ) {
        val module = getModule()
        val photoPreviewTag = module.photoPreviewComponent.getTag(R.id.messageAnimation)
        val uri = photoPreview.contentUri
        // The preview for this uri is already shown
        if (photoPreviewTag != null && uri == photoPreviewTag) {
            return
        }
        val binding =
            DataBindingUtil.inflate<SmallPhotoPreviewLayoutBinding>(
                LayoutInflater.from(context),
                R.layout.group_space_fragment,
                (module.photoPreviewComponent),
                false,
            )
        binding.groupSpaceViewModel = viewModel

        // Cleared before tagging, because clearPhotoPreview resets the tag.
        clearPhotoPreview()
        module.photoPreviewComponent.setTag(R.id.messageAnimation, uri)

        // Picasso resizes the image to these two pixel dimensions and center-crops it.
        val previewWidth = context.resources.getDimensionPixelSize(R.dimen.chat_cell_photo_preview_max_dimension)
        val previewHeight =
            context.resources
                .getDimensionPixelSize(2131165322)
        com.squareup.picasso.Picasso
            .get()
            .load(uri)
            .resize(previewWidth, previewHeight)
            .centerCrop()
            .into(binding.smallImagePreview)

        // Only one preview is ever attached, since any older one was removed by clearPhotoPreview
        // above.
        module.photoPreviewComponent.addView(binding.root)
    }

    override fun onPause() {
        // Disabled before super.onPause, so no back press is intercepted once the fragment is
        // pausing.
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
        // Enabled after super.onResume, and Resume is then dispatched each time the fragment comes
        // back.
        groupSpaceViewModel.dispatch(GroupSpaceAction.Resume)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The mode is derived from parentMessage, so setParentMessage has to run before this, as
        // openGroupSpaceFragment does before its commit. Full screen is turned off only when the
        // activity is a BaseSwipeActivity.
        super.onCreate(savedInstanceState)
        (requireActivity() as? BaseSwipeActivity)?.fullScreen(false)
        // Thread mode when opened for a parent message, group space mode otherwise
        groupSpaceViewModel.setMessageMode(if (getPendingEntryMessage() != null) 1 else 0)
    }

    override fun onStart() {
        // EnterSpace is not dispatched while exiting is blocked, so coming back from the camera,
        // the viewer or settings does not enter the space again.
        if (!isBlockExitSpace()) {
            val channelUrl = channelUrl
            groupSpaceViewModel.dispatch(GroupSpaceAction.EnterSpace(channelUrl))
        }

        super.onStart()
    }

    override fun onStop() {
        // While exiting is blocked, ExitSpace is skipped and the indicator collector keeps running
        // through the stop.
        if (!isBlockExitSpace()) {
            groupSpaceViewModel.dispatch(GroupSpaceAction.ExitSpace)
            activeIndicatorsJob?.cancel()
            activeIndicatorsJob = null
        }
        super.onStop()
    }
}
