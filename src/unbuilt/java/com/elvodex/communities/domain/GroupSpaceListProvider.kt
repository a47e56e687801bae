package com.elvodex.communities.domain

import app.community2.FileInfo
import reactive.ContainerStream

/**
 * Suspends until the stream of group space entries is available.
 */
interface GroupSpaceListProvider {
    suspend fun fetchGroupSpaces(): ContainerStream<FileInfo>
}
