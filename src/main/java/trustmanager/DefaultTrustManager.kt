/*
 * Hands every certificate check to the X509 trust manager of the platform's default
 * TrustManagerFactory. The factory is initialized with a null KeyStore, so it uses the system's
 * default trust store.
 */
package trustmanager

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** Trusts what the platform's default trust store trusts. */
class DefaultTrustManager : X509TrustManager {
    /**
     * Built once per instance; first() throws if the factory yields no X509TrustManager.
     */
    private val platform: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) =
        platform.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) =
        platform.checkServerTrusted(chain, authType)

    override fun getAcceptedIssuers(): Array<X509Certificate> = platform.acceptedIssuers
}
