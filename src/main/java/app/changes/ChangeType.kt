/*
 * Enumerates four change kinds: add, delete, update and none.
 */
package app.changes

enum class ChangeType {
    ADD,
    DELETE,
    UPDATE,
    NONE,
}
