/*
 * Collects a nickname and a profile image for a user update, keeping the image in one Either that
 * the typed URL and file properties read and write.
 */
package app.message.params

import fh.CollectionUtils2
import fh.Either
import java.io.File

/**
 * Represents parameters for user update.
 *
 * The profile image is held either as [profileImageUrl] or as [profileImageFile]; setting one replaces the other.
 */
public class UserUpdateParams {
    /**
     * Left holds the URL, Right the file; outside this module it is read-only.
     */
    public var profileImage: Either<String, File>? = null
        internal set

    @get:JvmName("getNickName")
    public var nickname: String? = null
        internal set

    @get:JvmName("getProfileImageFile")
    @set:JvmName("setProfileImageFile")
    public var profileImageFile: File?
        get() = profileImage?.rightOrNull()
        set(value) { profileImage = if (value == null) null else Either.Right(value) }

    @get:JvmName("getProfileImageUrl")
    @set:JvmName("setProfileImageUrl")
    public var profileImageUrl: String?
        get() = profileImage?.leftOrNull()
        set(value) { profileImage = if (value == null) null else Either.Left(value) }

    public fun withParams(
        nickname: String? = this.nickname,
        profileImageUrl: String? = this.profileImageUrl,
        profileImageFile: File? = this.profileImageFile,
    ): UserUpdateParams = UserUpdateParams().also { newParams ->
        newParams.nickname = nickname
        // Both setters write the same Either, so when merge returns a file and a URL, the URL,
        // assigned second, wins.
        val newProfile = CollectionUtils2.merge(this.profileImageFile, profileImageFile, this.profileImageUrl, profileImageUrl)
        newProfile.first?.let { newParams.profileImageFile = it }
        newProfile.second?.let { newParams.profileImageUrl = it }
    }

    override fun toString(): String {
        return "UserUpdateParams(nickname=$nickname, profileImageUrl=$profileImageUrl, profileImageFile=$profileImageFile)"
    }
}
