/*
 * Shows the blocked-account screen and lets the user email support through a chooser. onCreate
 * wires the contact button to sendEmail, which fills an ACTION_SEND intent and attaches an HTML
 * body from buildEmailBody listing app, device and site details.
 */
package com.aa.swipe.blocked

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.mvi.vm.MviViewModel

class BlockedActivity : BaseSwipeActivity() {

    companion object {
        /**
         * The intent carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, BlockedActivity::class.java)
        }
    }

    override val TAG: String
        get() = "BlockedActivity"

    private var userId: String? = null

    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_blocked)
        // The !! throws if the layout has no view with this id.
        findViewById<View>(R.id.contactButton)!!.setOnClickListener { sendEmail() }
    }

    /**
     * Returns HTML: eight leading breaks and a rule come before the header text, then one line per
     * detail, each ended by <br/>. The user id line appears only when userId is non-null and
     * non-empty.
     */
    fun buildEmailBody(): String {
        return buildString {
            append("<br/><br/><br/><br/><br/><br/><br/><br/><hr>")
            append(getString(R.string.blocked_header_text))
            append("<hr><br/>")
            if (userId != null && !TextUtils.isEmpty(userId)) {
                append("User id: ")
                append(userId)
                append("<br/>")
            }
            append("Platform: Android App<br/>")
            append("App Version: ")
            append("10.8.0")
            append("<br/>")
            append("Device Manufacturer: ")
            append(Build.MANUFACTURER)
            append("<br/>")
            append("Device Model: ")
            append(Build.MODEL)
            append("<br/>")
            append("Device OS: ")
            append(Build.VERSION.SDK_INT)
            append("<br/>")
            append("Site: ")
            append(getString(R.string.site_name))
            append("<br/>")
        }
    }

    fun sendEmail() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/html")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.trustAndSafeEmail)))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.blocked_email_subject))

        val body = buildEmailBody()
        // The HTML string is converted to styled text with Html.fromHtml before it is attached, so
        // the receiving app gets spans rather than raw tags.
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body))

        startActivity(Intent.createChooser(intent, "Send Email"))
    }
}
