/*
 * Holds one profile setting decoded from JSON by a generated Moshi adapter, plus transient fields
 * for local UI state that Moshi skips and fills from their defaults. Parcelable is implemented by
 * hand. writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel reads them
 * back positionally in that same order, so the two must always change together. Nullable values
 * carry a leading 0/1 presence flag, and lists carry a leading size.
 */
package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.profile.settings2.EditMode
import app.profile.settings2.InputType

@JsonClass(generateAdapter = true)
data class ProfileSetting(
    @Json(name = "id")
    val id: Int,
    @Json(name = "showOnNonMutual")
    val showOnNonMutual: Boolean = false,
    @Json(name = "isSeekable")
    val isSeekable: Boolean = false,
    @Json(name = "editMode")
    val editMode: EditMode,
    @Json(name = "inputType")
    val inputType: InputType,
    @Json(name = "minAllowed")
    val minAllowed: Int? = null,
    @Json(name = "maxAllowed")
    val maxAllowed: Int? = null,
    @Json(name = "text")
    val text: String?,
    @Json(name = "category")
    val category: Int,
    @Json(name = "displayOrder")
    val displayOrder: Int,
    @Json(name = "isShowOnProfileUserEditable")
    val isShowOnProfileUserEditable: Boolean = false,
    @Json(name = "supportedAppUseModes")
    val supportedAppUseModes: List<Int>? = emptyList(),
    @Json(name = "icons")
    var icons: List<String> = emptyList(),
    @Json(name = "options")
    val options: List<ProfileSettingOption>,
    @Transient
    var showOnMyProfile: Boolean = true,
    @Transient
    var updated: Boolean = false,
    @Transient
    var selections: List<ProfileSettingSelectionDTO> = emptyList(),
    // default edit hint string resource
    @Transient
    var editHintTextResId : Int = 2131952182
) : Parcelable {

    /**
     * Writes fields in constructor order. For example, minAllowed = 5 writes 1 then 5, while null
     * writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(if (showOnNonMutual) 1 else 0)
        parcel.writeInt(if (isSeekable) 1 else 0)
        // Enums travel by name and are restored with valueOf, so renaming a constant breaks
        // reading parcels written with the old name.
        parcel.writeString(editMode.name)
        parcel.writeString(inputType.name)
        if(minAllowed==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(minAllowed)
        }
        if(maxAllowed==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(maxAllowed)
        }
        // writeString accepts null, so text needs no separate presence flag.
        parcel.writeString(text)
        parcel.writeInt(category)
        parcel.writeInt(displayOrder)
        parcel.writeInt(if (isShowOnProfileUserEditable) 1 else 0)
        // This keeps null distinct from empty: null writes only 0, while an empty list writes 1
        // followed by a size of 0.
        if(supportedAppUseModes==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(supportedAppUseModes.size)
            for(mode in supportedAppUseModes){
                parcel.writeInt(mode)
            }
        }
        // icons is non-null, so it is written without a presence flag.
        parcel.writeStringList(icons)
        parcel.writeInt(options.size)
        // Each option writes its fields inline after the count, so the reader must consume exactly
        // the same values per option.
        options.forEach { it.writeToParcel(parcel,flags) }
        // Transient UI state is also parceled, so it survives a Parcel round trip even though JSON
        // drops it.
        parcel.writeInt(if(showOnMyProfile) 1 else 0)
        parcel.writeInt(if(updated) 1 else 0)
        parcel.writeInt(selections.size)
        selections.forEach { it.writeToParcel(parcel,flags) }
        parcel.writeInt(editHintTextResId)
    }

    /**
     * Reports no special content flags for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileSetting> {
        /**
         * Kotlin evaluates the arguments left to right, and each read consumes the next value. Any
         * reordering here or in writeToParcel shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): ProfileSetting {
            return ProfileSetting(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                EditMode.valueOf(parcel!!.readString()!!),
                InputType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Int>(size).apply {
                        for (i in 0 until size) {
                            add(parcel.readInt())
                        }
                    }
                },
                parcel.createStringArrayList()!!,
                parcel.readInt().let { size ->
                    ArrayList<ProfileSettingOption>(size).apply {
                        for (i in 0 until size)
                            add(ProfileSettingOption.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().let { size ->
                    ArrayList<ProfileSettingSelectionDTO>(size).apply {
                        for (i in 0 until size)
                            add(ProfileSettingSelectionDTO.createFromParcel(parcel))
                    }
                },
                parcel.readInt()
            )
        }

        /**
         * Parcel uses this for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<ProfileSetting?> {
            return arrayOfNulls(size)
        }
    }

}
