/*
 * Gathers a birthday as eight single-digit text fields and turns them into numbers, a UTC Date and
 * two text formats. It also moves the screen through CaptureBirthdayState values. The screen
 * starts in Loading, and setCreateUserState moves it to Loaded. handleAction marks the form Filled
 * or Loaded, and ContinueTapped runs submitBirthday. submitBirthday first checks locally that the
 * date is complete. It then sends the slash-formatted date and the registration's contact fields
 * to the repository's age check. On success it may send an analytics event for users aged fifty or
 * over, saves the ISO-formatted birthday to the registration and sets Success; on failure it sets
 * InvalidBirthday with a localized message.
 */
package com.aa.swipe.capturebirthday.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import birthday.BirthdayValidator
import com.aa.swipe.R
import com.aa.swipe.analytics.trackers.appsFlyer.AppsFlyerEventTracker
import com.aa.swipe.capturebirthday.model.CaptureBirthdayAction
import com.aa.swipe.capturebirthday.model.CaptureBirthdayState
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import events.AnalyticsEventBuilder
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.pow
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import app.onboarding.OnboardingRepository

class CaptureBirthdayViewModel(
    private val createUserRepo: OnboardingRepository,
    private val resources: Resources,
    private val configManager: ConfigManager,
    private val appsFlyerEventTracker: AppsFlyerEventTracker,
    private val accountRegistrationUseCase: RegisterUserUseCase
) : MviViewModel<CaptureBirthdayState>(CaptureBirthdayState.Loading) {
    /**
     * Assigned in setCreateUserState; because it is lateinit, reading it before that call throws.
     */
    private lateinit var createUserState: CreateUserState.BirthdayState

    /**
     * Each digit setter runs sanitizeInput, so a blank entry is stored as null. parseDateParts
     * then treats it as missing, and validateBirthday's fallback treats it as absent.
     */
    var day1: String? = null
        set(value) {
            field = sanitizeInput(value)
        }

    var day2: String? = null
        set(value) {
            field = sanitizeInput(value)
        }

    var month1: String? = null
        set(value) {
            field = sanitizeInput(value)
        }

    var month2: String? = null
        set(value) {
            field = sanitizeInput(value)
        }

    var year1: String? = null
        set(value) {
            field = sanitizeInput(value)
        }

    var year2: String? = null
        set(value) {
            field = sanitizeInput(value)
        }

    var year3: String? = null
        set(value) {
            field = sanitizeInput(value)
        }

    var year4: String? = null
        set(value) {
            field = sanitizeInput(value)
        }

    /**
     * Turns null, empty and whitespace-only input into null; all other text, including non-digits,
     * is kept as it is.
     */
    fun sanitizeInput(input: String?): String? {
        return if (input.isNullOrBlank()) null else input
    }

    // Joins the digits into one number; any missing or non-numeric digit yields defaultValue.
    fun parseDateParts(defaultValue: Int, vararg digits: String?): Int {
        // The list is reversed so that each fold index equals the digit's decimal place, e.g.
        // "1","9","8","4" becomes 4 + 80 + 900 + 1000 = 1984. Because foldIndexed is inline, the
        // return of defaultValue exits parseDateParts itself.
        return digits.reversed()
            .foldIndexed(0) { index, acc, digit ->
                val value = digit?.toIntOrNull() ?: return defaultValue
                acc + (value * 10.0.pow(index).toInt())
            }
    }

    /**
     * Month, day and year all default to 0, so any missing digit makes that part 0 and fails
     * isBirthdayComplete.
     */
    fun getMonthNumber(): Int {
        return parseDateParts(0, month1, month2)
    }

    fun getDayNumber(): Int {
        return parseDateParts(0, day1, day2)
    }

    fun getYearNumber(): Int {
        return parseDateParts(0, year1, year2, year3, year4)
    }

    /**
     * Builds midnight UTC of the entered date, passing the month minus one because Calendar months
     * start at 0. A default Calendar is lenient, so out-of-range values roll over, e.g. month 4
     * with day 31 becomes May 1.
     */
    fun getBirthdayDate(): Date {
        return Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("UTC")
            set(getYearNumber(), getMonthNumber() - 1, getDayNumber(), 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }

    /**
     * Joins the raw fields in MM/dd/yyyy order; a null field appears as the text "null".
     */
    fun formatDateSlashes(): String {
        return month1 +
            month2 +
            "/" +
            day1 +
            day2 +
            "/" +
            year1 +
            year2 +
            year3 +
            year4
    }

    /**
     * Joins the same fields in yyyy-MM-dd order and adds a fixed 01:00 UTC time, e.g.
     * 1984-03-07T01:00:00.0000000Z.
     */
    fun formatDateIso(): String {
        return year1 +
            year2 +
            year3 +
            year4 +
            "-" +
            month1 +
            month2 +
            "-" +
            day1 +
            day2 +
            "T01:00:00.0000000Z"
    }

    fun trackFiftyPlusRegistration() {
        // Runs only when the remote configuration flag is on.
        if (configManager.config.getAppConfiguration().getAppBehavior().isFiftyPlusRegEventEnabled()) {
            val birthdayTimestamp = getBirthdayDate().time.toDuration(DurationUnit.MILLISECONDS)
            val currentTimestamp = Date().time.toDuration(DurationUnit.MILLISECONDS)
            // Age is the elapsed whole days divided by 365, truncated, e.g. 18262 days gives 50.
            val age = (currentTimestamp - birthdayTimestamp).inWholeDays / 365
            if (age >= 50) {
                appsFlyerEventTracker.trackEventDirectly(
                    AnalyticsEventBuilder()
                        .setEventType("FIFTY_PLUS_REGISTRATION")
                        .build()
                )
            }
        }
    }

    // Arguments left null fall back to the digits entered so far.
    fun validateBirthday(
        month1: String? = null,
        month2: String? = null,
        day1: String? = null,
        day2: String? = null,
        year1: String? = null,
        year2: String? = null,
        year3: String? = null,
        year4: String? = null
    ): Boolean {
        return BirthdayValidator.validate(
            month1 ?: this.month1,
            month2 ?: this.month2,
            day1 ?: this.day1,
            day2 ?: this.day2,
            year1 ?: this.year1,
            year2 ?: this.year2,
            year3 ?: this.year3,
            year4 ?: this.year4
        )
    }

    /**
     * Requires a month and day above 0 and a year above 1900; it does not check upper bounds.
     */
    fun isBirthdayComplete(): Boolean {
        return getMonthNumber() > 0 && getDayNumber() > 0 && getYearNumber() > 1900
    }

    /**
     * Stores the state it is given and moves the screen out of Loading.
     */
    fun setCreateUserState(createUserRegistrationState: CreateUserState.BirthdayState) {
        createUserState = createUserRegistrationState
        setState(CaptureBirthdayState.Loaded)
    }

    fun submitBirthday() {
        // An incomplete date is reported without any network call.
        if (!isBirthdayComplete()) {
            setState(CaptureBirthdayState.InsufficientBirthday)
        } else {
            viewModelScope.launch {
                setState(CaptureBirthdayState.Loading)
                val date = formatDateSlashes()
                // Reads the current registration once per field; a missing country code, phone
                // number or email is sent as an empty string.
                val response = createUserRepo.validateAge(
                    accountRegistrationUseCase.getCurrentRegistrationDto().phoneNumberCountryCode?.toString() ?: "",
                    accountRegistrationUseCase.getCurrentRegistrationDto().phoneNumber ?: "",
                    accountRegistrationUseCase.getCurrentRegistrationDto().email ?: "",
                    date
                )
                if (response.isSuccessful) {
                    // The analytics event and the saved birthday both come before Success is set.
                    trackFiftyPlusRegistration()
                    accountRegistrationUseCase.updateRegistrationFields(birthday = formatDateIso())
                    setState(CaptureBirthdayState.Success)
                } else {
                    val errorMessage = resources.getString(R.string.error_invalid_birthday)
                    setState(CaptureBirthdayState.InvalidBirthday(errorMessage))
                }
            }
        }
    }

    override suspend fun handleAction(action: MviAction) {
        // Any other action is ignored.
        when (action) {
            is CaptureBirthdayAction.BirthdayFilled -> setState(CaptureBirthdayState.Filled)
            is CaptureBirthdayAction.ContinueTapped -> submitBirthday()
            is CaptureBirthdayAction.BirthdayEmpty -> setState(CaptureBirthdayState.Loaded)
            else -> {}
        }
    }
}
