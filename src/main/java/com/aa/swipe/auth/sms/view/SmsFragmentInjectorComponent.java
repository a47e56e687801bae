package com.aa.swipe.auth.sms.view;

/**
 * Declares the single call that injects an SmsPhoneFragment's members.
 */
public interface SmsFragmentInjectorComponent {

    public abstract void injectSmsFragment(SmsPhoneFragment smsPhoneFragment);
}
