/*
 * Base for group-space chat screens on the Sendbird UIKit channel fragment. createModule assembles
 * a PhotoPreviewLayout with custom header, message list, status and input components, and
 * createViewModel builds a SendBirdGroupSpaceViewModel keyed by channel URL; the typed getters
 * cast those parts back, so they depend on both having run. Once the module is ready, the input is
 * hidden while the user is muted. In message mode 1, onStart loads threaded messages for the
 * pending entry message, and onStop disposes them, unless blockExitSpace skips both for one
 * stop/start cycle.
 */
package com.aa.swipe.communities.ui.space

import com.sendbird.android.channel.MutedState
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.modules.components.ChannelHeaderComponent
import com.sendbird.uikit.vm.ChannelViewModel
import android.os.Bundle
import android.view.View
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReplyType
import com.sendbird.uikit.model.configurations.ChannelConfig
import com.aa.swipe.R
import com.aa.swipe.communities.repositories.ChatMessageRepository2
import com.aa.swipe.communities.repositories.MentionSuggestionProvider
import com.aa.swipe.communities.repositories.MessageStatusRepository
import com.aa.swipe.communities.repositories.ReportUserRepository
import com.aa.swipe.mvi.view.MviView
import com.aa.swipe.mvi.view.ViewRegistry
import com.aa.swipe.mvi.vm.MviViewModel
import uikit.facade.UIKitFacade
import com.sendbird.android.params.MessagePayloadFilter
import java.text.NumberFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sendbird.uikit.widgets.HeaderView
import com.sendbird.uikit.widgets.MessageInputView
import com.sendbird.uikit.model.ReadyStatus

abstract class BaseGroupSpaceFragment : HiltBottomSheetBase(), MviView {

    /**
     * These fields must be assigned before createModule and createViewModel run, since both read
     * them; an unset one throws UninitializedPropertyAccessException.
     */
    lateinit var sendBirdAdapter: UIKitFacade

    lateinit var numberFormat: NumberFormat

    lateinit var messageRepository: MessageStatusRepository

    lateinit var mentionSearchRepository: MentionSuggestionProvider

    lateinit var sendBirdReportUserRepository: ReportUserRepository

    lateinit var threadedMessageRepository: ChatMessageRepository2

    abstract fun getPendingEntryMessage(): BaseMessage?

    abstract fun getInitialItems(): List<MviViewModel<*>>

    fun getMessageInputView() = getModule().getMessageInputComponent().getRootView() as MessageInputView

    /**
     * Null arguments give 0, and Bundle.getInt also returns 0 for a missing key; mode 1 enables
     * threaded loading in onStart.
     */
    fun getMessageMode() = arguments?.getInt("GROUP_SPACE_MESSAGE_MODE_KEY") ?: 0
    fun getSendButton() = getMessageInputView().sendButton as GroupSpaceSendButton

    fun getHeaderComponent() = getBaseModule().getHeaderComponent() as SpaceChannelHeader
    fun getMessageListComponent() = getBaseModule().getMessageListComponent() as MessageScrollFragment
    fun getMentionEditText() = getBaseModule().getMessageInputComponent().getEditTextView() as CommunitiesMentionEditText
    fun getTitleTextView2() = (getBaseModule().getHeaderComponent().getRootView() as HeaderView).titleTextView
    fun getStatusComponent() = getBaseModule().getStatusComponent() as GroupSpaceView

    /**
     * These casts hold only while createModule and createViewModel return these exact types;
     * anything else throws ClassCastException.
     */
    fun getModule() = getBaseModule() as PhotoPreviewLayout
    fun getGroupSpaceViewModel() = getBaseViewModel() as SendBirdGroupSpaceViewModel
    /**
     * When true, the next onStop keeps threaded messages and the next onStart skips reloading
     * them; onStart then resets it.
     */
    private var blockExitSpace = false
    fun isBlockExitSpace() = blockExitSpace
    fun setBlockExitSpace(blockExitSpace: Boolean) { this.blockExitSpace = blockExitSpace }

    override fun bindHeaderComponent(
        headerComponent: ChannelHeaderComponent,
        viewModel: ChannelViewModel,
        channel: GroupChannel?
    ) {
        super.bindHeaderComponent(headerComponent, viewModel, channel)

        // The cast needs the SpaceChannelHeader installed in createModule.
        val header = getHeaderComponent()
        headerComponent.apply {
            setOnLeftButtonClickListener {
                // Back is forwarded only while isFragmentAlive reports true and an activity is
                // attached.
                if (this@BaseGroupSpaceFragment.isFragmentAlive())
                    this@BaseGroupSpaceFragment.activity?.onBackPressed()
            }
        }
        viewModel.getTypingMembers().observe(viewLifecycleOwner){
            // A null list becomes empty and null members are dropped, so the header always gets a
            // non-null list.
            header.setMembers(it?.filterNotNull() ?: emptyList())
        }
    }

    override fun createModule(args: Bundle): ChannelModule {
        val mode = getMessageMode()
        val context = requireContext()
        return PhotoPreviewLayout(
            context,
            ChannelModule.Params(context, R.style.GroupSpace_Component)
        ).apply {
            setStatusComponent(GroupSpaceView())
            // The header and the message list receive the same mode value.
            setHeaderComponent(SpaceChannelHeader(requireContext(), numberFormat, mode,sendBirdReportUserRepository))
            setMessageListComponent(MessageScrollFragment(mode))
            setInputComponent(SpaceMutedInputBanner())
        }

    }

    override fun createViewModel(): ChannelViewModel {
        val params: MessageListParams = MessageListParams().apply {
            this.reverse = true
            // ReplyType.NONE keeps reply messages out of the loaded list.
            this.replyType = ReplyType.NONE
            // Reactions are requested only when ChannelConfig enables them.
            this.messagePayloadFilter= MessagePayloadFilter(true, ChannelConfig.isReactionEnabled(), false, true)
        }

        // The factory runs only when this fragment has no view model stored under channelUrl;
        // otherwise the existing instance, with its original params and mode, is returned.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SendBirdGroupSpaceViewModel(
                    channelUrl,
                    params,
                    getMessageMode(),
                    sendBirdReportUserRepository,
                    threadedMessageRepository,
                    messageRepository,
                    mentionSearchRepository,
                    sendBirdAdapter
                ).apply {
                    onClearedIfThreaded()
                } as T
            }
        }).get(channelUrl, SendBirdGroupSpaceViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the subclass's view models once the view exists; the lazy viewRegistry is created
        // on this first use.
        viewRegistry.bind(getInitialItems())
    }

    override fun onModuleCreated(
        status: ReadyStatus,
        module: ChannelModule,
        viewModel: ChannelViewModel,
    ) {
        super.onModuleCreated(status, module, viewModel)

        // Re-evaluates muting on each channel update; the observer expects a non-null channel.
        viewModel.getChannelUpdated().observe(viewLifecycleOwner) { groupChannel ->
            updateMutedVisibility(groupChannel!!)
        }
        // Also applies the state of the channel already loaded, if any, so the input is correct
        // before any update arrives.
        viewModel.getChannel()?.let { updateMutedVisibility(it) }
    }

    fun updateMutedVisibility(channel: GroupChannel) {
        // Only MUTED hides the input; any other muted state shows it again, so unmuting restores
        // it.
        val shouldHide = channel.myMutedState == MutedState.MUTED
        getModule().getMessageInputComponent().getRootView()?.visibility = if (shouldHide) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // With blockExitSpace false and mode 1, a non-null pending entry message triggers
        // loadThreadedMessages; mode 0 or a null message loads nothing.
        if(!blockExitSpace && getMessageMode() == 1){
            getPendingEntryMessage()?.let{
                getGroupSpaceViewModel().loadThreadedMessages(it)
            }
        }
        // Reset on every start, so a block covers only the cycle it was set for.
        blockExitSpace= false
    }

    override fun onStop() {
        // Disposal happens in every mode, not only mode 1, unless blocked.
        if(!blockExitSpace){
            getGroupSpaceViewModel().disposeThreadedMessages()
        }
        super.onStop()
    }

    /**
     * Uses this fragment in both roles it takes.
     */
    private val viewRegistry: ViewRegistry by lazy { ViewRegistry(this, this) }
}
