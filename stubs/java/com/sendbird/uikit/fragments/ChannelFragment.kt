// Stand-in for the Sendbird UIKit channel screen (com.sendbird.uikit.fragments.ChannelFragment, not served): shows a
// ChannelModule (header, messages, status, input) for the channel in its arguments, bound to a ChannelViewModel:
// the view model's messages fill the list, the send button sends the input's text (a blank one is not sent).
package com.sendbird.uikit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.vm.ChannelViewModel

open class ChannelFragment : Fragment() {
    private lateinit var module: ChannelModule
    private lateinit var viewModel: ChannelViewModel

    val channelUrl: String get() = requireArguments().getString(UIKitFragmentFactory.KEY_CHANNEL_URL).orEmpty()

    fun getModule(): ChannelModule = module

    fun getViewModel(): ChannelViewModel = viewModel

    protected open fun onCreateModule(args: Bundle): ChannelModule = ChannelModule(requireContext())

    protected open fun onCreateViewModel(): ChannelViewModel =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ChannelViewModel(channelUrl, null) as T
        })[channelUrl, ChannelViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        module = onCreateModule(arguments ?: Bundle())
        viewModel = onCreateViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        module.onCreateView(requireContext(), inflater, arguments)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = module.getMessageInputComponent()
        input.setOnInputRightButtonClickListener {
            val editText = input.getEditTextView()
            val text = editText?.text?.toString()?.trim().orEmpty()
            if (text.isEmpty()) return@setOnInputRightButtonClickListener
            viewModel.sendUserMessage(UserMessageCreateParams(text))
            editText?.setText("")
        }
        viewModel.getStatusFrame().observe(viewLifecycleOwner) { module.getStatusComponent().notifyStatusChanged(it) }
        viewModel.getMessageList().observeData(viewLifecycleOwner) { snapshot ->
            val channel = viewModel.getChannel() ?: return@observeData
            module.getHeaderComponent().notifyChannelChanged(channel)
            input.notifyChannelChanged(channel)
            module.getMessageListComponent().notifyDataSetChanged(snapshot.messages, channel)
        }
    }
}
