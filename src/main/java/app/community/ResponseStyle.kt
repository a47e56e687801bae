/*
 * Holds a response message with its text color and optional background. EmptyResponseStyle keeps
 * the defaults (empty text, white, no drawable), while CustomResponseStyle supplies all three
 * values.
 */
package app.community

import android.graphics.Color
import android.graphics.drawable.Drawable

sealed class ResponseStyle(
    /**
     * The response message
     */
    val response: String = "",

    /**
     * The response message color
     */
    val textColor: Int = Color.WHITE,

    /**
     * The response message background
     */
    val backgroundDrawable: Drawable? = null
) {

    class EmptyResponseStyle : ResponseStyle()

    class CustomResponseStyle(
        response: String,
        textColor: Int,
        backgroundDrawable: Drawable?
    ) : ResponseStyle(response, textColor, backgroundDrawable)

}
