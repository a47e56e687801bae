package app.network.emailverification

import Oj.x_2
import Pi.a_2
import app.network.provider.LazyServiceProvider
import app.network.provider.ServiceProvider
import bi.t_2
import com.aa.swipe.network.NetworkClient
import com.aa.swipe.network.domains.emailVerification.api.EmailVerificationApi
import com.aa.swipe.network.domains.emailVerification.api.EmailVerificationService
import com.aa.swipe.network.retrofit.BaseApiRepository

object EmailVerificationApiProvider {
    fun emailVerificationFactory(
        moshi: a_2<t_2>,
        retrofit: a_2<x_2>
    ): ServiceProvider<*> {
        // The lambda's retrofit argument shadows the outer parameter, and moshi.get() runs only
        // when the lambda is invoked, not when the factory is built.
        return LazyServiceProvider(retrofit, EmailVerificationApi::class.java) { retrofit ->
            createEmailVerificationService(moshi, retrofit)
        }
    }

    private fun createEmailVerificationService(
        moshi: a_2<t_2>,
        it: a_2<x_2>
    ): BaseApiRepository {
        return EmailVerificationService(it, moshi.get())
    }

    fun getEmailVerificationService(networkClient: NetworkClient): EmailVerificationService {
        val data = networkClient.services.value

        // Checking first gives a named error for a missing service instead of a bare failure from
        // the cast below.
        if (!data.containsKey(EmailVerificationService::class.java)) {
            throw IllegalStateException(EmailVerificationService::class.java.simpleName + " is missing.")
        }

        // A value of another type stored under this key throws ClassCastException here.
        val service = data[EmailVerificationService::class.java] as EmailVerificationService
        return service
    }
}
