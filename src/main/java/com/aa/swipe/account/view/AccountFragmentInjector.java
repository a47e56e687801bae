/*
 * Contract the fragment's Hilt component is cast to so it can inject an AccountFragment.
 */
package com.aa.swipe.account.view;

public interface AccountFragmentInjector {
    void inject(AccountFragment accountFragment);
}
