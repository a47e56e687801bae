/*
 * Builds a view intent for a link; null makes the controller return false.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import android.content.Intent
import android.net.Uri

interface IntentFactory {
    fun createActionViewIntentWithUri(uri: Uri): Intent?
}
