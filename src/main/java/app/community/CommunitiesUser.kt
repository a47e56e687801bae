/*
 * Models a community user as an Android Parcelable with value semantics. equals and hashCode cover
 * all seven properties, including the per-channel ban map. writeToParcel flattens the properties
 * into a fixed field order, and CommunitiesUserCreator reads them back in exactly that order. The
 * framework finds that creator through the CREATOR field in the companion object when it unparcels
 * a user.
 */
package app.community

import android.os.Parcel
import android.os.Parcelable

class CommunitiesUser(
    /**
     * Unique identifier of a user
     */
    val userId: String,
    /**
     * Name of the user
     */
    val userName: String,
    /**
     * Profile url of the user
     */
    val profileUrl: String,
    /**
     * Indicates if user is online or not
     */
    val isOnline: Boolean,
    /**
     * Indicates whether the user is banned in given channels or not
     * [key] - channel
     * [value] - if the user is banned in that channel
     */
    val bannedInChannel: MutableMap<String, Boolean> = mutableMapOf(),
    /**
     * Indicates if the user is the current user
     */
    val self: Boolean,
    /**
     * Indicates if the user is a verified admin
     */
    val verifiedAdmin: Boolean,
) : Parcelable {
    /**
     * Returning 0 reports that no special objects, such as file descriptors, are among the written
     * fields.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares property by property; the map compares by entries, so two users whose ban maps hold
     * the same channel keys and flags are equal even when they are different map instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunitiesUser) return false

        return userId == other.userId &&
            userName == other.userName &&
            profileUrl == other.profileUrl &&
            isOnline == other.isOnline &&
            bannedInChannel == other.bannedInChannel &&
            self == other.self &&
            verifiedAdmin == other.verifiedAdmin
    }

    /**
     * Folds the fields with multiplier 31 in the same order that equals checks them, so equal
     * users always get equal hash codes; editing bannedInChannel changes the result.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + profileUrl.hashCode()
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + bannedInChannel.hashCode()
        result = 31 * result + self.hashCode()
        result = 31 * result + verifiedAdmin.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommunitiesUser(userId=$userId, userName=$userName, profileUrl=$profileUrl, isOnline=$isOnline, bannedInChannel=$bannedInChannel, self=$self, verifiedAdmin=$verifiedAdmin)"
    }

    /**
     * The write order is the wire format: three strings, the online flag, the map size, one
     * string-int pair per entry, then self and verifiedAdmin, with booleans written as 1 or 0. A
     * ban map of {"c1" to true} adds int 1, string "c1", int 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(profileUrl)
        dest.writeInt(if (isOnline) 1 else 0)
        // The size goes first so the reader knows how many key-value pairs follow.
        dest.writeInt(bannedInChannel.size)
        bannedInChannel.forEach {
            dest.writeString(it.key)
            dest.writeInt(if (it.value) 1 else 0)
        }
        dest.writeInt(if (self) 1 else 0)
        dest.writeInt(if (verifiedAdmin) 1 else 0)
    }

    class CommunitiesUserCreator : Parcelable.Creator<CommunitiesUser> {
        /**
         * Reads fields in the order writeToParcel wrote them, so a change on one side must be
         * mirrored here or later fields come from the wrong positions; a null string read back
         * throws NullPointerException through !!.
         */
        override fun createFromParcel(parcel: Parcel): CommunitiesUser {
            val userId = parcel.readString()!!
            val userName = parcel.readString()!!
            val profileUrl = parcel.readString()!!
            // Any non-zero int counts as true, matching the 1/0 encoding used when writing.
            val isOnline = parcel.readInt() != 0
            val count = parcel.readInt()
            val bannedInChannel = mutableMapOf<String, Boolean>().apply {
                // A count of 0 leaves the map empty; a repeated channel key keeps the last flag
                // read.
                repeat(count) {
                    val channelUrl = parcel.readString()!!
                    val banned = parcel.readInt() != 0
                    this[channelUrl] = banned
                }
            }
            val self = parcel.readInt() != 0
            val verifiedAdmin = parcel.readInt() != 0

            return CommunitiesUser(
                userId,
                userName,
                profileUrl,
                isOnline,
                bannedInChannel,
                self,
                verifiedAdmin,
            )
        }

        /**
         * Array slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<CommunitiesUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunitiesUser> = CommunitiesUserCreator()
    }
}
