/*
 * Converts UserUpdateDTO to and from JSON, mapping thirteen JSON keys such as firstName, essay and
 * rootsNames onto properties with different names. fromJson reads each key through a nullable
 * adapter, so a JSON null is accepted and stored, and it clears one mask bit per key seen. When
 * every key appeared it calls the constructor with named arguments. Otherwise it calls the
 * default-argument constructor, found once by reflection and cached, which supplies defaults for
 * the parameters whose bits stay set. toJson writes all thirteen keys in a fixed order from the
 * current property values.
 */
package com.aa.swipe.model

import com.aa.swipe.api.dto.GenderSearchCriteria
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class UserUpdateDTOJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdateDTO>() {
    /**
     * Position in this list is the index selectName returns: 0 is firstName and 12 is
     * userProfileAttributes. Mask bit (index + 1) tracks each key, because bit 0 belongs to the
     * constructor's first parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName", "email", "gender", "searchCriteria", "birthDate", "occupation", "education",
        "faithStatement", "essay", "genderIdentities", "rootsNames", "denominationNames", "userProfileAttributes"
    )

    /**
     * One adapter serves six string fields: name, email, occupation, education, faithStatement and
     * aboutMe. The third argument is passed to Moshi as a field name and is not the JSON key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    private val nullableGenderSearchCriteriaAdapter: JsonAdapter<GenderSearchCriteria?> = moshi.adapter(GenderSearchCriteria::class.java, emptySet(), "genderSearchCriteria")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "birthdate")
    /**
     * Int::class.javaObjectType asks for boxed Integer elements, since a generic List cannot hold
     * primitive ints.
     */
    private val nullableListOfIntAdapter = moshi.adapter<List<Int>?>(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "genderIdentities"
    )
    /**
     * Shared by roots and denominations, which are read from rootsNames and denominationNames.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "roots"
    )
    private val nullableListOfProfileSettingOptionAdapter = moshi.adapter<List<ProfileSettingOption>?>(
        Types.newParameterizedType(List::class.java, ProfileSettingOption::class.java),
        emptySet(), "userProfileSettings"
    )

    @Volatile
    private var constructorRef: Constructor<UserUpdateDTO>? = null

    override fun fromJson(reader: JsonReader): UserUpdateDTO {
        reader.beginObject()
        var name: String? = null
        var email: String? = null
        var gender: Gender? = null
        var genderSearchCriteria: GenderSearchCriteria? = null
        var birthdate: Date? = null
        var occupation: String? = null
        var education: String? = null
        var faithStatement: String? = null
        var aboutMe: String? = null
        var genderIdentities: List<Int>? = null
        var roots: List<String>? = null
        var denominations: List<String>? = null
        var userProfileSettings: List<ProfileSettingOption>? = null
        // Starts with all 32 bits set. Each key read clears bit index + 1: -0x3 clears bit 1 for
        // firstName, and -0x2001 clears bit 13 for userProfileAttributes.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the property's default, while an absent key keeps it.
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and -0x3
                }

                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and -0x5
                }

                2 -> {
                    gender = nullableGenderAdapter.fromJson(reader)
                    mask = mask and -0x9
                }

                3 -> {
                    genderSearchCriteria = nullableGenderSearchCriteriaAdapter.fromJson(reader)
                    mask = mask and -0x11
                }

                4 -> {
                    birthdate = nullableDateAdapter.fromJson(reader)
                    mask = mask and -0x21
                }

                5 -> {
                    occupation = nullableStringAdapter.fromJson(reader)
                    mask = mask and -0x41
                }

                6 -> {
                    education = nullableStringAdapter.fromJson(reader)
                    mask = mask and -0x81
                }

                7 -> {
                    faithStatement = nullableStringAdapter.fromJson(reader)
                    mask = mask and -0x101
                }

                8 -> {
                    aboutMe = nullableStringAdapter.fromJson(reader)
                    mask = mask and -0x201
                }

                9 -> {
                    genderIdentities = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and -0x401
                }

                10 -> {
                    roots = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and -0x801
                }

                11 -> {
                    denominations = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and -0x1001
                }

                12 -> {
                    userProfileSettings = nullableListOfProfileSettingOptionAdapter.fromJson(reader)
                    mask = mask and -0x2001
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 0 stands for the first constructor parameter, which has no JSON name and always keeps its default.
        if (mask == -0x3fff) {
            // Reached only when all thirteen keys were read: -0x3fff equals ~0x3FFE, with bits 1
            // to 13 clear. The first parameter is left out here, so it takes its default.
            return UserUpdateDTO(
                name = name,
                email = email,
                gender = gender,
                genderSearchCriteria = genderSearchCriteria,
                birthdate = birthdate,
                occupation = occupation,
                education = education,
                faithStatement = faithStatement,
                aboutMe = aboutMe,
                genderIdentities = genderIdentities,
                roots = roots,
                denominations = denominations,
                userProfileSettings = userProfileSettings
            )
        } else {
            // Parameter types follow the constructor's declaration order: the unnamed first
            // String, then the thirteen properties, then the mask and the marker. A change to the
            // data class's parameters must be mirrored here and in the newInstance arguments.
            val localConstructor = this.constructorRef
                ?: UserUpdateDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Gender::class.java,
                    GenderSearchCriteria::class.java,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // null fills the first parameter, whose mask bit 0 is still set, so the constructor
            // uses its default instead. Example: JSON with only email gives mask -5, so every
            // parameter except email takes its default.
            val userUpdateInstance = localConstructor.newInstance(
                null,
                name,
                email,
                gender,
                genderSearchCriteria,
                birthdate,
                occupation,
                education,
                faithStatement,
                aboutMe,
                genderIdentities,
                roots,
                denominations,
                userProfileSettings,
                mask,
                null
            )
            return userUpdateInstance
        }
    }

    /**
     * Null properties are handed to their adapters rather than left out here, and keys are written
     * in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value_: UserUpdateDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value_.gender)
        writer.name("searchCriteria")
        nullableGenderSearchCriteriaAdapter.toJson(writer, value_.genderSearchCriteria)
        writer.name("birthDate")
        nullableDateAdapter.toJson(writer, value_.birthdate)
        writer.name("occupation")
        nullableStringAdapter.toJson(writer, value_.occupation)
        writer.name("education")
        nullableStringAdapter.toJson(writer, value_.education)
        writer.name("faithStatement")
        nullableStringAdapter.toJson(writer, value_.faithStatement)
        writer.name("essay")
        nullableStringAdapter.toJson(writer, value_.aboutMe)
        writer.name("genderIdentities")
        nullableListOfIntAdapter.toJson(writer, value_.genderIdentities)
        writer.name("rootsNames")
        nullableListOfStringAdapter.toJson(writer, value_.roots)
        writer.name("denominationNames")
        nullableListOfStringAdapter.toJson(writer, value_.denominations)
        writer.name("userProfileAttributes")
        nullableListOfProfileSettingOptionAdapter.toJson(writer, value_.userProfileSettings)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserUpdateDTO)"
    }
}
