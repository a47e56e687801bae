package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignController
import com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal.TransferModalCampaignControllerImplementation

/** The transfer modal: the decision's web app in a web view, talking to its [controller]. */
class TransferModalDialogFragment : DialogFragment() {
    internal var controller: TransferModalCampaignController? = null
    internal var webAppUrl: String? = null
    internal var onDismiss: (() -> Unit)? = null

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val controller = controller
        val webView = WebView(requireContext())
        // A modal re-created without its engine state has nothing to show.
        if (controller == null || webAppUrl == null) {
            dismissAllowingStateLoss()
            return webView
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                controller.handleUrlLoadingForRequest(request, view.context)
        }
        webView.addJavascriptInterface(controller, TransferModalCampaignControllerImplementation.JS_NAME)
        webView.loadUrl(webAppUrl!!)
        controller.markDisplayed()
        return webView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
