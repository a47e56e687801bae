/*
 * Loads the URL from its intent into a full-screen WebView. The intent's title becomes the screen
 * title, and the up button appears only when the back-button extra is true; up finishes the
 * activity. createIntent writes the extras that onCreate reads.
 */
package com.aa.swipe.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Shows a web page (terms, privacy policy, help pages) inside the app. */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // Links stay inside this screen.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // With no title extra, the activity keeps its default title.
        intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
        supportActionBar?.setDisplayHomeAsUpEnabled(intent.getBooleanExtra(EXTRA_BACK_BUTTON, false))
        // Without a URL extra, the WebView stays blank.
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns true to mark the up press as handled once the activity is finishing.
        finish()
        return true
    }

    companion object {
        const val EXTRA_TITLE = "extraTitle"
        const val EXTRA_URL = "extraUrl"
        const val EXTRA_TRACK_CLICK_EVENTS = "extraTrackClickEvents"
        const val EXTRA_BACK_BUTTON = "extraBackButton"

        fun createIntent(
            context: Context?,
            title: String?,
            url: String,
            trackClickEvents: Boolean = false,
            onBackButton: Boolean = false,
        ): Intent = Intent(context, WebViewActivity::class.java)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_URL, url)
            .putExtra(EXTRA_TRACK_CLICK_EVENTS, trackClickEvents)
            .putExtra(EXTRA_BACK_BUTTON, onBackButton)
    }
}
