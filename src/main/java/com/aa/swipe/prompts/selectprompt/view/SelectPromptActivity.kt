/*
 * Shows a list of prompts for the user to pick from, then opens either a write-answer or a
 * record-answer screen for the picked prompt. onCreate reads the prompt being edited and the ids
 * to filter from its intent and asks the view model to load prompts. Loaded states fill the
 * adapter and error states show a dialog. Commands go through handleCommand, which drops any
 * command that comes within 500 ms of the last one it accepted. Before the child screen starts,
 * the view model's userPrompt gets the chosen id and title, and a successful child result closes
 * this screen with RESULT_OK.
 */
package com.aa.swipe.prompts.selectprompt.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aa.swipe.R
import com.elvodex.databinding.SelectPromptBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.prompts.selectprompt.adapter.SelectPromptAdapter
import com.aa.swipe.prompts.selectprompt.model.SelectPromptCommand
import com.aa.swipe.prompts.selectprompt.model.SelectPromptState
import com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import com.aa.swipe.prompts.voice.record_prompt_answer.view.RecordPromptAnswerActivity
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.aa.swipe.prompts.written.write_prompt_answer.view.WritePromptAnswerActivity
import app.mvi.lazy.TaggedViewModelLazy
import java.util.ArrayList

class SelectPromptActivity : SelectPromptActivityBase() {
    override val TAG: String = SelectPromptActivity::class.java.simpleName
    /**
     * Time of the last accepted command in elapsedRealtime milliseconds; starting at 0 lets the
     * first command pass once the device has been up more than 500 ms.
     */
    private var lastClickedTime: Long = 0

    companion object {
        const val EDIT_USER_WRITTEN_PROMPT_EXTRA = "EDIT_USER_WRITTEN_PROMPT_EXTRA"
        const val EDIT_USER_VOICE_PROMPT_EXTRA = "EDIT_USER_VOICE_PROMPT_EXTRA"
        const val PROMPT_IDS_TO_FILTER_EXTRA = "PROMPT_IDS_TO_FILTER"

        const val SELECT_PROMPT_ANSWER_REQUEST_CODE = 1436

        /**
         * A null promptIds puts a null list in the intent, and onCreate then reads a null filter.
         */
        fun createVoicePromptIntent(context: Context, voicePrompt: VoicePrompt, promptIds : ArrayList<Int>?): Intent {
            return Intent(context, SelectPromptActivity::class.java).apply {
                putExtra(EDIT_USER_VOICE_PROMPT_EXTRA, voicePrompt)
                putIntegerArrayListExtra(PROMPT_IDS_TO_FILTER_EXTRA, promptIds)
            }
        }

        fun createWrittenPromptIntent(context: Context, writtenPrompt: EditUserPrompt, promptIds : ArrayList<Int>?): Intent {
            return Intent(context, SelectPromptActivity::class.java).apply {
                putExtra(EDIT_USER_WRITTEN_PROMPT_EXTRA, writtenPrompt)
                putIntegerArrayListExtra(PROMPT_IDS_TO_FILTER_EXTRA, promptIds)
            }
        }
    }

    private val selectPromptViewModel by TaggedViewModelLazy(TAG, viewModels<SelectPromptViewModel>())

    private val selectPromptsAdapter by lazy {
        SelectPromptAdapter(selectPromptViewModel)
    }

    /**
     * Reading this the first time calls setContentView, so the first access in onCreate is what
     * inflates the layout.
     */
    private val binding: SelectPromptBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_select_prompt)
    }

    /**
     * The item animator is cast to SimpleItemAnimator and forced non-null, so this throws if the
     * recycler's animator is null or of another type; change animations are turned off before the
     * adapter is attached.
     */
    private fun setupRecyclerView() {
        (binding.selectPromptRecyclerView.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        binding.selectPromptRecyclerView.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(binding.selectPromptRecyclerView.context, DividerItemDecoration.VERTICAL)
        binding.selectPromptRecyclerView.addItemDecoration(dividerItemDecoration)
        binding.selectPromptRecyclerView.adapter = selectPromptsAdapter
    }


    override fun handleCommand(command: MviCommand) {
//        preventing double click
        if (SystemClock.elapsedRealtime() - lastClickedTime < 500) {
            return
        }
        // The time is recorded only for accepted commands. With taps at t, t+300 and t+600, the
        // second is dropped and the third passes, because 600 ms have gone by since t.
        lastClickedTime = SystemClock.elapsedRealtime()

        when (command) {
            is SelectPromptCommand.CloseCommand -> {
                // Canceled tells the caller that no prompt was chosen.
                setResult(RESULT_CANCELED)
                finish()
            }

            is SelectPromptCommand.GoToWritePromptCommand -> {
                // The old id is read before it is overwritten, so the write screen gets both the
                // previous prompt id and the newly chosen one.
                val lastEditUserWrittenPromptId = selectPromptViewModel.userPrompt?.editUserPromptId
                selectPromptViewModel.userPrompt?.editUserPromptId = command.prompt.id
                selectPromptViewModel.userPrompt?.promptTitle = command.prompt.title
                // A null userPrompt launches nothing; the cast holds only when the view model was
                // loaded from the written-prompt extra.
                selectPromptViewModel.userPrompt?.let { writtenPrompt ->
                    val intent =
                        WritePromptAnswerActivity.createIntent(this, writtenPrompt as EditUserPrompt, lastEditUserWrittenPromptId, true)

                    // 1437 marks the written path for onActivityResult.
                    startActivityForResult(intent, 1437)
                }

            }

            is SelectPromptCommand.GoToVoiceRecordCommand -> {
                // Unlike the written path, the previous id is not kept here.
                selectPromptViewModel.userPrompt?.editUserPromptId = command.prompt.id
                selectPromptViewModel.userPrompt?.promptTitle = command.prompt.title
                // The cast holds only when the view model was loaded from the voice-prompt extra.
                selectPromptViewModel.userPrompt?.let { voicePrompt ->
                    val intent =
                        RecordPromptAnswerActivity.createIntent(this,
                            voicePrompt as VoicePrompt, true)
                    // 1438 marks the voice path for onActivityResult.
                    startActivityForResult(intent, 1438)
                }

            }
        }

    }

    /**
     * Only loaded and error states are acted on here; any other state passes through the when with
     * no effect.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is SelectPromptState.SelectPromptLoaded -> {
                selectPromptsAdapter.submitList(state.promptsItems)
            }

            is SelectPromptState.SelectPromptError -> {
                // The OK button has a null listener, so tapping it only dismisses the dialog and
                // the screen stays open.
                val builder = AlertDialog.Builder(this)
                builder
                    .setMessage(getString(R.string.error_loading_prompts_message))
                    .setTitle(R.string.error_loading_prompts_title)

                builder.setPositiveButton(R.string.okay, null)
                val alertDialog: AlertDialog = builder.create()
                alertDialog.show()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a success from one of the two child screens closes this screen, which passes the
        // success back to its own caller.
        if(resultCode == RESULT_OK && (requestCode == 1437
                        || requestCode == 1438)) {


            super.onActivityResult(requestCode, resultCode, data)

            setResult(RESULT_OK)
            finish()

        } else {
            // Any other result only sets Canceled and keeps the screen open, so the user can pick
            // another prompt.
            setResult(RESULT_CANCELED)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This first binding access inflates the layout; the lifecycle owner lets bound values
        // update while the screen is active.
        binding.lifecycleOwner = this
        binding.viewModel = selectPromptViewModel

        // This is null when the intent was built with no ids.
        val promptIdsToFilter = intent.getIntegerArrayListExtra(PROMPT_IDS_TO_FILTER_EXTRA)

        // Both extras are checked, but each factory method sets only one of them, so one load
        // runs; the true and false flags tell the written path from the voice path.
        intent.getParcelableExtra<EditUserPrompt>(EDIT_USER_WRITTEN_PROMPT_EXTRA)?.let { editUserMultipleChoicesPrompt ->
            selectPromptViewModel.loadSelectPrompts(editUserMultipleChoicesPrompt, promptIdsToFilter, true,
                getString(R.string.filtered_multiple_choice_prompts_title))
        }


        intent.getParcelableExtra<VoicePrompt>(EDIT_USER_VOICE_PROMPT_EXTRA)?.let { editUserVoicePrompt ->
            selectPromptViewModel.loadSelectPrompts(editUserVoicePrompt, promptIdsToFilter, false, getString(R.string.filtered_voice_prompts_title))
        }

        // The first access here creates the adapter, after the load has been requested.
        setupRecyclerView()
    }

    override fun onRegisterViewModels(): List<SelectPromptViewModel> {
        return listOf(selectPromptViewModel)
    }

}
