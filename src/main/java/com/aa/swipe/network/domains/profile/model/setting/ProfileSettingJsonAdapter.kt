/*
 * Converts between JSON objects and ProfileSetting instances for Moshi. The constructor asks the
 * given Moshi for one delegate adapter per value type. fromJson matches keys by their position in
 * readerOptions and records in a bit mask which defaulted parameters appeared. It then calls
 * either the ordinary constructor or a defaults constructor, found by reflection and cached for
 * later calls. toJson writes all fourteen keys in a fixed order through the same delegates.
 */
package com.aa.swipe.network.domains.profile.model.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.profile.settings2.EditMode
import app.profile.settings2.InputType
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * Each instance keeps its delegates and the cached constructor, so one adapter object can be
 * reused across many parses; all delegates are fetched once, here, from the Moshi passed in.
 */
class ProfileSettingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileSetting>() {
    @Volatile
    private var constructorRef: Constructor<ProfileSetting>? = null

    /**
     * selectName returns the index of the matched name in this list, and those indices are the
     * branch numbers in fromJson, so inserting or reordering names without renumbering the
     * branches would route values to the wrong fields; an unmatched name gives -1.
     */
    private val readerOptions: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "showOnNonMutual",
            "isSeekable",
            "editMode",
            "inputType",
            "minAllowed",
            "maxAllowed",
            "text",
            "category",
            "displayOrder",
            "isShowOnProfileUserEditable",
            "supportedAppUseModes",
            "icons",
            "options",
        )

    /**
     * One primitive-int delegate serves id, category and displayOrder.
     */
    private val intAdapter: JsonAdapter<Int>

    /**
     * Shared by all three boolean fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean>

    private val profileAttributesEditModeAdapter: JsonAdapter<EditMode>

    private val profileSettingInputTypeAdapter: JsonAdapter<InputType>

    /**
     * Shared by minAllowed and maxAllowed; built from the boxed Integer type so a JSON null reads
     * as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?>

    private val nullableStringAdapter: JsonAdapter<String?>

    /**
     * A nullable list type, so supportedAppUseModes may be null; icons and options use non-null
     * list types, and a null for them is rejected in fromJson.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?>

    private val listOfStringAdapter: JsonAdapter<List<String>>

    private val listOfProfileSettingOptionAdapter: JsonAdapter<List<ProfileSettingOption>>

    init {
        val emptySet: Set<Annotation> = kotlin.collections.emptySet()
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType, emptySet, "id")
        booleanAdapter =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet, "showOnNonMutual")
        profileAttributesEditModeAdapter =
            moshi.adapter<EditMode>(EditMode::class.java, emptySet, "editMode")
        profileSettingInputTypeAdapter =
            moshi.adapter(InputType::class.java, emptySet, "inputType")
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet, "minAllowed")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "text")
        // Types.newParameterizedType builds the runtime type List<Integer>, which Moshi needs
        // because List::class.java alone carries no element type.
        val listOfIntType: Type? =
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        nullableListOfIntAdapter =
            moshi.adapter<List<Int>?>(listOfIntType, emptySet, "supportedAppUseModes")
        val listOfStringType: Type? =
            Types.newParameterizedType(List::class.java, String::class.java)
        listOfStringAdapter = moshi.adapter<List<String>>(listOfStringType, emptySet, "icons")
        val listOfProfileSettingOptionType: Type? =
            Types.newParameterizedType(List::class.java, ProfileSettingOption::class.java)
        listOfProfileSettingOptionAdapter =
            moshi.adapter<List<ProfileSettingOption>>(
                listOfProfileSettingOptionType,
                emptySet,
                "options",
            )
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProfileSetting {
        reader.beginObject()
        // These start as null or false and are trusted only after a null check or a cleared mask
        // bit shows the key was read.
        var id: Int? = null
        var showOnNonMutual: Boolean? = false
        var isSeekable: Boolean? = false
        var editMode: EditMode? = null
        var inputType: InputType? = null
        var minAllowed: Int? = null
        var maxAllowed: Int? = null
        var text: String? = null
        var category: Int? = null
        var displayOrder: Int? = null
        var isShowOnProfileUserEditable: Boolean? = false
        var supportedAppUseModes: List<Int>? = null
        var icons: List<String>? = null
        var optionsList: List<ProfileSettingOption>? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1
        // Keys are handled in whatever order they arrive; a key that appears twice keeps its last
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(readerOptions)) {
                0 -> {
                    // A JSON null for a required field fails here with unexpectedNull, while a key
                    // that never appears is caught later by missingProperty, so the two cases
                    // raise different errors.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    showOnNonMutual = booleanAdapter.fromJson(reader)
                    if (showOnNonMutual == null) {
                        throw Util.unexpectedNull("showOnNonMutual", "showOnNonMutual", reader)
                    }
                    // Bit n stands for constructor parameter n, so clearing 0x2 records that
                    // parameter 1, showOnNonMutual, was read.
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    isSeekable = booleanAdapter.fromJson(reader)
                    if (isSeekable == null) {
                        throw Util.unexpectedNull("isSeekable", "isSeekable", reader)
                    }
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    editMode = profileAttributesEditModeAdapter.fromJson(reader)
                    if (editMode == null) {
                        throw Util.unexpectedNull("editMode", "editMode", reader)
                    }
                }

                4 -> {
                    inputType = profileSettingInputTypeAdapter.fromJson(reader)
                    if (inputType == null) {
                        throw Util.unexpectedNull("inputType", "inputType", reader)
                    }
                }

                5 -> {
                    minAllowed = nullableIntAdapter.fromJson(reader)
                    // A null minAllowed still clears bit 5, so an explicit null replaces the
                    // constructor default while an absent key keeps it.
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    maxAllowed = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                // text has no mask bit; when absent it stays null under both construction paths.
                7 -> text = nullableStringAdapter.fromJson(reader)
                8 -> {
                    category = intAdapter.fromJson(reader)
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                }

                9 -> {
                    displayOrder = intAdapter.fromJson(reader)
                    if (displayOrder == null) {
                        throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                    }
                }

                10 -> {
                    isShowOnProfileUserEditable = booleanAdapter.fromJson(reader)
                    if (isShowOnProfileUserEditable == null) {
                        throw Util.unexpectedNull(
                            "isShowOnProfileUserEditable",
                            "isShowOnProfileUserEditable",
                            reader,
                        )
                    }
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    supportedAppUseModes = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    icons = listOfStringAdapter.fromJson(reader)
                    if (icons == null) {
                        throw Util.unexpectedNull("icons", "icons", reader)
                    }
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    optionsList = listOfProfileSettingOptionAdapter.fromJson(reader)
                    if (optionsList == null) {
                        // The error names the property options_ while the JSON key is options.
                        throw Util.unexpectedNull("options_", "options", reader)
                    }
                }

                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object leaves the reader positioned just after it for the caller.
        reader.endObject()
        // Every defaulted parameter was present, so the regular constructor can be used
        if (mask == -7271) {
            // The bits cleared by the loop are 0x2, 0x4, 0x20, 0x40, 0x400, 0x800 and 0x1000,
            // which sum to 7270, and -1 with them all cleared is -7271. The !! calls cannot fail
            // on this path, because each of those fields was read and null-checked. Parameters not
            // passed here take their declared defaults.
            return ProfileSetting(
                id ?: throw Util.missingProperty("id", "id", reader),
                showOnNonMutual!!,
                isSeekable!!,
                editMode ?: throw Util.missingProperty("editMode", "editMode", reader),
                inputType ?: throw Util.missingProperty("inputType", "inputType", reader),
                minAllowed,
                maxAllowed,
                text,
                category ?: throw Util.missingProperty("category", "category", reader),
                displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder", reader),
                isShowOnProfileUserEditable!!,
                supportedAppUseModes,
                icons!!,
                optionsList ?: throw Util.missingProperty("options_", "options", reader),
            )
        }
        // Otherwise the synthetic defaults constructor applies the missing values from the mask
        val localConstructor: Constructor<ProfileSetting> =
            this.constructorRef ?: ProfileSetting::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                EditMode::class.java,
                InputType::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Arguments follow the 18 constructor parameters, then the mask, then a null marker. The
        // false, false, null and 0 fill the four parameters with no JSON key; their mask bits are
        // never cleared, so the constructor uses its own defaults instead. Likewise, JSON without
        // isSeekable leaves bit 2 set, so its default replaces the false passed here.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            showOnNonMutual,
            isSeekable,
            editMode ?: throw Util.missingProperty("editMode", "editMode", reader),
            inputType ?: throw Util.missingProperty("inputType", "inputType", reader),
            minAllowed,
            maxAllowed,
            text,
            category ?: throw Util.missingProperty("category", "category", reader),
            displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder", reader),
            isShowOnProfileUserEditable,
            supportedAppUseModes,
            icons,
            optionsList ?: throw Util.missingProperty("options_", "options", reader),
            false,
            false,
            null,
            0,
            mask,
            null,
        )
    }

    /**
     * Names the adapter and its target type when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileSetting)"
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ProfileSetting?) {
        if (value_ == null) {
            // Only the nullSafe wrapper handles null before this adapter is reached; called
            // directly, a null value is refused.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, nullable ones included; whether keys with null values appear in
        // the output depends on the writer's serializeNulls setting.
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("showOnNonMutual")
        booleanAdapter.toJson(writer, value_.showOnNonMutual)
        writer.name("isSeekable")
        booleanAdapter.toJson(writer, value_.isSeekable)
        writer.name("editMode")
        profileAttributesEditModeAdapter.toJson(writer, value_.editMode)
        writer.name("inputType")
        profileSettingInputTypeAdapter.toJson(writer, value_.inputType)
        writer.name("minAllowed")
        nullableIntAdapter.toJson(writer, value_.minAllowed)
        writer.name("maxAllowed")
        nullableIntAdapter.toJson(writer, value_.maxAllowed)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("category")
        intAdapter.toJson(writer, value_.category)
        writer.name("displayOrder")
        intAdapter.toJson(writer, value_.displayOrder)
        writer.name("isShowOnProfileUserEditable")
        booleanAdapter.toJson(writer, value_.isShowOnProfileUserEditable)
        writer.name("supportedAppUseModes")
        nullableListOfIntAdapter.toJson(writer, value_.supportedAppUseModes)
        writer.name("icons")
        listOfStringAdapter.toJson(writer, value_.icons)
        writer.name("options")
        listOfProfileSettingOptionAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
