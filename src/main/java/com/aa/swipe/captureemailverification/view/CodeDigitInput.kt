/*
 * Draws one bordered box holding a one-character numeric text field for a code digit. It reports
 * digit edits, focus changes and a backspace on an empty box to the caller. The caller owns the
 * digit: a local TextFieldValue is rebuilt whenever value changes, with the cursor after the digit
 * or at the start when empty. Edits that are longer than one character or not all digits are
 * dropped and never reach the caller. The passed focusRequester lets the caller move focus from
 * box to box.
 */
package com.aa.swipe.captureemailverification.view

import android.text.TextUtils
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.ui.compose.theme.ThemeAccessors

@Composable
fun DigitField(
    value: Int?,
    error: Boolean,
    onValueChanged: (Int?) -> Unit,
    focusRequester: FocusRequester,
    onFocusChanged: (Boolean) -> Unit,
    onKeyboardBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keying remember on value resets the field when the parent changes the slot. For value 7 the
    // text is "7" with the cursor at 1, and for null it is "" with the cursor at 0.
    val textFieldValue =
        remember(value) {
            mutableStateOf(
                TextFieldValue(
                    text = value?.toString().orEmpty(),
                    selection = TextRange(if (value != null) 1 else 0),
                ),
            )
        }

    var isFocused by remember { mutableStateOf(false) }

    val textFieldModifier =
        Modifier
            .width(44.dp)
            .padding(vertical = 5.dp)
            .wrapContentSize(Alignment.Center)
            .focusRequester(focusRequester)
            .onFocusEvent { state ->
                isFocused = state.isFocused
                // Every focus event is forwarded, losing focus as well as gaining it, so callers
                // see both true and false.
                onFocusChanged(state.isFocused)
            }
            .onKeyEvent { event ->
                if (event.nativeKeyEvent.action == android.view.KeyEvent.ACTION_DOWN &&
                    event.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_DEL && value == null
                ) {
                    // This fires only on key-down of delete while the slot is already empty. When
                    // a digit is present, delete reaches onValueChange as an edit to "" instead.
                    onKeyboardBack()
                }
                false // allow system to handle default key behavior
            }

    // The border is added to the caller's modifier, so the caller's size and placement combine
    // with the 1dp rounded outline.
    Box(
        modifier = modifier.border(1.dp, ThemeAccessors.colors.digitBorder, RoundedCornerShape(5.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // The length test means typing into a slot that holds 3 gives "35" or "53", which is
        // ignored, so the slot has to be emptied first. Text color switches to the error color
        // while error is true.
        BasicTextField(
            value = textFieldValue.value,
            onValueChange = { newValue ->
                val text = newValue.text
                // Accept only an empty field or a single digit
                if (text.length <= 1 && TextUtils.isDigitsOnly(text)) {
                    // toIntOrNull turns "" into null and "5" into 5, so clearing a slot reports
                    // null to the caller.
                    onValueChanged(text.toIntOrNull())
                    // The local value is stored after the callback. If the parent then passes a
                    // different value, remember(value) replaces it.
                    textFieldValue.value = newValue
                }
            },
            modifier = textFieldModifier,
            textStyle =
                TextStyle(
                    color = if (error) ThemeAccessors.colors.errorText else ThemeAccessors.colors.primaryText,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = ThemeAccessors.fonts.primary,
                    textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            cursorBrush = SolidColor(ThemeAccessors.colors.cursor),
        )
    }
}
