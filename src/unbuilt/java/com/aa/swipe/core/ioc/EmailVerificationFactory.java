package com.aa.swipe.core.ioc;

import com.aa.swipe.network.domains.emailVerification.api.EmailVerificationService;
import emailverification.EmailVerificationRepository;

/**
 * Wraps the EmailVerificationService from its holder into an EmailVerificationRepository. A fresh
 * AppModule call happens on every get(), with no caching here.
 */
public final class EmailVerificationFactory implements ti.e_2 {
    private final Pi.a_2<EmailVerificationService> emailVerificationServiceProvider;

    public EmailVerificationFactory(Pi.a_2<EmailVerificationService> emailVerificationServiceProvider) {
        this.emailVerificationServiceProvider = emailVerificationServiceProvider;
    }

    public static EmailVerificationRepository provideEmailVerificationRepo(EmailVerificationService emailVerificationService) {
        return ti.d_2.c(AppModule.INSTANCE.provideEmailVerificationRepo(emailVerificationService));
    }

    @Override
    public EmailVerificationRepository get() {
        return provideEmailVerificationRepo(this.emailVerificationServiceProvider.get());
    }
}
