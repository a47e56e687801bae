/*
 * Builds the email verification service for dependency setup, then fetches the built instance back
 * out of a network client's service map. The factory gives LazyServiceProvider the Retrofit
 * provider, the EmailVerificationApi class and a lambda that creates the service. Lookup throws if
 * the map has no entry for the service class.
 */
package app.network.emailverification

import retrofit2.Retrofit
import javax.inject.Provider
import services.LazyServiceProvider
import services.ServiceProvider
import com.squareup.moshi.Moshi
import network.NetworkClient
import com.aa.swipe.network.domains.emailVerification.api.EmailVerificationApi
import com.aa.swipe.network.domains.emailVerification.api.EmailVerificationService
import com.aa.swipe.network.retrofit.BaseApiRepository

object EmailVerificationApiProvider {
    fun emailVerificationFactory(
        moshi: Provider<Moshi>,
        retrofit: Provider<Retrofit>
    ): ServiceProvider<*> {
        return LazyServiceProvider(retrofit, EmailVerificationApi::class.java) { retrofit ->
            createEmailVerificationService(moshi, retrofit)
        }
    }

    private fun createEmailVerificationService(
        moshi: Provider<Moshi>,
        it: Provider<EmailVerificationApi>
    ): BaseApiRepository<*> {
        // moshi.get() is called here, each time this runs, not when the factory is made.
        return EmailVerificationService(it, moshi.get())
    }

    fun getEmailVerificationService(networkClient: NetworkClient): EmailVerificationService {
        val data = networkClient.services.value

        // Checking the key first gives an IllegalStateException naming the class, instead of a
        // failed cast of null below.
        if (!data.containsKey(EmailVerificationService::class.java)) {
            throw IllegalStateException(EmailVerificationService::class.java.simpleName + " is missing.")
        }

        return data[EmailVerificationService::class.java] as EmailVerificationService
    }
}
