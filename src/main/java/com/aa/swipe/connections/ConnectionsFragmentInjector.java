package com.aa.swipe.connections;

/**
 * The result of generatedComponent() is cast to this to inject a ConnectionsFragment.
 */
public interface ConnectionsFragmentInjector {
    void injectConnectionsFragment(ConnectionsFragment fragment);
}
