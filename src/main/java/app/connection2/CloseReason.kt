package app.connection2

/**
 * Ordinals follow declaration order, so reordering changes each constant's ordinal().
 */
enum class CloseReason {
    NORMAL,
    SESSION_KEY_EXPIRED, // Session Key expired.
    SESSION_TOKEN_REVOKED, // Session Token revoked.
    LOGI_EXCEPTION, // Exception from the logi response.
    WEB_SOCKET_NOT_CONNECTED, // WebSocket not connected.
    RECONNECTION_FAILED, // Reconnection failed.
}
