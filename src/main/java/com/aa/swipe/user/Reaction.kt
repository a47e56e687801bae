package com.aa.swipe.user

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

class Reaction {

    /**
     * Runs [onDone] when the editor reports the "Done" action or the Enter key code.
     */
    fun setOnDoneAction(editText: EditText, onDone: () -> Unit) {
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == KeyEvent.KEYCODE_ENTER) {
                onDone()
            }
            // Returning false leaves the event unconsumed, so the editor's default action still
            // runs.
            false
        }
    }

    /**
     * Moves the cursor to the end of the EditText
     */
    fun moveCursorToEnd(editText: EditText, value: String?) {
        if (value == null) {
            return
        }
        // value.length must not exceed the EditText's text length, or setSelection throws.
        editText.setSelection(value.length)
    }
}
