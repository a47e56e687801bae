package com.aa.swipe.network.id;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The signed-in user's id: read now ({@link #getUserId()}, "" while unknown or signed out) or observed
 * ({@link #getCurrentUserId()}); set on sign-in and cleared on sign-out.
 */
public interface UserIdProvider {

    String getUserId();

    StateFlow<UserIdValue> getCurrentUserId();

    void setUserId(String userId);

    void clear();
}
