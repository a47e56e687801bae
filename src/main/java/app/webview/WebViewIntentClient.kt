package app.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger
import java.net.URISyntaxException

class WebViewIntentClient(
    private val ignoreOneTrust: Boolean,
    private val host: String,
    private val alwaysHandleRedirect: Boolean,
    private val intentHandler: (Intent) -> Unit,
    private val closeWebViewHandler: () -> Unit,
) : WebViewClient() {

    private val oneTrustResources = listOf(
        "ot" to ".js",
        "ot" to ".json",
        "ot" to ".css",
    )

    companion object {
        const val MATCH_MEDIA_GROUP_HOST = "www.matchmediagroup.com"
        private const val INTENT_URL = "intent://"
        private const val HTTP_INTENT = "http://"
        private const val HTTPS_INTENT = "https://"
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        val url = request.url.toString()
        val interceptUrl = oneTrustResources.any { url.contains("/${it.first}") && url.endsWith(it.second) }
        if (ignoreOneTrust && interceptUrl) {
            // A non-null response replaces the network fetch, so the matched resource loads as
            // empty.
            return WebResourceResponse("", "", null)
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (url.startsWith(INTENT_URL, true)) {
            try {
                val context = view.context
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                // Adding CATEGORY_BROWSABLE and clearing component and selector keep the page from
                // naming an explicit target activity.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                    closeWebViewHandler()
                    return true
                }
                // Reached only when no activity handles the intent; a non-blank page-supplied
                // http or https fallback loads here instead.
                val fallbackUrl = intent.getStringExtra("browser_fallback_url").orEmpty()
                val fallbackScheme = Uri.parse(fallbackUrl).scheme
                if (fallbackUrl.isNotBlank() &&
                    (fallbackScheme.equals("http", true) || fallbackScheme.equals("https", true))
                ) {
                    view.loadUrl(fallbackUrl)
                    return true
                }
            } catch (e: URISyntaxException) {
                Logger.error("SwipeWebViewClient", e, "Can't resolve intent://")
            }

            return true
        } else if (alwaysHandleRedirect) {
            // Load every redirected link over HTTPS.
            view.loadUrl(url.replace(HTTP_INTENT, HTTPS_INTENT))
            return true
        } else if (!isTrustedHost(request.url.host, host) &&
            !isTrustedHost(request.url.host, MATCH_MEDIA_GROUP_HOST)
        ) {
            // Links outside both host domains leave the WebView through intentHandler.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intentHandler(intent)
            return true
        }
        return false
    }

    /**
     * Exact or subdomain match ignoring case: for a.com, A.COM and x.a.com match, while xa.com and
     * a null host do not.
     */
    private fun isTrustedHost(linkHost: String?, trusted: String): Boolean =
        linkHost != null && (linkHost.equals(trusted, true) || linkHost.endsWith(".$trusted", true))
}
