/*
 * Non-instantiable switch for message moderation whose isEnabled check unconditionally returns
 * true.
 */
package com.aa.swipe.messagemoderation.viewmodel;

public final class MessageModerationFeatureFlags {

    private MessageModerationFeatureFlags() {
        // Prevent instantiation
    }

    public static boolean isEnabled() {
        return true;
    }
}
