/*
 * Contract fetching group spaces through a suspending call that returns an Rx Single.
 */
package com.elvodex.communities.domain

import app.community2.FileInfo
import io.reactivex.Single

interface GroupSpaceListProvider {
    suspend fun fetchGroupSpaces(): Single<FileInfo>
}
