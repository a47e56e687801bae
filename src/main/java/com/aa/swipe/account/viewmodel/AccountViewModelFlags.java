/*
 * Holds one switch whose isEnabled returns true on every call. The private constructor stops the
 * class from being instantiated.
 */
package com.aa.swipe.account.viewmodel;

public final class AccountViewModelFlags {

    private AccountViewModelFlags() {
        // Prevent instantiation
    }

    public static boolean isEnabled() {
        return true;
    }
}
