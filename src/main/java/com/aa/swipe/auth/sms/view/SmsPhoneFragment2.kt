/*
 * Runs the phone-number step of SMS sign-in. It binds the layout to the activity-scoped
 * SmsAuthViewModel, feeds typed input through PhoneNumberTextWatcher, and reacts to the view
 * model's commands and states. Commands open or close the country picker as an added back-stack
 * fragment, clear the number field, or open a support page in WebViewActivity. A CaptureCode state
 * hands control to CreateUserViewModel through LoadNextStep, and Error states mark the number
 * field. onCreateView must assign binding before onViewCreated attaches the watcher, because the
 * watcher's lambdas read the binding.
 */
package com.aa.swipe.auth.sms.view

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import com.aa.swipe.R
import com.aa.swipe.auth.sms.model.SmsAuthCommand
import com.aa.swipe.auth.sms.model.SmsAuthState
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.AuthSmsPhoneBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.auth.model.Country
import com.aa.swipe.analytics.util.setErrorRes
import com.aa.swipe.webview.WebViewActivity
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import phoneinput.PhoneNumberTextWatcher

class SmsPhoneFragment2 : InjectableSmsScreenFragment() {
    private val TAG = "SmsPhoneFragment"
    private val authViewModel by activityViewModels<SmsAuthViewModel>()
    private val createUserViewModel by activityViewModels<CreateUserViewModel>()

    lateinit var binding: AuthSmsPhoneBinding

    /**
     * Each lambda reads the field, the formatter and the flag through this fragment only when it
     * is called, so it sees the current binding and view model rather than values captured
     * earlier. The lazy delegate keeps a single watcher for the fragment.
     */
    val smsFormatListener: PhoneNumberTextWatcher by lazy {
        PhoneNumberTextWatcher(
            { getMobileNumberField(this) },
            { getFormatter(this) },
            { isPhoneInputEnabled(this) }
        )
    }

    override fun getViewModels(): List<MviViewModel<*>> {
        return listOf(authViewModel)
    }

    fun dismissCountryCodeDialog() {
        parentFragmentManager.popBackStack()
    }

    fun buildCarePageUrl(): String {
        val contactUsFormat = getString(R.string.support_url)
        val domain = getString(R.string.career_domain)
        val suffix = getString(R.string.country_code_contact_us_url_suffix)
        // A non-English system language is used as it is, and English maps to en-us. For example,
        // "fr" gives support_url + career_domain + "/hc/fr" + suffix, while "en" gives
        // "/hc/en-us".
        val appLanguage = Resources.getSystem().configuration.locale.language
            .takeIf { it != "en" }
            ?.let { Resources.getSystem().configuration.locale.language } ?: "en-us"
        return contactUsFormat + domain + "/hc/" + appLanguage + suffix
    }

    fun showCountryCodeDialog(countries: List<Country>) {
        // Using add keeps this screen in place under the picker, and the back-stack entry lets
        // popBackStack remove the picker.
        parentFragmentManager.beginTransaction().apply {
            add(
                R.id.main_container_frame,
                CountryCodePickerFragment.newInstance(countries),
                "countryCodePicker"
            )
            addToBackStack("countryCodePicker")
            commit()
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is SmsAuthCommand.ShowCountryCodeDialog -> {
                showCountryCodeDialog(command.countries)
            }
            is SmsAuthCommand.DismissCountryCodeDialog -> {
                dismissCountryCodeDialog()
            }
            is SmsAuthCommand.ClearSmsNumber -> {
                with(binding) {
                    mobileNumber.tag = ""
                    mobileNumber.setText("")
                }
            }
            is SmsAuthCommand.OpenCarePage -> {
                startActivity(
                    WebViewActivity.createIntent(
                        context,
                        null,
                        buildCarePageUrl(),
                        true,
                        true
                    )
                )
            }
        }
    }

    override fun handleState(state: MviState) {
        // Any state other than CaptureCode or Error clears the field's error, so a previous
        // message disappears once a later non-error state arrives.
        when (state) {
            is SmsAuthState.CaptureCode -> {
                createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            }
            is SmsAuthState.Error -> {
                // A mismatched-account error sets a single-space error instead of the message
                // resource. Other errors show state.errorMessageRes.
                if (state.mismatchAccountVisibility) {
                    binding.mobileNumberWrapper.error = " "
                } else {
                    binding.mobileNumberWrapper.setErrorRes(state.errorMessageRes)
                }
            }
            else -> binding.mobileNumberWrapper.error = null
        }
    }

    override val screenName: String get() = TAG

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AuthSmsPhoneBinding.inflate(inflater, container, false).apply {
            // Setting viewLifecycleOwner ties data-binding observation to the view's lifetime
            // rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
            binding = this
            viewModel = this@SmsPhoneFragment2.authViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial load starts each time the view is created, including when the view is
        // rebuilt from the back stack.
        authViewModel.startInitialLoad()
        binding.mobileNumber.addTextChangedListener(smsFormatListener)
    }

    companion object {

        /**
         * These helpers back the smsFormatListener lambdas. isPhoneInputEnabled returns the view
         * model's shouldStopFormatting value.
         */
        private fun getMobileNumberField(fragment: SmsPhoneFragment2): EditText =
            fragment.binding.mobileNumber

        private fun getFormatter(fragment: SmsPhoneFragment2): AsYouTypeFormatter = fragment.authViewModel.formatter

        private fun isPhoneInputEnabled(fragment: SmsPhoneFragment2): Boolean =
            fragment.authViewModel.shouldStopFormatting
    }
}
