/*
 * Resolves four dependencies on each injectMembers call and writes them, in order, into a
 * BoostProfileDialogFragment through static setters that assign its non-private fields: member
 * manager, DispatcherProvider, preference store, then user id provider.
 */
package com.aa.swipe.user;

import app.dispatchers.DispatcherProvider;

import com.aa.swipe.analytics.util.UserPreferenceStore;
import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.id.UserIdProvider;

import dagger.MembersInjector;

public final class BoostProfileDialogFragmentMembersInjector implements MembersInjector<BoostProfileDialogFragment> {
    private final javax.inject.Provider<MemberManager> memberManagerProvider;

    /**
     * Supplies a DispatcherProvider, which is stored in the fragment's scope field.
     */
    private final javax.inject.Provider<DispatcherProvider> scopeProvider;

    private final javax.inject.Provider<UserPreferenceStore> prefsProvider;

    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    /**
     * The four provider types all differ, so the compiler rejects arguments passed in the wrong
     * order.
     */
    public BoostProfileDialogFragmentMembersInjector(javax.inject.Provider<MemberManager> memberManagerProvider,
                            javax.inject.Provider<DispatcherProvider> scopeProvider,
                            javax.inject.Provider<UserPreferenceStore> prefsProvider,
                            javax.inject.Provider<UserIdProvider> userIdProvider) {
        this.memberManagerProvider = memberManagerProvider;
        this.scopeProvider = scopeProvider;
        this.prefsProvider = prefsProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public void injectMembers(BoostProfileDialogFragment instance) {
        // Fields are written one at a time; if a later get() throws, the fields already written
        // keep their new values.
        injectMemberManager(instance, memberManagerProvider.get());
        injectScope(instance, scopeProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectUserId(instance, userIdProvider.get());
    }

    public static void injectMemberManager(BoostProfileDialogFragment instance,
                                           MemberManager memberManager) {
        instance.memberManager = memberManager;
    }

    /**
     * Static, so callers can set this field without constructing an injector.
     */
    public static void injectScope(BoostProfileDialogFragment instance, DispatcherProvider scope) {
        instance.scope = scope;
    }

    public static void injectPrefs(BoostProfileDialogFragment instance,
                                   UserPreferenceStore prefs) {
        instance.prefs = prefs;
    }

    /**
     * Takes userId but writes the fragment's userIdProvider field.
     */
    public static void injectUserId(BoostProfileDialogFragment instance, UserIdProvider userId) {
        instance.userIdProvider = userId;
    }
}
