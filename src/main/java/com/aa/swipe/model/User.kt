/*
 * Defines the user profile model that the app parses from JSON through a Moshi-generated adapter
 * and passes between Android components as a Parcelable. writeToParcel writes every constructor
 * property, then the body-declared profileAttributeView, into the parcel in a fixed order.
 * CREATOR.createFromParcel reads them back in exactly that order to rebuild the object. Most
 * nullable values carry a leading 0/1 presence int, lists carry their size, and enums travel by
 * constant name. Any added, removed or reordered field must therefore be changed the same way in
 * both methods.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import profilestatus.ProfileApprovalStatus
import profilestatus.SelfieVerificationStatus
import com.aa.swipe.model.game.ActiveGame
import com.aa.swipe.network.domains.interactions.model.ConnectionsHistoryStatus
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.prompts.model.EditUserPromptResponse
import com.aa.swipe.tiktok.model.video.TikTokVideo
import kotlinx.parcelize.parcelableCreator

/**
 * Only id has no default, so the generated adapter cannot build a User without a userId key. Every
 * other missing key takes the default given here. genderIdentities is ignored by Moshi, so it only
 * gets a value through the constructor or a parcel.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "userId") val id: String,
    @Json(name = "trackingId") val trackingId: String? = null,
    @Json(name = "firstName") val name: String? = null,
    @Json(name = "maskedEmail") val maskedEmail: String? = null,
    @Json(name = "occupation") val occupation: String? = null,
    @Json(name = "age") val age: Int? = null,
    @Json(name = "education") val education: String? = null,
    @Json(name = "faithStatement") val faithStatement: String? = null,
    @Json(name = "essay") val aboutMe: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "emailEligibleForUpdate") val emailEligibleForUpdate: Boolean? = null,
    @Json(name = "photos") val photos: List<Image> = emptyList(),
    @Json(name = "gender") val gender: Gender = Gender.UNDEFINED,
    @Json(ignore = true, name = "genderIdentities") val genderIdentities: ProfileAttributeView? = null,
    @Json(name = "distance") val distance: Int? = null,
    @Json(name = "rootsArray") val roots: List<Root>? = emptyList(),
    @Json(name = "authProvider") val authProvider: String? = null,
    @Json(name = "isConnection") val isConnection: Boolean = false,
    @Json(name = "superLiked") @Deprecated("Use user.isSuperLikedYou instead") val superLiked: Boolean? = null,
    @Json(name = "inSearchDistance") val inSearchDistance: Boolean? = null,
    @Json(name = "isSelfProfile") val isSelf: Boolean = false,
    @Json(name = "visible") val isVisible: Boolean = false,
    @Json(name = "isPopular") val isPopular: Boolean = false,
    @Json(name = "likedUserWasBoosted") val likedUserWasBoosted: Boolean = false,
    @Json(name = "activeGames") val activeGames: List<ActiveGame>? = emptyList(),
    @Json(name = "searchCriteria") val searchCriteria: SearchCriteria? = null,
    @Json(name = "userConsents") val userConsents: UserConsents = UserConsents(),
    @Json(name = "userProfileAttributes") val userProfileAttributes: List<ProfileAttributeView> = emptyList(),
    @Json(name = "userProfileStickers") val userStickers: List<Sticker>? = emptyList(),
    @Json(name = "userProfilePrompts") val userPrompts: EditUserPromptResponse? = null,
    @Json(name = "isLiveStreamer") val isLiveStreamer: Boolean = false,
    @Json(name = "isFollowing") var isLiveStreamerFollowed: Boolean = false,
    @Json(name = "streamingPlatformId") val streamingPlatformId: String? = null,
    @Json(name = "isTikTokConnected") var isTikTokConnected: Boolean = false,
    @Json(name = "selfieVerificationStatus") val selfieVerificationStatus: SelfieVerificationStatus? = null,
    @Json(name = "interactions") val interactions: List<Interaction>? = emptyList(),
    @Json(name = "profileApprovalStatus") val profileApprovalStatus: ProfileApprovalStatus? = null,
    @Json(name = "connectionsHistoryStatus") val interactionHistory: ConnectionsHistoryStatus? = null,
    var tikTokVideos: List<TikTokVideo>? = emptyList(),
    var tikTokVideosLoading: Boolean = false,
) : BaseModel(), Parcelable {

    // The profile attribute shown apart from userProfileAttributes (set by ProfileRepository.mergeLiveUserInfo).
    @Json(ignore = true)
    var profileAttributeView: ProfileAttributeView? = null

    // Gives the first photo's thumbnail URL, or null when photos is empty.
    val thumbnail: String?
        get() = photos.firstOrNull()?.thumbnailUrl

    // Falls back to the connection history when the profile itself doesn't say
    fun isSuperLikedYou() = superLiked ?: interactionHistory?.likePlusReceived ?: false

    // Returns 0 because none of the written fields holds a file descriptor.
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Inside apply, the unqualified write calls go to dest, while the property names still
        // resolve to this User.
        dest.apply {
            writeString(id)
            writeString(trackingId)
            writeString(name)
            writeString(maskedEmail)
            writeString(occupation)
            // Presence pattern used throughout: 0 means null; 1 is followed by the value. For
            // example, age 30 writes 1 then 30, and a null age writes only 0.
            if (age == null) writeInt(0) else {
                writeInt(1)
                writeInt(age)
            }
            writeString(education)
            writeString(faithStatement)
            writeString(aboutMe)
            writeString(email)
            // A nullable Boolean takes two ints. true writes 1, 1; false writes 1, 0; null writes
            // 0. The reader turns the second int back into a Boolean with != 0.
            if (emailEligibleForUpdate == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(emailEligibleForUpdate.let { if (it) 1 else 0 })
            }
            // photos is non-null, so it carries no presence flag, only its size and then each
            // image. The reader maps over 1..size, which is an empty range when the size is 0,
            // giving an empty list.
            writeInt(photos.size)
            for (photo in photos) {
                photo.writeToParcel(dest, flags)
            }
            // Written by constant name and read with Gender.valueOf, so the stored name must match
            // an existing constant, or reading throws.
            writeString(gender.name)
            if (genderIdentities == null) writeInt(0)
            else {
                writeInt(1)
                genderIdentities.writeToParcel(dest, flags)
            }
            if (distance == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(distance)
            }
            // A nullable list writes a presence flag and then its size. This keeps a null list
            // distinct from an empty one: null writes 0, and an empty list writes 1, 0.
            if (roots == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(roots.size)
                for (root in roots) {
                    root.writeToParcel(dest, flags)
                }
            }
            writeString(authProvider)
            // Non-null Booleans are a single int, 1 for true and 0 for false.
            writeInt(if (isConnection) 1 else 0)
            if (superLiked == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (superLiked) 1 else 0)
            }
            if (inSearchDistance == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (inSearchDistance) 1 else 0)
            }
            writeInt(if (isSelf) 1 else 0)
            writeInt(if (isVisible) 1 else 0)
            writeInt(if (isPopular) 1 else 0)
            writeInt(if (likedUserWasBoosted) 1 else 0)
            if (activeGames == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(activeGames.size)
                for (activeGame in activeGames) {
                    activeGame.writeToParcel(dest, flags)
                }
            }
            if (searchCriteria == null) writeInt(0)
            else {
                writeInt(1)
                searchCriteria.writeToParcel(dest, flags)
            }
            // userConsents is non-null, so it is written directly with no presence flag.
            userConsents.writeToParcel(dest, flags)
            // Like photos, this non-null list writes only its size followed by each element.
            writeInt(userProfileAttributes.size)
            for (attributeView in userProfileAttributes) {
                attributeView.writeToParcel(dest, flags)
            }
            if (userStickers == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(userStickers.size)
                for (sticker in userStickers) {
                    sticker.writeToParcel(dest, flags)
                }
            }
            if (userPrompts == null) writeInt(0)
            else {
                writeInt(1)
                userPrompts.writeToParcel(dest, flags)
            }
            writeInt(if (isLiveStreamer) 1 else 0)
            writeInt(if (isLiveStreamerFollowed) 1 else 0)
            writeString(streamingPlatformId)
            writeInt(if (isTikTokConnected) 1 else 0)
            // Nullable enums combine the presence flag with the constant name, and the reader
            // restores them with valueOf.
            if (selfieVerificationStatus == null) writeInt(0)
            else {
                writeInt(1)
                writeString(selfieVerificationStatus.name)
            }
            if (interactions == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(interactions.size)
                for (interaction in interactions) {
                    interaction.writeToParcel(dest, flags)
                }
            }
            if (profileApprovalStatus == null) writeInt(0)
            else {
                writeInt(1)
                writeString(profileApprovalStatus.name)
            }
            // writeParcelable records null on its own and readParcelable returns it, so no
            // presence int is written here. This requires ConnectionsHistoryStatus to be
            // Parcelable.
            writeParcelable(interactionHistory, flags)
            // The local copy is needed because tikTokVideos is a var property. Kotlin will not
            // smart-cast a var to non-null, but the local val can be checked and then iterated.
            val tikTokVideos = this@User.tikTokVideos
            if (tikTokVideos == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(tikTokVideos.size)
                for (tikTokVideo in tikTokVideos) {
                    tikTokVideo.writeToParcel(dest, flags)
                }
            }
            writeInt(if (tikTokVideosLoading) 1 else 0)
            // profileAttributeView is not a constructor parameter, so it goes last and the reader
            // sets it after construction. As a body property, it is also left out of the data
            // class equals, hashCode and copy.
            writeParcelable(profileAttributeView, flags)
        }
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
    // rebuild parcelled User objects.
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Kotlin evaluates constructor arguments left to right, so each read consumes the
            // parcel in the same order writeToParcel wrote it. In each presence check, the first
            // readInt is the flag and the second is the value. The !! on the first readString
            // throws if id was written as null.
            return User(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                (1..parcel.readInt()).map { Image.CREATOR.createFromParcel(parcel) },
                Gender.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcelableCreator<ProfileAttributeView>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null
                else (1..parcel.readInt()).map { Root.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null
                else (1..parcel.readInt()).map { ActiveGame.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else SearchCriteria.CREATOR.createFromParcel(parcel),
                UserConsents.CREATOR.createFromParcel(parcel),
                (1..parcel.readInt()).map { parcelableCreator<ProfileAttributeView>().createFromParcel(parcel) },
                if (parcel.readInt() == 0) null
                else (1..parcel.readInt()).map { Sticker.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else EditUserPromptResponse.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null
                else SelfieVerificationStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null
                else (1..parcel.readInt()).map { Interaction.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null
                else ProfileApprovalStatus.valueOf(parcel.readString()!!),
                parcel.readParcelable(User::class.java.classLoader),
                if (parcel.readInt() == 0) null
                else (1..parcel.readInt()).map { TikTokVideo.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0
            ).apply { profileAttributeView = parcel.readParcelable(ProfileAttributeView::class.java.classLoader) }
        }

        /**
         * Gives an array of the requested size filled with nulls, which Android then fills with
         * unparcelled users.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
