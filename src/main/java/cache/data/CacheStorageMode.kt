/*
 * Enumerates four storage modes: none, database only, memory only, or both.
 */
package cache.data

enum class CacheStorageMode {
    NONE,
    DB_ONLY,
    MEMORY_ONLY,
    DB_AND_MEMORY
}
