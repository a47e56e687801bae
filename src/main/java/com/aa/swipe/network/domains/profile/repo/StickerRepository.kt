/*
 * Thin layer over AffinityProfileService for stickers. It passes each call through unchanged,
 * except that saving turns the Sticker objects into their ids.
 */
package com.aa.swipe.network.domains.profile.repo

import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.network.domains.profile.model.sticker.StickerDTO
import com.aa.swipe.network.domains.profile.model.sticker.StickerResponse
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.sticker.bottomsheet.model.StickerProfileSearchDTO

/** The sticker catalogue, the profile's stickers (saved by id, replacing the previous ones) and the profiles showing a sticker. */
class StickerRepository(private val service: AffinityProfileService) {
    suspend fun getStickers(): ApiResponse<StickerResponse> = service.fetchStickersConfig()

    /**
     * Only the ids are sent, in list order; an empty list sends an empty stickerIds list.
     */
    suspend fun saveStickers(stickers: List<Sticker>): ApiResponse<Void> = service.updateStickers(StickerDTO(stickers.map { it.id }))

    /**
     * Returns one page of profiles, with the cursor of the next page.
     */
    suspend fun searchStickerProfiles(dto: StickerProfileSearchDTO): ApiResponse<SearchResult> = service.searchStickerProfiles(dto)
}
