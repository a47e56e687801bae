package com.aa.swipe.auth.sms.view;

/**
 * Declares the single call that injects an SmsPhoneFragment2's members.
 */
public interface SmsScreenInjectorComponent {

    public abstract void injectSmsScreen(SmsPhoneFragment2 smsScreenFragment);
}
