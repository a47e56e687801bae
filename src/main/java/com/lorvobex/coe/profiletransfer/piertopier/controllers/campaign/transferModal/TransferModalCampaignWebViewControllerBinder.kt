package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferModal
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus

/**
 * Opens a modal's web app in a web view with its controller as the page's JavaScript interface; links out of the
 * web app open outside it. Without a configured brand (the engine was disabled meanwhile) nothing is opened.
 */
class TransferModalCampaignWebViewControllerBinder(
    private val controllerFactory: TransferModalCampaignControllerFactory,
    private val webViewFactory: TransferModalCampaignWebViewFactory,
    private val eventBus: EventBus,
    private val brandConfigurationContainer: BrandConfigurationContainer,
) {
    @SuppressLint("JavascriptInterface")
    fun bind(context: Context, modal: DomainTransferModal): WebView? {
        if (brandConfigurationContainer.getConfig() !is BrandConfigurationContainer.GetResponse.Configured) {
            eventBus.publish("modal_not_bound", mapOf("decision_id" to modal.decision.decisionId.toString()))
            return null
        }
        val controller = controllerFactory.create(modal) { modal.onCloseClick?.invoke() }
        return webViewFactory.create(context).apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    controller.handleUrlLoadingForRequest(request, view.context)
            }
            addJavascriptInterface(controller, TransferModalCampaignControllerImplementation.JS_NAME)
            loadUrl(modal.webAppUrl)
            controller.markDisplayed()
        }
    }
}
