/*
 * Hands an EmailVerificationService from an injected holder to AppModule and returns the
 * EmailVerificationRepository it builds. The static method lets a caller that already holds a
 * service skip the holder.
 */
package com.aa.swipe.core.ioc;

import com.aa.swipe.network.domains.emailVerification.api.EmailVerificationService;
import emailverification.EmailVerificationRepository;

/**
 * Wraps the EmailVerificationService from its holder into an EmailVerificationRepository. A fresh
 * AppModule call happens on every get(), with no caching here.
 */
public final class EmailVerificationFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<EmailVerificationService> emailVerificationServiceProvider;

    public EmailVerificationFactory(javax.inject.Provider<EmailVerificationService> emailVerificationServiceProvider) {
        this.emailVerificationServiceProvider = emailVerificationServiceProvider;
    }

    public static EmailVerificationRepository provideEmailVerificationRepo(EmailVerificationService emailVerificationService) {
        // A null from AppModule makes checkNotNullFromProvides throw a NullPointerException
        // instead of returning null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEmailVerificationRepo(emailVerificationService));
    }

    @Override
    public EmailVerificationRepository get() {
        // The holder is resolved before the static call, so a failure there happens before
        // AppModule is reached.
        return provideEmailVerificationRepo(this.emailVerificationServiceProvider.get());
    }
}
