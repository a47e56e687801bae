/*
 * Stand-in for androidx.credentials:credentials-play-services-auth (not served): the service entry
 * whose manifest meta-data names CredentialProviderPlayServicesImpl to the credentials library.
 */
package androidx.credentials.playservices

import android.app.Service
import android.content.Intent
import android.os.IBinder

class CredentialProviderMetadataHolder : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
