package com.aa.swipe.ratecard.database.dao

import app.data.ratecard.RateCardAreaIdEntity

/** Room access to the area ids stored per rate card event and origin. */
interface RateCardAreaIdDao {
    suspend fun deleteAll()

    suspend fun insertAll(areaIds: List<RateCardAreaIdEntity>)

    fun insertBlocking(areaIds: List<RateCardAreaIdEntity>)

    suspend fun findAreaIds(event: String, origin: String): Int?

    companion object {
        /** Replaces every stored area id with [areaIds], inside the caller's transaction. */
        suspend fun insertAll(dao: RateCardAreaIdDao, areaIds: List<RateCardAreaIdEntity>) {
            dao.deleteAll()
            dao.insertBlocking(areaIds)
        }
    }
}
