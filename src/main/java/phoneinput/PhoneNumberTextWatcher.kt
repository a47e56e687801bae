package phoneinput

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.i18n.phonenumbers.AsYouTypeFormatter

/**
 * Formats a phone number field as the user types, with the country's as-you-type [formatter]; the
 * field, formatter and [stopFormatting] flag are read at each change, since the country can change.
 */
class PhoneNumberTextWatcher(
    private val field: () -> EditText,
    private val formatter: () -> AsYouTypeFormatter,
    private val stopFormatting: () -> Boolean,
) : TextWatcher {
    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (selfChange || s == null || stopFormatting()) return
        val asYouType = formatter()
        asYouType.clear()
        var formatted = ""
        s.filter { it.isDigit() }.forEach { formatted = asYouType.inputDigit(it) }
        if (formatted != s.toString()) {
            selfChange = true
            field().setText(formatted)
            field().setSelection(formatted.length)
            selfChange = false
        }
    }
}
