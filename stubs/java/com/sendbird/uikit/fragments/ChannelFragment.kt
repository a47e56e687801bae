// Stand-in for the Sendbird UIKit channel screen (com.sendbird.uikit.fragments.ChannelFragment, not served): shows a
// ChannelModule (header, messages, status, input) for the channel in its arguments, bound to a ChannelViewModel:
// the view model's messages fill the list, the send button sends the input's text (a blank one is not sent), the
// add button goes to the photo choice (takePhoto).
// Subclasses make the module and view model, configure the module's params, bind each component, hear taps and
// long presses on messages and may change a message's params before it is sent.
package com.sendbird.uikit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.modules.components.ChannelHeaderComponent
import com.sendbird.uikit.modules.components.ChannelStatusComponent
import com.sendbird.uikit.modules.components.MessageInputComponent
import com.sendbird.uikit.modules.components.MessageListComponent
import com.sendbird.uikit.vm.ChannelViewModel

open class ChannelFragment : Fragment() {
    private lateinit var module: ChannelModule
    private lateinit var viewModel: ChannelViewModel

    val channelUrl: String get() = requireArguments().getString(UIKitFragmentFactory.KEY_CHANNEL_URL).orEmpty()

    fun getBaseModule(): ChannelModule = module

    fun getBaseViewModel(): ChannelViewModel = viewModel

    protected open fun createModule(args: Bundle): ChannelModule = ChannelModule(requireContext())

    protected open fun createViewModel(): ChannelViewModel =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ChannelViewModel(channelUrl, null) as T
        })[channelUrl, ChannelViewModel::class.java]

    /** Sets the module's params (look) before its views are made. */
    protected open fun onConfigureParams(module: ChannelModule, args: Bundle) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle()
        module = createModule(args)
        onConfigureParams(module, args)
        viewModel = createViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        module.onCreateView(requireContext(), inflater, arguments)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // As the UIKit does, the components are bound once the channel is loaded (the view may be gone by then).
        viewModel.authenticate { channel ->
            if (getView() !== view) return@authenticate
            bindHeaderComponent(module.getHeaderComponent(), viewModel, channel)
            bindMessageListComponent(module.getMessageListComponent(), viewModel, channel)
            bindMessageInputComponent(module.getMessageInputComponent(), viewModel, channel)
            bindStatusComponent(module.getStatusComponent(), viewModel, channel)
            onModuleCreated(if (channel == null) ReadyStatus.ERROR else ReadyStatus.READY, module, viewModel)
        }
    }

    /** The module's components are bound and the view model is ready. */
    protected open fun onModuleCreated(status: ReadyStatus, module: ChannelModule, viewModel: ChannelViewModel) {}

    protected open fun bindHeaderComponent(headerComponent: ChannelHeaderComponent, viewModel: ChannelViewModel, channel: GroupChannel?) {
        headerComponent.setOnLeftButtonClickListener { if (isFragmentAlive()) requireActivity().onBackPressedDispatcher.onBackPressed() }
        viewModel.getMessageList().observeData(viewLifecycleOwner) { viewModel.getChannel()?.let(headerComponent::notifyChannelChanged) }
    }

    protected open fun bindMessageListComponent(messageListComponent: MessageListComponent, viewModel: ChannelViewModel, channel: GroupChannel?) {
        messageListComponent.setOnMessageClickListener { view, position, message -> onMessageClicked(view, position, message) }
        messageListComponent.setOnMessageLongClickListener { view, position, message -> onMessageLongClicked(view, position, message) }
        viewModel.getMessageList().observeData(viewLifecycleOwner) { snapshot ->
            val current = viewModel.getChannel() ?: return@observeData
            messageListComponent.notifyDataSetChanged(snapshot.messages, current)
        }
    }

    protected open fun bindMessageInputComponent(inputComponent: MessageInputComponent, viewModel: ChannelViewModel, channel: GroupChannel?) {
        inputComponent.setOnInputLeftButtonClickListener { if (isFragmentAlive()) showMediaSelectDialog() }
        inputComponent.setOnInputRightButtonClickListener {
            val editText = inputComponent.getEditTextView()
            val text = editText?.text?.toString()?.trim().orEmpty()
            if (text.isEmpty()) return@setOnInputRightButtonClickListener
            val params = UserMessageCreateParams(text)
            onBeforeSendUserMessage(params)
            viewModel.sendUserMessage(params)
            editText?.setText("")
        }
        viewModel.getMessageList().observeData(viewLifecycleOwner) { viewModel.getChannel()?.let(inputComponent::notifyChannelChanged) }
        viewModel.getMentionSearchResults().observe(viewLifecycleOwner) { inputComponent.notifySuggestedMentionDataChanged(it) }
    }

    protected open fun bindStatusComponent(statusComponent: ChannelStatusComponent, viewModel: ChannelViewModel, channel: GroupChannel?) {
        viewModel.getStatusFrame().observe(viewLifecycleOwner) { statusComponent.notifyStatusChanged(it) }
    }

    /** A user message is about to be sent with [params]. */
    protected open fun onBeforeSendUserMessage(params: UserMessageCreateParams) {}

    /** A file message is about to be sent with [params]. */
    protected open fun onBeforeSendFileMessage(params: FileMessageCreateParams) {}

    protected open fun onMessageClicked(view: View, position: Int, message: BaseMessage) {}

    protected open fun onMessageLongClicked(view: View, position: Int, message: BaseMessage) {}

    /** Sends the file at [uri] (a photo the member picked) as a file message. */
    protected open fun sendFileMessage(uri: android.net.Uri) {
        val context = requireContext()
        val resolver = context.contentResolver
        var name = uri.lastPathSegment ?: "file"
        resolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
        }
        val file = java.io.File(context.cacheDir, name)
        resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        val mimeType = resolver.getType(uri) ?: "application/octet-stream"
        val params = FileMessageCreateParams(file).apply {
            fileName = name
            this.mimeType = mimeType
            fileSize = file.length().toInt()
        }
        onBeforeSendFileMessage(params)
        viewModel.sendFileMessage(params, com.sendbird.uikit.model.FileInfo(file.path, file.length().toInt(), mimeType, name, uri, 0, 0, null))
    }

    /** The add button's menu of what to attach; this stand-in offers the device's photos only, so it goes to [takePhoto]. */
    protected open fun showMediaSelectDialog() {
        takePhoto()
    }

    /** The member chose to send a photo from the device. */
    protected open fun takePhoto() {}

    fun isFragmentAlive(): Boolean = isAdded && !isRemoving && !isDetached && activity?.isFinishing == false

    /** Closes the screen. */
    fun shouldActivityFinish() {
        activity?.finish()
    }

    fun toastError(messageRes: Int) {
        if (isFragmentAlive()) Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }
}
