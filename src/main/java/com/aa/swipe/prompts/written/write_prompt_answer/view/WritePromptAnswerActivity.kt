/*
 * Screen where the user types an answer to a prompt. onCreate binds the layout to the view model,
 * focuses the text field and, if an EditUserPrompt extra is present, passes it to the view model
 * together with the from-select flag and the attribute to replace. A text watcher turns Done on
 * only while the trimmed text is non-empty. Commands from the view model close the screen with a
 * cancelled or OK result, and an Error state shows a dialog.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.aa.swipe.R
import com.elvodex.databinding.WritePromptAnswerBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.aa.swipe.prompts.written.write_prompt_answer.model.WritePromptAnswerState
import com.aa.swipe.prompts.written.write_prompt_answer.model.WritePromptCommand
import com.aa.swipe.prompts.written.write_prompt_answer.viewmodel.WritePromptAnswerViewModel
import app.mvi.lazy.TaggedViewModelLazy

class WritePromptAnswerActivity : WritePromptAnswerActivityBase() {

    override val TAG = "WritePromptAnswerActivity"
    /**
     * The view model is scoped to this activity's ViewModelStore and default factory, so it is
     * kept across configuration changes.
     */
    private val writePromptAnswerViewModel: WritePromptAnswerViewModel by TaggedViewModelLazy(
        TAG,
        ViewModelLazy(
            WritePromptAnswerViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        )
    )

    /**
     * The layout is inflated and set the first time binding is read, which happens at the start of
     * onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<WritePromptAnswerBinding>(
            this,
            R.layout.write_prompt_answer
        )
    }

    companion object {
        const val EDIT_USER_PROMPT_EXTRA = "EDIT_USER_PROMPT_EXTRA"
        const val FROM_SELECT_PROMPT = "FROM_SELECT_PROMPT"
        const val EDIT_USER_EXISTING_ATTRIBUTE_TO_REPLACE = "EDIT_USER_EXISTING_ATTRIBUTE_TO_REPLACE"
        /**
         * When existingAttributeTypeToReplace is null, onCreate reads it back as -1 through
         * getIntExtra's default.
         */
        fun createIntent(context: Context, prompt: EditUserPrompt, existingAttributeTypeToReplace: Int? = null, fromSelectPrompt: Boolean = false): Intent {
            val intent = Intent(context, WritePromptAnswerActivity::class.java)
            intent.putExtra(EDIT_USER_PROMPT_EXTRA, prompt)
            intent.putExtra(FROM_SELECT_PROMPT, fromSelectPrompt)
            intent.putExtra(EDIT_USER_EXISTING_ATTRIBUTE_TO_REPLACE, existingAttributeTypeToReplace)
            return intent
        }

        const val WRITE_PROMPT_ANSWER_REQUEST_CODE = 1437
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        // Example: "   " trims to length 0 and disables Done, while " hi " trims to "hi" and
        // enables it.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s?.trim()?.isNullOrEmpty() == true || (s?.trim()?.length ?: 0) <= 0) {
                writePromptAnswerViewModel.setDoneEnabled(false)
            } else {
                writePromptAnswerViewModel.setDoneEnabled(true)
            }
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root view's window token, so it works whichever child currently holds focus.
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Both branches hide the keyboard before finishing. The result code tells the caller whether
     * the answer was saved (RESULT_OK) or the user backed out (RESULT_CANCELED).
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is WritePromptCommand.BackCommand -> {
                hideKeyboard()
                setResult(RESULT_CANCELED)
                finish()
            }
            is WritePromptCommand.ReturnToEditProfile -> {
                hideKeyboard()
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun handleState(state: MviState) {
        when (state) {
            is WritePromptAnswerState.Error -> {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(getString(R.string.dialog_error_title))
                    .setTitle(R.string.generic_error)
                builder.setPositiveButton(R.string.got_it_emoji, null)
                val show = builder.create()
                show.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.setViewModel(writePromptAnswerViewModel)
        binding.writePromptsAnswerEt.requestFocus()
        // The watcher is attached before the prompt is loaded, so any text placed in the field
        // afterwards also updates the Done state.
        binding.writePromptsAnswerEt.addTextChangedListener(textWatcher)
        // Without the prompt extra nothing is loaded, and the screen stays with an empty field.
        intent.getParcelableExtra<EditUserPrompt>(EDIT_USER_PROMPT_EXTRA)?.let {
            writePromptAnswerViewModel.loadPrompt(
                it,
                intent.getBooleanExtra(FROM_SELECT_PROMPT, false),
                intent.getIntExtra(EDIT_USER_EXISTING_ATTRIBUTE_TO_REPLACE, -1)
            )
        }
    }

    /**
     * Returns the single view model of this screen to the base class, which handles its commands
     * and states through handleCommand and handleState.
     */
    override fun onRegisterViewModels(): List<WritePromptAnswerViewModel> {
        return listOf(writePromptAnswerViewModel)
    }
}
