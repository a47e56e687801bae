/*
 * Hosts an AppCompatTextView in Compose to show a Disclaimer's text with tappable links.
 * createTextView builds the view once with a link movement method, and a remembered updater
 * reapplies every styling argument. Zero values leave appearance, size, link color and line height
 * untouched.
 */
package com.elvodex.ui.compose

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import model.Disclaimer

/**
 * Shows [text] in an [AppCompatTextView] whose links can be clicked.
 */
@Composable
public fun StyledText(
  modifier: Modifier = Modifier,
  text: Disclaimer,
  textAppearance: Int = 0,
  textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START,
  @DimenRes textSizeRes: Int = 0,
  textSize: Float = 0F,
  linkColor: Int = 0,
  lineHeight: Float = 0F,
  maxLines: Int = Int.MAX_VALUE,
) {
  // Keyed on every styling input, so the updater lambda is rebuilt only when one of them changes.
  val updater: (AppCompatTextView) -> Unit = remember(
    textAlignment,
    textAppearance,
    textSize,
    textSizeRes,
    linkColor,
    text,
    lineHeight,
    maxLines,
  ) {
    { textView: AppCompatTextView ->
      textView.textAlignment = textAlignment
      // Applied before the size, so an explicit size below overrides the appearance's own size.
      if (textAppearance > 0) textView.setTextAppearance(textAppearance)
      // An explicit pixel size wins over the dimension resource
      if (textSize > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
      else if (textSizeRes > 0) {
        val size = textView.context.resources.getDimensionPixelSize(textSizeRes)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
      }

      if (linkColor > 0) {
        textView.setLinkTextColor(textView.context.getColor(linkColor))
      }
      // A spannable buffer keeps the link spans that the movement method acts on.
      textView.setText(text.text, TextView.BufferType.SPANNABLE)
      if (lineHeight > 0) textView.setLineHeight(TypedValue.COMPLEX_UNIT_SP, lineHeight)
      textView.maxLines = maxLines
    }
  }
  AndroidView(
    modifier = modifier,
    factory = ::createTextView,
    update = updater,
  )
}

private fun createTextView(context: Context): AppCompatTextView {
  val textView = AppCompatTextView(context)
  // Without this, link spans would draw but not respond to taps.
  textView.movementMethod = LinkMovementMethod.getInstance()
  return textView
}
