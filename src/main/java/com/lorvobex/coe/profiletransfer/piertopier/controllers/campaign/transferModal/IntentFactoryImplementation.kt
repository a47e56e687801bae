/*
 * Builds an ACTION_VIEW intent that asks the system to open the given URI.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import android.content.Intent
import android.net.Uri

class IntentFactoryImplementation : IntentFactory {
    override fun createActionViewIntentWithUri(uri: Uri): Intent? =
        Intent(Intent.ACTION_VIEW, uri)
}
