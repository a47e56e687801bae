/*
 * Declares the single call that injects a SignInActivity's members.
 */
package com.aa.swipe.auth.view;

public interface SignInActivityComponent {

    public abstract void injectSignInActivity(SignInActivity signInActivity);
}
