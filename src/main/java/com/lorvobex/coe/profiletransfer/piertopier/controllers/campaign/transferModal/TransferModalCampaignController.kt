/*
 * Declares the bridge a WebView page calls to read common and transfer state and to start
 * fetch-token, start-transfer and confirm-transfer work. The page later tries to complete each
 * piece of work by an async id, and can also send events and close the modal. markDisplayed and
 * handleUrlLoadingForRequest lack the JavascriptInterface annotation, so the page cannot call
 * them.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest

interface TransferModalCampaignController {
    @JavascriptInterface
    fun fetchCommonState(): String

    @JavascriptInterface
    fun fetchTransferState(): String

    @JavascriptInterface
    fun beginFetchTokenAsync(): String

    @JavascriptInterface
    fun beginStartTransferAsync(): String

    @JavascriptInterface
    fun beginConfirmTransferAsync(gap: String): String

    @JavascriptInterface
    fun tryCompleteFetchTokenAsync(asyncId: String): String?

    @JavascriptInterface
    fun tryCompleteStartTransferAsync(asyncId: String): String

    @JavascriptInterface
    fun tryCompleteConfirmTransferAsync(asyncId: String): String

    @JavascriptInterface
    fun sendEvent(eventDetails: String)

    @JavascriptInterface
    fun closeModal()

    fun markDisplayed()

    fun handleUrlLoadingForRequest(
        request : WebResourceRequest?,
        webViewContext: Context?
    ): Boolean
}
