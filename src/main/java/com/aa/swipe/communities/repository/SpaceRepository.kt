/*
 * Defines storage for space records, and builds replace and clear as defaults from getAll, delete
 * and insert, so implementers supply only those three plus getById.
 */
package com.aa.swipe.communities.repository

interface SpaceRepository {
    fun insert(spaces: List<CommunitiesSpaceEntity>)

    // Removes every stored space, then stores the given ones if there are any.
    fun replaceAll(list: List<CommunitiesSpaceEntity>) {
        val existing = getAll()
        // getAll may return null, so both a null and an empty result skip the delete call.
        if (!existing.isNullOrEmpty()) {
            delete(existing)
        }
        // An empty list leaves storage empty without calling insert.
        if (list.isNotEmpty()) {
            insert(list)
        }
    }

    fun delete(spaces: List<CommunitiesSpaceEntity>)
    fun getAll(): List<CommunitiesSpaceEntity>?
    fun getById(id: String): CommunitiesSpaceEntity?

    fun clear() {
        val existing = getAll()
        if (!existing.isNullOrEmpty()) {
            delete(existing)
        }
    }
}
