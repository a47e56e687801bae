/*
 * Turns each ProfileApi call into a suspend method that returns an ApiResponse, by running it
 * inside execute from BaseApiRepository. Reads call execute with no argument; writes and the
 * account deletion call execute(true). The two calls that need the signed-in user's id get it from
 * UserIdProvider inside the lambda, so it is read each time a request runs. A few methods convert
 * arguments first: enums to their value codes, and a boost count to a request body.
 */
package com.aa.swipe.network.domains.profile.service

import app.profile.settings2.ProfileSettingUsage
import com.aa.swipe.api.dto.SearchUsersDTO
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsGetResponse
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsPostRequest
import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.dto.TopSpotStatusRequestDto
import com.aa.swipe.network.legacy.accounts.AccountsDeleteEligibilityStatusResponse
import com.aa.swipe.network.domains.profile.model.BirthdateResponse
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.model.filters.SearchFiltersResult
import com.aa.swipe.network.domains.profile.model.setting.EditSelfProfilesDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import com.aa.swipe.network.domains.profile.model.setting.SelectPromptsResponse
import com.aa.swipe.network.domains.profile.model.topspot.TopSpotStatusResult
import com.aa.swipe.network.domains.profile.model.topspot.TopSpotSummary
import com.aa.swipe.network.domains.profile.model.sticker.StickerDTO
import com.aa.swipe.network.domains.profile.model.sticker.StickerResponse
import com.aa.swipe.sticker.bottomsheet.model.StickerProfileSearchDTO
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import consent.ConsentDocumentType
import javax.inject.Provider
import profileapi.ProfileApi
import search.SearchMode

/** Service for the profile calls (users, the swiper search, profile settings, essays, boosts, consents). */
class AffinityProfileService(
    api: Provider<ProfileApi>,
    moshi: Moshi,
    private val userIdProvider: UserIdProvider,
) : BaseApiRepository<ProfileApi>(api, moshi) {

    /**
     * Fetches another user. It passes false where fetchSelfUser passes true, and sends the search
     * mode as its value code.
     */
    suspend fun fetchUser(userId: String, searchMode: SearchMode, includeInteractionHistory: Boolean): ApiResponse<User?> =
        execute { api.getUser(userId, false, includeInteractionHistory, searchMode.value) }

    /** The signed-in user's own profile, in its private view. */
    suspend fun fetchSelfUser(): ApiResponse<User?> = execute { api.getUser(userIdProvider.getUserId(), true) }

    /**
     * The response type allows a null SearchResult, unlike searchStickerProfiles.
     */
    suspend fun searchUsers(searchUsersDTO: SearchUsersDTO): ApiResponse<SearchResult?> =
        execute { api.searchSwiperStack(searchUsersDTO) }

    suspend fun fetchSearchFilters(): ApiResponse<SearchFiltersResult> = execute { api.getSearchFilters() }

    /**
     * Updates the essay of one attribute type, given both as an argument and inside the DTO;
     * updateSelfEssay sends only the DTO, through the create call.
     */
    suspend fun updateSelfEssayAttribute(attributeType: Int, dto: ProfileEditSelfEssayDTO): ApiResponse<Void> =
        execute(true) { api.updateSelfEssays(attributeType, dto) }

    suspend fun updateSelfEssay(dto: ProfileEditSelfEssayDTO): ApiResponse<Void> = execute(true) { api.createSelfEssays(dto) }

    /**
     * fetchProfileSettings, fetchProfileSettingsSecondary, fetchProfileSettingsExtended and
     * fetchDefaultProfileSettings return the same response type. They differ only in which
     * ProfileApi call runs: self attributes, seek attributes, social seek attributes, or the
     * attributes configuration.
     */
    suspend fun fetchProfileSettings(): ApiResponse<ProfileSettingResponse> = execute { api.getSelfAttributes() }

    suspend fun fetchProfileSettingsSecondary(): ApiResponse<ProfileSettingResponse> = execute { api.getSeekAttributes() }

    suspend fun fetchProfileSettingsExtended(): ApiResponse<ProfileSettingResponse> = execute { api.getSocialSeekAttributes() }

    suspend fun fetchDefaultProfileSettings(): ApiResponse<ProfileSettingResponse> = execute { api.getAttributesConfig() }

    suspend fun fetchSettingsForUsage(usage: ProfileSettingUsage): ApiResponse<ProfileSettingResponse> =
        execute { api.getAttributesConfigForUsage(usage) }

    suspend fun fetchProfileSettingsByIds(ids: List<Int>): ApiResponse<ProfileSettingResponse> =
        execute { api.getAttributesConfigByIds(ids) }

    suspend fun fetchSelectPrompts(): ApiResponse<SelectPromptsResponse> = execute { api.getPromptsConfig() }

    /**
     * These three saves mirror the self, seek and social seek reads above; each sends the whole
     * ProfileSettingDTO list in one request.
     */
    suspend fun saveProfileSettings(attributes: List<ProfileSettingDTO>): ApiResponse<Void> =
        execute(true) { api.updateSelfAttributes(attributes) }

    suspend fun updateDatingPreferences(attributes: List<ProfileSettingDTO>): ApiResponse<Void> =
        execute(true) { api.updateSeekAttributes(attributes) }

    suspend fun saveProfileAttributes(attributes: List<ProfileSettingDTO>): ApiResponse<Void> =
        execute(true) { api.updateSocialSeekAttributes(attributes) }

    /**
     * The user id is read when the request runs, so it follows a change of signed-in user.
     */
    suspend fun saveSelfProfiles(profiles: List<EditSelfProfilesDTO>): ApiResponse<Void> =
        execute(true) { api.updateSelfProfile(userIdProvider.getUserId(), profiles) }

    suspend fun fetchBirthdate(): ApiResponse<BirthdateResponse> = execute { api.getBirthdate() }

    /**
     * The consent type goes out as its numeric value, or as null when no type is asked for;
     * LegalConsentsHelper.findDocument can then pick a document from the list.
     */
    suspend fun fetchLegalConsents(maxResults: Int, type: ConsentDocumentType?): ApiResponse<LegalConsentsGetResponse> =
        execute { api.getLegalConsents(maxResults, type?.value) }

    /**
     * Records agreement to one document version; LegalConsentsPostRequest can be built straight
     * from a ConsentDocumentType.
     */
    suspend fun submitLegalConsents(request: LegalConsentsPostRequest): ApiResponse<Void> =
        execute(true) { api.postLegalConsent(request) }

    suspend fun fetchAccountDeleteEligibility(): ApiResponse<AccountsDeleteEligibilityStatusResponse> =
        execute { api.getAccountDeleteEligibility() }

    /** Deletes the account, which ends its session. */
    suspend fun clearSession(): ApiResponse<Void> = execute(true) { api.deleteAccount() }

    /**
     * A POST, though it reads: count is wrapped in TopSpotStatusRequestDto, and a null count goes
     * into the DTO as null.
     */
    suspend fun fetchTopSpotStatus(count: Int?): ApiResponse<TopSpotStatusResult> =
        execute { api.postTopSpotStatusRequest(TopSpotStatusRequestDto(count)) }

    suspend fun fetchTopSpotSummary(): ApiResponse<TopSpotSummary> = execute { api.getTopSpotSummaryConfig() }

    suspend fun fetchStickersConfig(): ApiResponse<StickerResponse> = execute { api.getStickersConfig() }

    /**
     * Takes ids only; StickerRepository.saveStickers builds this DTO from full stickers.
     */
    suspend fun updateStickers(dto: StickerDTO): ApiResponse<Void> = execute(true) { api.updateStickers(dto) }

    suspend fun searchStickerProfiles(dto: StickerProfileSearchDTO): ApiResponse<SearchResult> = execute { api.searchStickers(dto) }
}
