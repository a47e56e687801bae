package com.aa.swipe.communities.ui.space

import Mh.o_2
import Oh.h_2
import Oh.j_2
import Th.r_2
import Wh.G_2
import Wh.S_2
import Yh.w_2
import Yh.z_2
import Zh.E_2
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
import camera.PhotosUtils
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
import com.elvodex.databinding.GroupSpaceBinding2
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
import com.sendbird.uikit.model.n_2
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
    lateinit var prefs: UserPreferenceStore

    // Whether the message list has already been anchored to a specific message in this page
    private var isAnchoredToMessage = false

    // Whether the message list has been filled beyond its first item
    private var areMessagesLoaded: Boolean = false

    private val groupSpaceViewModel: GroupSpaceViewModel by viewModels()

    private var activeIndicatorsJob: Job? = null
    /**
     * Starts disabled. onResume enables it and onPause disables it, so it only intercepts back
     * while this page is resumed. A thread opened from the homepage goes back to the group space,
     * anchored at the parent message's o(). Any other case disables itself first, so the next back
     * press falls through to the dispatcher.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                if (arguments?.get("GroupSpaceSourceArgTag") == "Homepage" && messageMode == 1) {
                    view?.let { z_2.c(it) }
                    openGroupSpaceFragment(0, pendingEntryMessage?.o() ?: -1L)
                } else {
                    isEnabled = false
                    groupSpaceViewModel.dispatch(GroupSpaceAction.GroupSpaceBackPressed(W().M()))
                }
            }
        }

    /**
     * Anchors the list at most once per fragment. After isAnchoredToMessage is set, later list
     * updates no longer move the scroll position.
     */
    private val messageListCallback = r_2 { parsedMessageList ->
        if (messageMode == 0) {
            val lastReadTimestamp = W().T()
            // Group space mode anchors to the last-read timestamp only when one is set (> 0) and
            // it is below the first parsed message's o().
            if (!isAnchoredToMessage && parsedMessageList.isNotEmpty() && lastReadTimestamp > 0 && lastReadTimestamp < parsedMessageList[0].o()) {
                isAnchoredToMessage = true
                messageScrollFragment.t(lastReadTimestamp, null)
            }
        } else {
            val startingPoint = this.arguments?.getLong("KEY_STARTING_POINT", 0L) ?: 0L

            // Thread mode anchors only for a positive starting point that is not past the last
            // parsed message's o(). The default of 0 from a missing argument never anchors.
            if (!isAnchoredToMessage && parsedMessageList.isNotEmpty() && startingPoint > 0 && startingPoint <= parsedMessageList.last().o()) {
                isAnchoredToMessage = true
                messageScrollFragment.scrollToNewest(startingPoint)
            }
            // The scroll-down button check runs once, and only after the reported item count
            // exceeds 1.
            if (!areMessagesLoaded && (messageScrollFragment.j()?.f() ?: 0) > 1) {
                val recyclerView = messageScrollFragment.l()
                val scrollDownView = messageScrollFragment.m()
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

    private val mentionedUserClick = object : UserCallback {
        override fun onUserReceived(user: User?) {
            groupSpaceViewModel.dispatch(GroupSpaceAction.MentionedUserInMessageTapped(user))
        }
    }

    /**
     * Sets the exit block before leaving for the settings screen, so onStop and onStart do not
     * dispatch ExitSpace and EnterSpace while the settings screen is on top. Returning lands in
     * onPhotoPermissionRequestResult.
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
     * Result launchers are registered as properties so they exist before the fragment is created,
     * as registerForActivityResult requires.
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

    private val permissionsActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPhotoPermissionRequestResult(it)
        }

    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::onCameraPermissionResult,
        )

    /**
     * Saves the camera denial flag when B() is false or w_2.e returns entries for the result. Only
     * an empty w_2.e result clears the flag and accepts.
     */
    private fun onCameraPermissionResult(result: Map<String, Boolean>) {
        if (!B() || w_2.e(result).isNotEmpty()) {
            prefs.setGlobalBoolean(cameraPermission, true)
            return
        }
        prefs.setGlobalBoolean(cameraPermission, false)
        groupSpaceViewModel.dispatch(GroupSpaceAction.CameraPermissionsAccepted)
    }

    /**
     * Runs after returning from app settings. Each denial flag is cleared only when w_2.f holds
     * for its permissions, and flags for permissions still refused stay set.
     */
    private fun onPhotoPermissionRequestResult(
        it: ActivityResult,
    ) {
        sendBirdAdapter.shouldInterruptChannelHandler = true
        val photoPermissions = getPhotoPermissions()
        if (photoPermissions.isNotEmpty() && w_2.f(requireContext(), *photoPermissions)) {
            prefs.setGlobalBoolean(photoPermission, false)
        }
        val cameraPermissions = w_2.a
        if (w_2.f(requireContext(), *cameraPermissions)) {
            prefs.setGlobalBoolean(cameraPermission, false)
        }
    }

    private val photoActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            onPhotoTakenResult(it)
        }

    private fun onPhotoTakenResult(result: ActivityResult) {
        sendBirdAdapter.shouldInterruptChannelHandler = true
        if (result.resultCode != Activity.RESULT_OK) {
            groupSpaceViewModel.dispatch(GroupSpaceAction.PhotoWasNotTaken)
            return
        }
        groupSpaceViewModel.dispatch(GroupSpaceAction.PhotoTaken)
    }

    fun launchCamera(imagePath: File) {
        GroupSpacePhotoPickerDialog.dismissIfShowing(childFragmentManager)
        val context = requireContext()
        val intent = PhotosUtils.getCameraIntent(context, imagePath)

        setBlockExitSpace(true)
        photoActivityLauncher.launch(intent)
    }

    /**
     * Any non-null action dispatches PhotoPickerSelected. Without an action, a successful result
     * only clears the photo denial flag.
     */
    fun handlePhotoPermissionResult(
        result: Map<String, Boolean>,
        action: GroupSpaceAction? = null,
    ) {
        if (!B() || w_2.e(result).isNotEmpty()) {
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
     * Android 13 and later use READ_MEDIA_IMAGES. Android 10 to 12 (SDK above P) need only read
     * storage. Android 9 and earlier also ask for write storage.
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

    override val initialItems: List<MviViewModel<*>>
        get() = listOf(groupSpaceViewModel)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // In thread mode the list is built around the parent message
        var listService =
            if (pendingEntryMessage != null) {
                GroupSpaceListRepository(
                    false,
                    sendBirdAdapter,
                    messageMode,
                    pendingEntryMessage!!.z(),
                )
            } else {
                GroupSpaceListRepository(false, sendBirdAdapter)
            }
        // A missing target message id becomes 0.
        listService.setTargetMessageId(this.arguments?.getLong("TargetMessageIdArgTag") ?: 0L)
        listService.setMessageListCallback(messageListCallback)
        listService.setMentionedUserClickListener(mentionedUserClick)
        listService.setReplyListener(
            object : MessageReplyListener {
                override fun onReply(message: BaseMessage) {
                    handleCommand(GroupSpaceCommand.ReplyToMessage(message))
                }
            },
        )
        V().d().R(listService)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets -> applyWindowInsets(v, windowInsets) }

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /**
     * The header gets the status bar height as its top margin, and the input gets the IME or
     * navigation bar height as its bottom margin. The insets are returned unconsumed.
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
        // For example, an 800 px keyboard gives a bottom margin of 800. With the keyboard hidden,
        // a 48 px navigation bar gives 48.
        val imeInsetsBottomMargin = if (isImeVisible) imeInsets.d else navigationBarInsets.d

        V().b().b()?.let {
            val params = it.layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(
                params.leftMargin,
                statusBarInsets.b,
                params.rightMargin,
                params.bottomMargin,
            )
        }

        V().messageInputComponent.d()?.let {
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
            V().messageInputComponent.b()?.run { isCursorVisible = true }
        } else {
            V().messageInputComponent.b()?.run { isCursorVisible = false }
        }

        // Request a re-layout of the content view
        (v as? ViewGroup)?.let {
            // Re-layout is requested on the first child so the new margins apply.
            val child = it.getChildAt(0)
            child?.requestLayout()
        }

        return windowInsets
    }

    /**
     * A non-blank mentioned template is stored under the "mentions" meta array. A template
     * containing "@{space}" sends with SUPPRESS instead of DEFAULT.
     */
    override fun D2(params: app.message.params.D_2) {
        // Attach the replied-to parent message, if any
        pendingEntryMessage?.let {
            params.t(it.z())
            params.v(false)
        }

        val mentionedTemplate = params.z()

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
            params.s(metaArray)
            // Do not push notification for @space sends
            params.u(
                if (mentionedTemplate.contains("@{space}")) {
                    PushNotificationDeliveryOption.SUPPRESS
                } else {
                    PushNotificationDeliveryOption.DEFAULT
                },
            )
        }
    }

    override fun C2(params: FileMessageCreateParams) {
        val imageSizes: List<ThumbnailSize>? = params.F()

        // Keep the original size and add a single thumbnail bounded by the device's maximum
        if (imageSizes != null && imageSizes.isNotEmpty()) {
            val shrinkToRealSize = ArrayList<ThumbnailSize>()
            val firstSize =
                imageSizes.first().also {
                    shrinkToRealSize.add(it)
                }
            // Any landscape orientation selects the landscape cap.
            val isTabletLandscape =
                context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
            val maxThumbnailSize =
                if (isTabletLandscape) {
                    CommunitiesConstants.IMAGE_MAX_TABLET_LANDSCAPE
                } else {
                    CommunitiesConstants.IMAGE_MAX_DEFAULT
                }
            val thumbnailWidth = minOf(firstSize.b(), maxThumbnailSize.first.toInt())
            val thumbnailHeight = minOf(firstSize.a(), maxThumbnailSize.second.toInt())
            // We create one thumbnail from the image
            shrinkToRealSize.add(
                ThumbnailSize(
                    thumbnailWidth,
                    thumbnailHeight,
                ),
            )
            params.L(shrinkToRealSize)
        }

        // Include the text typed in the message input
        val messageInputText = V().messageInputComponent.b()?.text?.toString()
        params.o(messageInputText)

        // Attach the replied-to parent message, if any
        pendingEntryMessage?.let {
            params.v(false)
            params.t(it.z())
        }

        // Carry mentioned users over to the file message
        val mentionMessageView = V().messageInputComponent.b() as? com.sendbird.uikit.widgets.MentionEditText

        if (mentionMessageView != null) {
            val mentionedTemplate = mentionMessageView.mentionedTemplate
            if (!mentionedTemplate.isBlank()) {
                params.r(mentionMessageView.mentionedUsers)
                val metaArray = mutableListOf<MessageMetaArray>()
                metaArray.add(
                    MessageMetaArray(
                        "mentions",
                        listOf(mentionedTemplate.toString()),
                    ),
                )
                params.s(metaArray)
                // Do not push notification for @space sends
                params.u(
                    if (mentionedTemplate.contains("@{space}")) {
                        PushNotificationDeliveryOption.SUPPRESS
                    } else {
                        PushNotificationDeliveryOption.DEFAULT
                    },
                )
            }
        }

        // Files over the upload limit are not sent; a dialog shows the limit instead
        if (FileUploadLimitChecker.isOverUploadLimit(sendBirdAdapter, params)) {
            sendBirdAdapter.maxUploadSizeBytes()?.let {
                // Integer division truncates. For example, 26,214,400 bytes gives 25 MB, and
                // 10,500,000 bytes gives 10 MB.
                val maxUploadSizeMB = (it.toLong() / bytesToMB).toInt()
                val context = requireContext()
                val binding =
                    DataBindingUtil.inflate<FileSizeBinding>(
                        LayoutInflater.from(context),
                        2131558566,
                        requireView() as ViewGroup,
                        false,
                    )
                binding.maxUploadSizeMb = maxUploadSizeMB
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
                // Touching outside does not close the limit dialog. Its button or back does.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
            return
        }
        groupSpaceViewModel.dispatch(GroupSpaceAction.PhotoSelectedSent)
    }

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
                putString("GroupSpaceSourceArgTag", "Homepage")
                // The target message id is dropped so the new page does not jump to the message
                // this page was opened for.
                remove("TargetMessageIdArgTag")
                // -1 means no starting point and removes any copied one. The message list only
                // anchors for values above 0.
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

        val fragment =
            sendBirdAdapter
                .createGroupSpaceFragment(channelUrl, fragmentArguments) as GroupSpaceFragment
        // The parent message has to be set before the transaction commits, because onCreate reads
        // pendingEntryMessage to choose between thread mode (1) and group space mode (0).
        fragment.setParentMessage(parentMessage)

        parentFragmentManager.beginTransaction().r(R.id.fragment_container_view, fragment).j()
    }

    override fun F2(
        headerComponent: Wh.b_2,
        viewModel: E_2,
        channel: GroupChannel?,
    ) {
        super.F2(headerComponent, viewModel, channel)
        // Opens the group channel details when the channel icon or title is tapped
        val settingsButtonClick = View.OnClickListener { onGroupDetailsIconClick(channel, it) }

        getHeaderComponent().run {
            setBackToHomeClickListener { onBackToHomeClick(it) }
            setGroupChannelIconClickListener(settingsButtonClick)
        }

        headerComponent.g {
            onFollowClick(it)
        }
        getChannelTitleView().setOnClickListener(settingsButtonClick)
    }

    private fun onBackToHomeClick(view: View) {
        this.view?.let { z_2.c(it) }
        openGroupSpaceFragment(0, pendingEntryMessage?.o() ?: -1L)
    }

    private fun onFollowClick(view: View) {
        groupSpaceViewModel.dispatch(GroupSpaceAction.FollowUnFollow(channelUrl))
    }

    /**
     * Without a confirmed photo uri, the original send listener runs. With photo info, a file
     * message is built here. Otherwise X2 handles the uri.
     */
    private fun onSendButtonClick(
        view: View,
        sendButtonClickListener: View.OnClickListener?,
    ) {
        // With a confirmed photo the photo is sent, otherwise the default send action runs
        val cameraPhotoPreview = groupSpaceViewModel.viewState.value.confirmedSelectedPhoto
        val imageUri = cameraPhotoPreview?.uri
        if (imageUri == null) {
            sendButtonClickListener?.onClick(view)
            return
        }
        val photoInfo = cameraPhotoPreview.photoInfo
        if (photoInfo != null) {
            val fileInfo =
                com.sendbird.uikit.model.c_2(
                    photoInfo.file.absolutePath,
                    photoInfo.size.toInt(),
                    photoInfo.mimeType,
                    photoInfo.fileName,
                    cameraPhotoPreview.uri,
                    photoInfo.width,
                    photoInfo.height,
                    photoInfo.thumbnailPath,
                )

            val params =
                FileMessageCreateParams().apply {
                    K(fileInfo.g())
                    H(fileInfo.f())
                    I(fileInfo.h())
                    G(fileInfo.e())
                    val width = fileInfo.k()
                    val height = fileInfo.i()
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
                        this.L(thumbnailSize)
                    }
                }

            C2(params)
            W().C0(params, fileInfo)
        } else {
            X2(imageUri)
        }
    }

    private fun onInputTextChanged(
        messageInputView: MessageInputView,
        viewModel: E_2,
        text: CharSequence?,
    ) {
        // On cleared input, the ids of users still in mentionedUsers are passed to the mention
        // search.
        if (text == "") {
            // When the input is cleared, pass on the ids of the users still mentioned in it
            val sendBirdMessageInputView = messageInputView.inputEditText
            val isNotIncludedUserIds =
                ((sendBirdMessageInputView as? com.sendbird.uikit.widgets.MentionEditText)?.mentionedUsers)
                    ?.map { it.g() }
                    ?.toSet() ?: emptySet()
            mentionSearchRepository.updateMentionedUserIds(isNotIncludedUserIds)
        }

        viewModel.o0(text?.toString())
    }

    override fun G2(
        inputComponent: G_2,
        viewModel: E_2,
        channel: GroupChannel?,
    ) {
        val selfUserId = sendBirdAdapter.currentUser?.g() ?: ""
        inputComponent.B(MentionSuggestionAdapter(selfUserId, sendBirdAdapter.userSearchSource))
        getMentionListView().setSelfUserId(selfUserId)
        applyMessageMaxLength(inputComponent, groupSpaceViewModel.viewState.value.messageMaxLength)
        super.G2(inputComponent, viewModel, channel)
        val messageInputView = getMessageInputView()
        inputComponent.a(o_2.u()) { text -> onInputTextChanged(messageInputView, viewModel, text) }
    }

    override fun H2(
        messageListComponent: S_2,
        viewModel: E_2,
        channel: GroupChannel?,
    ) {
        super.H2(messageListComponent, viewModel, channel)
        messageListComponent.S { view, position, message, reactionKey ->
            onReactionSelected(view, position, message, reactionKey)
        }
        messageListComponent.U { view, position, message -> onMoreEmojiClick(view, position, message) }
        messageListComponent.T { view, position, message, reactionKey ->
            onReactionLongClick(channel, view, position, message, reactionKey)
        }
        messageListComponent.l()?.m { relayoutReactionList(it) }
        viewModel.Q().d(viewLifecycleOwner) { onMessagesStateChanged(messageListComponent, it) }
        messageListComponent.X { view, position, message -> onMessageUserClick(view, position, message) }
        // In thread mode, when the list's bottom edge moves up, for example as the keyboard opens,
        // the content is scrolled by the same amount. A bottom going from 2000 to 1200 scrolls 800
        // px. Equal bottoms scroll by 0.
        if (messageMode == 1) {
            // Keep the list scrolled to the same place when its bottom moves up
            messageListComponent.l()?.addOnLayoutChangeListener { v, _, _, _, bottom, _, _, _, oldBottom ->
                val recyclerView = v as? RecyclerView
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
        toggleMessageReaction(view, message, reactionKey)
    }

    private fun onMoreEmojiClick(
        view: View,
        position: Int,
        message: BaseMessage,
    ) {
        groupSpaceViewModel.dispatch(GroupSpaceAction.MessageReactionMoreEmojiTapped(message))
    }

    private fun onReactionLongClick(
        channel: GroupChannel?,
        view: View,
        position: Int,
        message: BaseMessage,
        reactionKey: String,
    ) {
        channel?.let {
            groupSpaceViewModel.dispatch(
                GroupSpaceAction.ReactionLongTapped(
                    message.H(),
                    it,
                    position,
                ),
            )
        }
    }

    private fun relayoutReactionList(viewHolder: RecyclerView.ViewHolder) {
        var reactionListView =
            (
                viewHolder.itemView.getTag(2131363350)
                    as? EmojiReactionListView
            )?.binding?.b?.layoutManager
                as? ActiveRecycleFlexBoxLayoutManager
        reactionListView?.recycleActiveViews()
    }

    private var parentMessage: BaseMessage? = null

    override val pendingEntryMessage: BaseMessage?
        get() = parentMessage

    /**
     * An empty or missing thread returns to the group space. The isStateSaved check keeps this
     * transaction from running after the state has been saved.
     */
    private fun onMessagesStateChanged(
        messageListComponent: S_2,
        newState: E_2.f_2?,
    ) {
        if (messageMode == 1) {
            // Without messages the thread is left for the group space
            if (!isStateSaved && (newState == null || newState.messages.isEmpty())) {
                openGroupSpaceFragment(0, pendingEntryMessage?.o() ?: -1L)
            } else if (newState != null && newState.messages.isNotEmpty()) {
                pendingEntryMessage?.let {
                    // The first loaded message replaces the parent message only when its z()
                    // matches.
                    if (newState.messages[0].z() == it.z()) {
                        // Refresh the parent message from the loaded thread
                        setParentMessage(newState.messages[0])
                    }
                }
            }
        } else {
            // An empty list is made INVISIBLE rather than GONE, so it keeps its layout space.
            messageListComponent.l()?.let {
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
        // Taps on messages without a sender do nothing.
        val sender = user.L() ?: return

        if (!ClickDebouncer.isClickAllowed("CommunitiesUserDetailsFragment")) {
            return
        }
        this.view?.let { z_2.c(it) }
        groupSpaceViewModel.dispatch(GroupSpaceAction.UserProfileTapped(sender))
    }

    companion object {
        private const val globalTag = "GroupSpaceFragment"
        /**
         * Preference key for the saved camera denial flag.
         */
        private const val cameraPermission = "CAMERA_PERMISSION_DENIED"
        /**
         * Preference key for the saved photo denial flag.
         */
        private const val photoPermission = "PHOTO_PERMISSION_DENIED"
        /**
         * 2^20 bytes per megabyte.
         */
        private const val bytesToMB = 1_048_576
    }

    /**
     * Only succeeded messages open the long-press actions.
     */
    override fun O2(
        view: View,
        position: Int,
        message: BaseMessage,
    ) {
        if (message.M() != MessageStatus.SUCCEEDED) {
            return
        }
        groupSpaceViewModel.dispatch(GroupSpaceAction.LongPressOnMessage(message))
    }

    /**
     * Details open only in group space mode. The action is dispatched with "" when the channel is
     * null, but the fragment opens only for a non-null P().
     */
    private fun onGroupDetailsIconClick(
        channel: GroupChannel?,
        view: View,
    ) {
        if (messageMode != 0) {
            return
        }
        if (!ClickDebouncer.isClickAllowed("GroupSpaceDetailsFragment")) {
            return
        }
        groupSpaceViewModel.dispatch(GroupSpaceAction.GroupChannelDetailIconTapped(channel?.P() ?: ""))
        channel?.P()?.let {
            this.view?.let { fragmentView -> z_2.c(fragmentView) }
            val fragment = SpaceDetailsFragment.newInstance(it)
            childFragmentManager.beginTransaction().apply {
                addToBackStack(fragment.fragmentTag)
                setCustomAnimations(
                    R.anim.enter_from_right,
                    0,
                )
                c(R.id.fragment_slot, fragment, fragment.fragmentTag)
            }.i()
        }
    }

    /**
     * A saved denial flag combined with no rationale for any photo permission sends the user to
     * app settings instead of prompting again. Otherwise the permissions are requested when w_2.f
     * does not hold, and the picker is selected when it does.
     */
    override fun d3() {
        sendBirdAdapter.shouldInterruptChannelHandler = false
        val photoPermissions = getPhotoPermissions()
        if (photoPermissions.isNotEmpty() &&
            prefs.getGlobalBoolean(
                photoPermission,
                false,
            )
        ) {
            for (permission in photoPermissions) {
                if (!shouldShowRequestPermissionRationale(permission)) {
                    openAppPermissionSettings()
                    return
                }
            }
        }
        if (photoPermissions.isNotEmpty() && !w_2.f(this.requireContext(), *photoPermissions)) {
            photoLauncher.launch(photoPermissions)
        } else {
            groupSpaceViewModel.dispatch(GroupSpaceAction.PhotoPickerSelected)
        }
    }

    /**
     * Only succeeded image file messages open the full-screen viewer. Other succeeded messages
     * return without reaching super, and only unsucceeded messages fall through.
     */
    override fun M2(
        view: View,
        position: Int,
        message: BaseMessage,
    ) {
        if (message.M() == MessageStatus.SUCCEEDED) {
            val messageType = j_2.b(message)
            if (messageType == h_2.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME || messageType == h_2.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER) {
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
                if (photoPermissions.isNotEmpty() && !w_2.f(requireContext(), *photoPermissions)) {
                    fullScreenPhotoLauncher.launch(photoPermissions)
                } else {
                    // The exit block keeps the viewer activity from triggering ExitSpace in
                    // onStop.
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
        super.M2(view, position, message)
    }

    override fun I2(
        statusComponent: Wh.E0_2,
        viewModel: E_2,
        channel: GroupChannel?,
    ) {
        if (channel != null) {
            (statusComponent as? GroupSpaceStatusComponent)?.bindChannel(channel)
        }
        super.I2(statusComponent, viewModel, channel)
    }

    override fun Z(
        module: Vh.d_2,
        args: Bundle,
    ) {
        super.Z(module, args)
        val theme = requireActivity().theme
        val messageListParams = module.d().k()
        messageListParams.i(false)
        messageListParams.j(true)
        val messageListColorRes = ThemeResolver.resolveResourceId(requireContext(), 2130969305, 2131100005)
        val messageListColor = resources.getColor(messageListColorRes, theme)
        messageListParams.h(n_2(messageListColor, -1, 1), n_2(messageListColor, -1, 1))
        val headerParams = module.b().a()
        headerParams.p(getHeaderComponent().headerView)
        headerParams.t(false)
        headerParams.u(true)
        val messageInputParams = module.messageInputComponent.c()
        val messageInputColorRes = ThemeResolver.resolveResourceId(requireContext(), 2130969290, 2131100004)
        val messageInputColor = resources.getColor(messageInputColorRes, theme)
        messageInputParams.r(n_2(messageInputColor, -1, 1), n_2(messageInputColor, -1, 1))
    }

    // Adds a length filter to the input once and takes over the send button click
    fun applyMessageMaxLength(
        inputComponent: G_2,
        messageMaxLength: Int,
    ) {
        val filters = inputComponent.b()?.filters ?: arrayOf<InputFilter>()
        if (filters.filterIsInstance<InputFilter.LengthFilter>().isNotEmpty()) {
            return
        }
        val newFilters = filters.copyOf(filters.size + 1)
        newFilters[newFilters.size - 1] = InputFilter.LengthFilter(messageMaxLength)
        inputComponent.b()?.setFilters(newFilters)
        val button = getSendButton()
        val sendButtonOnClickListener = button.sendButtonOnClickListener
        // Keeps the send listener that was present before wrapping, so sends without a confirmed
        // photo still go through it.
        button.setOnClickListener { onSendButtonClick(it, sendButtonOnClickListener) }
    }

    /**
     * An empty container is left as it is, including its tag.
     */
    fun clearPhotoPreview() {
        val module = getModule()
        if (module.photoPreviewContainer.childCount == 0) {
            return
        }
        module.photoPreviewContainer.setTag(R.id.messageAnimation, null)
        module.photoPreviewContainer.removeAllViews()
    }

    fun setParentMessage(parentMessage: BaseMessage?) {
        this.parentMessage = parentMessage
    }

    fun toggleMessageReaction(
        view: View,
        message: BaseMessage,
        reactionKey: String,
    ) {
        W().F0(view, message, reactionKey) { e ->
            onReactionToggleResult(view, reactionKey, e)
        }
    }

    /**
     * Ignored when B() is false. A failure shows a message chosen by the current selection.
     * Success dispatches the opposite of the current selection.
     */
    private fun onReactionToggleResult(
        view: View,
        reactionKey: String,
        e: SendbirdException?,
    ) {
        if (!B()) {
            return
        }
        if (e != null) {
            E(if (view.isSelected) 2131953031 else 2131953024)
        } else {
            groupSpaceViewModel.dispatch(GroupSpaceAction.ToggleMessageReaction(!view.isSelected, reactionKey))
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is GroupSpaceCommand.LaunchPhotoPicker -> {
                if (!ClickDebouncer.isClickAllowed("CommunitiesGroupSpacePhotoPickerDialogFragment")) {
                    return
                }
                GroupSpacePhotoPickerDialog.showIn(
                    childFragmentManager,
                )
            }

            is GroupSpaceCommand.AddEmojiReaction -> {
                val emojiKey =
                    if (command.emoji.c() == 0) {
                        command.emoji.a()
                    } else {
                        command.emoji.b()
                    }
                W().M()?.q(
                    command.message,
                    emojiKey,
                ) { _, e ->
                    if (e != null) {
                        E(2131953024)
                    }
                }
            }

            is GroupSpaceCommand.LaunchCamera -> launchCamera(command.imagePath)

            is GroupSpaceCommand.CheckCameraPermissions -> {
                val cameraPermissions = w_2.a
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
                if (cameraPermissions.isNotEmpty() && !w_2.f(requireContext(), *cameraPermissions)) {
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
                ReactedUserListDialogFragment.show(childFragmentManager)
            }

            is GroupSpaceCommand.LaunchUserDetails -> {
                val fragment = UserDetailsFragment.newInstance(command.user)
                childFragmentManager.beginTransaction().apply {
                    addToBackStack("CommunitiesUserDetailsFragment")
                    setCustomAnimations(
                        R.anim.enter_from_right,
                        0,
                    )
                    c(R.id.fragment_slot, fragment, "CommunitiesUserDetailsFragment")
                }.i()
            }

            is GroupSpaceCommand.ReportMessage -> {
                if (!ClickDebouncer.isClickAllowed("MessageModerationDialogFragment")) {
                    return
                }
                // Reports need a current user, and a missing sender becomes "".
                sendBirdAdapter.currentUser?.let { currentUser ->

                    val messageSender = command.message.L()
                    val messageItem =
                        ModeratedMessageIdentifier(

                            messageId = command.message.z(),
                            channelUrl = W().channelUrl,
                            senderId = (messageSender?.g() ?: ""),
                            reporterId = currentUser.g(),
                        )
                    val senderUserId = messageSender?.e() ?: ""

                    MessageModerationDialogFragment.show(senderUserId, messageItem, childFragmentManager, command.message)
                }
            }

            is GroupSpaceCommand.CloseReactedUserDialog -> ReactedUserListDialogFragment.dismiss(childFragmentManager)
            is GroupSpaceCommand.CloseGroupSpace ->
                C()
            is GroupSpaceCommand.ShowMessageReportIntroDialog -> {
                val activity = requireActivity()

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

                // The intro dialog can only be closed through its button.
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

    override fun handleState(state: MviState) {
        state as GroupSpaceState

        val messageInput = getMessageInputView()

        if (state.confirmedSelectedPhoto != null) {
            sendBirdAdapter.shouldInterruptChannelHandler = true
            showPhotoPreview(requireContext(), groupSpaceViewModel, state.confirmedSelectedPhoto!!)
            messageInput.J(true)
            messageInput.setSendButtonVisibility(View.VISIBLE)
        } else {
            clearPhotoPreview()
            messageInput.J(false)
            if (messageInput.inputText.isNullOrEmpty()) {
                messageInput.setSendButtonVisibility(View.GONE)
            }
        }

        // Collect the active indicators while a group space flow is available
        val groupSpaceFlow = groupSpaceViewModel.viewState.value.groupSpaceFlow
        // Each state cancels the previous collector before launching a new one, so at most one
        // collector updates the header.
        if (groupSpaceFlow != null) {
            activeIndicatorsJob?.cancel()
            activeIndicatorsJob =
                lifecycleScope.launch {
                    groupSpaceFlow.collect { groupObject ->
                        currentCoroutineContext().ensureActive()
                        // This reads the state captured when the collector was launched, so a ban
                        // arriving later takes effect through the next relaunch.
                        if (state.userBanned != true) {
                            getHeaderComponent().let {
                                it.setActiveMembers(groupObject.activeMembers, groupObject.activeMemberCount)
                                it.setMemberCount(groupObject.memberCount)
                                it.setActiveIndicatorVisible(!groupObject.hideActiveIndicator)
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
            V().d().m()?.visibility = View.GONE
            V().messageInputComponent.d()?.visibility = View.GONE
            getHeaderComponent().showBannedState()
        } else {
            val groupChannel = W().M()
            V().d().m()?.visibility = View.VISIBLE

            // The input is made visible again only for an UNMUTED channel. In any other case it
            // keeps its current visibility.
            if (groupChannel?.d1() == Kh.b_2.UNMUTED) {
                V().messageInputComponent.d()?.visibility = View.VISIBLE
            }
            getStatusComponent().setStatus(GroupSpaceStatus.NONE)
            getHeaderComponent().showDefaultState()
        }

        val messageInputView = V().messageInputComponent
        applyMessageMaxLength(messageInputView, state.messageMaxLength)
    }

    fun showPhotoPreview(
        context: Context,
        viewModel: GroupSpaceViewModel,
        photoPreview: CommunitiesPhotoPreview,
    ) {
        val module = getModule()
        val photoPreviewTag = module.photoPreviewContainer.getTag(R.id.messageAnimation)
        val uri = photoPreview.uri
        // The preview for this uri is already shown
        if (photoPreviewTag != null && uri == photoPreviewTag) {
            return
        }
        val binding =
            DataBindingUtil.inflate<GroupSpaceBinding2>(
                LayoutInflater.from(context),
                R.layout.group_space_fragment,
                (module.photoPreviewContainer),
                false,
            )
        binding.groupSpaceViewModel = viewModel

        module.photoPreviewContainer.setTag(R.id.messageAnimation, uri)

        val previewWidth = context.resources.getDimensionPixelSize(R.dimen.chat_cell_photo_preview_max_dimension)
        val previewHeight =
            context.resources
                .getDimensionPixelSize(2131165322)
        com.squareup.picasso.Picasso
            .h()
            .k(uri)
            .s(previewWidth, previewHeight)
            .a()
            .k(binding.smallImagePreview)

        module.photoPreviewContainer.addView(binding.root)
    }

    /**
     * Disabled before super.onPause so back is never intercepted while the page is paused.
     */
    override fun onPause() {
        backPressedCallback.setEnabled(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.setEnabled(true)
        groupSpaceViewModel.dispatch(GroupSpaceAction.Resume)
    }

    /**
     * Picks the message mode from whether a parent message was set through setParentMessage before
     * this fragment was added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as? BaseSwipeActivity)?.fullScreen(false)
        // Thread mode when opened for a parent message, group space mode otherwise
        groupSpaceViewModel.setMessageMode(if (pendingEntryMessage != null) 1 else 0)
    }

    /**
     * EnterSpace is skipped while the exit block is set, as it is after the camera, the settings
     * screen or the full-screen photo was launched from here.
     */
    override fun onStart() {
        if (!isBlockExitSpace()) {
            val channelUrl = channelUrl
            groupSpaceViewModel.dispatch(GroupSpaceAction.EnterSpace(channelUrl))
        }

        super.onStart()
    }

    /**
     * Mirrors onStart: ExitSpace and the active-indicator cancel are skipped while the exit block
     * is set.
     */
    override fun onStop() {
        if (!isBlockExitSpace()) {
            groupSpaceViewModel.dispatch(GroupSpaceAction.ExitSpace)
            activeIndicatorsJob?.cancel()
            activeIndicatorsJob = null
        }
        super.onStop()
    }
}
