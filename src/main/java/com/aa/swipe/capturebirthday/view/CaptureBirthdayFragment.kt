/*
 * This fragment shows eight date boxes in month-day-year or day-month-year order, chosen by
 * locale, and sends each box's text to the capture-birthday view model. Each box has a key
 * listener that handles backspace and Enter, and a text watcher that validates the text, clears
 * rejected input and moves focus forward. After every edit it dispatches BirthdayFilled or
 * BirthdayEmpty. handleState turns the view model's states into a toast or a dialog, and on
 * Success asks the activity-scoped create-user view model for the next step. setupDateFields reads
 * binding, so it can only run after onCreateView has assigned it.
 */
package com.aa.swipe.capturebirthday.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import birthday.DateField
import com.aa.swipe.R
import com.aa.swipe.capturebirthday.model.CaptureBirthdayAction
import com.aa.swipe.capturebirthday.model.CaptureBirthdayState
import com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.CaptureBirthdayBinding
import com.aa.swipe.core.BaseScreen
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class CaptureBirthdayFragment : BaseScreen() {
    /**
     * Assigned in onCreateView. Any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CaptureBirthdayBinding
    private val TAG = "CaptureBirthdayFragment"

    override val screenName: String
        get() = TAG

    /**
     * This is the parent view model, we need it to call next step
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    /**
     * This is the viewModel that holds all the logic for the capture birthday step
     */
    private val captureBirthdayViewModel: CaptureBirthdayViewModel by viewModels()

    /**
     * Only captureBirthdayViewModel is listed here; createUserViewModel is only read and
     * dispatched to directly.
     */
    override fun getViewModels(): List<MviViewModel<*>> = listOf(captureBirthdayViewModel)

    override fun handleState(state: MviState) {
        when (state) {
            is CaptureBirthdayState.InsufficientBirthday -> {
                Toast.makeText(
                    context,
                    resources.getString(R.string.age_unsatisfied_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
            is CaptureBirthdayState.InvalidBirthday -> {
                // The message comes from the view model's error text, and the only button just
                // dismisses the dialog.
                val dialog: AlertDialog = AlertDialog.Builder(activity)
                    .setMessage(state.error)
                    .setTitle(getString(R.string.invalid_birth_date))
                    .setPositiveButton(getString(R.string.ok)) { di, _ -> di.dismiss() }
                    .create()
                dialog.show()
            }
            is CaptureBirthdayState.Success -> {
                // This dispatch runs whenever Success arrives, whether or not Success enabled the
                // continue button.
                createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            }
            else -> { /* Nothing to do here: adding else to avoid adding it to each unused subclass */ }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            DataBindingUtil.inflate<CaptureBirthdayBinding>(inflater, R.layout.capture_birthday, container, false)

        // Lets LiveData-backed layout expressions update and stop with the view's lifecycle rather
        // than the fragment's.
        rootView.lifecycleOwner = viewLifecycleOwner
        binding = rootView
        rootView.viewModel = captureBirthdayViewModel
        return rootView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the country is compared, so en_US or es_US gives month-day-year, while en_GB or
        // fr_CA gives day-month-year.
        setupDateFields(Locale.getDefault().country == Locale.US.country)
        (createUserViewModel.state.value as? CreateUserState.BirthdayState)?.let { birthdayState ->
            captureBirthdayViewModel.setCreateUserState(birthdayState)
        }
    }

    private fun setupDateFields(isMDYFormat: Boolean) {
        // Only the chosen layout is made visible; the other keeps whatever visibility the layout
        // gives it.
        val view = if (isMDYFormat) binding.dateMdy.root else binding.dateDmy.root
        view.isVisible = true

        // The list order is the focus order, because previous and next are taken from neighbouring
        // entries.
        val dateFields = ArrayList<Pair<DateField, EditText>>()
        if (isMDYFormat) {
            // The !! throws if the included layout lacks this id.
            dateFields.add(DateField.MONTH1 to view.findViewById<EditText>(R.id.month1)!!)
            dateFields.add(DateField.MONTH2 to view.findViewById<EditText>(R.id.month2)!!)
            dateFields.add(DateField.DAY1 to view.findViewById<EditText>(R.id.day1)!!)
            dateFields.add(DateField.DAY2 to view.findViewById<EditText>(R.id.day2)!!)
        } else {
            dateFields.add(DateField.DAY1 to view.findViewById<EditText>(R.id.day1)!!)
            dateFields.add(DateField.DAY2 to view.findViewById<EditText>(R.id.day2)!!)
            dateFields.add(DateField.MONTH1 to view.findViewById<EditText>(R.id.month1)!!)
            dateFields.add(DateField.MONTH2 to view.findViewById<EditText>(R.id.month2)!!)
        }
        // Year boxes come last in both formats.
        dateFields.add(DateField.YEAR1 to view.findViewById<EditText>(R.id.year1)!!)
        dateFields.add(DateField.YEAR2 to view.findViewById<EditText>(R.id.year2)!!)
        dateFields.add(DateField.YEAR3 to view.findViewById<EditText>(R.id.year3)!!)
        dateFields.add(DateField.YEAR4 to view.findViewById<EditText>(R.id.year4)!!)

        // In month-day-year order, index 0 is month1 with no previous box and month2 as next, and
        // index 7 is year4 with no next box and closeOnFinish true.
        dateFields.forEachIndexed { index, (field, edit) ->
            bindField(
                currentType = field,
                current = edit,
                previous = dateFields.getOrNull(index - 1)?.second,
                next = dateFields.getOrNull(index + 1)?.second,
                index == dateFields.size - 1
            )
        }

        // Finally focus the first field to start user input
        dateFields.first().second.requestFocus()
        // With the first box focused, this forces the keyboard open so typing can start at once.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun bindField(
        currentType: DateField,
        current: EditText,
        previous: EditText?,
        next: EditText?,
        closeOnFinish: Boolean
    ) {
        // The listener receives both the press and the release of each key. Pressing backspace is
        // consumed so the box does not delete on its own.
        current.setOnKeyListener { _, keyCode, event ->
            when (event.action) {
                // Key release is handled. ACTION_DOWN consumes only backspace and passes the rest through.
                KeyEvent.ACTION_DOWN -> keyCode == KeyEvent.KEYCODE_DEL
                // Release of backspace: a box with text is cleared; an empty box sends focus back,
                // and on the first box, which has no previous box, nothing moves.
                KeyEvent.ACTION_UP -> {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (current.text.isNotBlank()) {
                            // Setting the text fires the text watcher below, so the view model is
                            // given the empty value.
                            current.setText("")
                        } else {
                            previous?.requestFocus()
                        }
                        true
                    } else if (closeOnFinish && keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Only the last box reacts to Enter, by hiding the keyboard.
                        val imm =
                            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }

        // All the work happens in afterTextChanged, once the box holds its final text.
        current.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each branch passes only this box's argument. A false result means the input is
                // rejected.
                val filled = when (currentType) {
                    DateField.MONTH1 -> captureBirthdayViewModel.validateBirthday(month1 = s?.toString())
                    DateField.MONTH2 -> captureBirthdayViewModel.validateBirthday(month2 = s?.toString())
                    DateField.DAY1 -> captureBirthdayViewModel.validateBirthday(day1 = s?.toString())
                    DateField.DAY2 -> captureBirthdayViewModel.validateBirthday(day2 = s?.toString())
                    DateField.YEAR1 -> captureBirthdayViewModel.validateBirthday(year1 = s?.toString())
                    DateField.YEAR2 -> captureBirthdayViewModel.validateBirthday(year2 = s?.toString())
                    DateField.YEAR3 -> captureBirthdayViewModel.validateBirthday(year3 = s?.toString())
                    DateField.YEAR4 -> captureBirthdayViewModel.validateBirthday(year4 = s?.toString())
                }
                if (!filled) {
                    // Clearing fires this watcher again with empty text, which validates the empty
                    // value in turn.
                    current.text.clear()
                } else if (current.text.length == 1) {
                    next?.requestFocus()
                    if (closeOnFinish) {
                        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
                    }
                }

                // Checked after every edit, so deleting any digit of a complete date dispatches
                // BirthdayEmpty again.
                if (captureBirthdayViewModel.isBirthdayComplete()) {
                    captureBirthdayViewModel.dispatch(CaptureBirthdayAction.BirthdayFilled)
                } else {
                    captureBirthdayViewModel.dispatch(CaptureBirthdayAction.BirthdayEmpty)
                }
            }

            // Nothing is needed before or during a change; all handling is in afterTextChanged.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}
