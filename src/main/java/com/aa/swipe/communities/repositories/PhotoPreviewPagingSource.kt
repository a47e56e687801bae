/*
 * Loads photo previews for Paging in pages of 20, leaving the fetch to subclasses through
 * fetchPhotos. Each load asks for one extra item to learn whether another page exists, and turns
 * any exception into LoadResult.Error.
 */
package com.aa.swipe.communities.repositories

import androidx.paging.PagingSource
import androidx.paging.PagingState
import logging.Logger
import app.community2.CommunitiesPhotoPreview

/**
 * Paging source for photo previews. Pages hold 20 items; page keys start at 1.
 */
abstract class PhotoPreviewPagingSource : PagingSource<Int, CommunitiesPhotoPreview>() {

    private suspend fun loadPhotoPreviews(params: LoadParams<Int>): LoadResult<Int, CommunitiesPhotoPreview> {
        val page = params.key ?: 1
        //+1 on the items to load so we know if we need to request a next page
        val itemsPerPageTemp = 20 + 1
        // A null key loads page 1 at offset 0; page 3 starts at offset 40.
        val itemOffset = (page -1) * 20
        Logger.info(
            "Communities", "Retrieving photo previews - itemCount: $itemsPerPageTemp, offset: $itemOffset."
        )

        return try {
            val itemsOut = mutableListOf<CommunitiesPhotoPreview>()
            fetchPhotos(itemsOut, itemsPerPageTemp, itemOffset)

            //remove the extra item
            val hasMoreItems = itemsOut.size == 20 + 1
            if (hasMoreItems) {
                itemsOut.removeAt(itemsOut.size - 1)
            }
            LoadResult.Page(
                itemsOut,
                prevKey = params.key?.takeIf { it > 1 }?.minus(1),
                nextKey = if (hasMoreItems) page + 1 else null
            )
        } catch (e: Exception) {
            Logger.error("Communities", e, "Failed to retrieve photo previews")
            LoadResult.Error(e)
        }
    }

    abstract fun fetchPhotos(outList: MutableList<CommunitiesPhotoPreview>, itemCount: Int, offset: Int)
    
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommunitiesPhotoPreview> {
        return loadPhotoPreviews(params)
    }

    /**
     * Picks the key of the page nearest the anchor: a page with prevKey 2 gives 3, and a first
     * page with nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CommunitiesPhotoPreview>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { closestPage ->
                closestPage.prevKey?.plus(1)
                    ?: closestPage.nextKey?.minus(1)
            }
        }
    }


}
