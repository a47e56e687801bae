package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

/** The web view a modal's web app runs in: scripts on, and its unpacked files readable. */
class TransferModalCampaignWebViewFactory {
    @SuppressLint("SetJavaScriptEnabled")
    fun create(context: Context): WebView = WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
    }
}
