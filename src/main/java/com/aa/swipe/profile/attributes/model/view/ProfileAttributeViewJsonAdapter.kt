/*
 * Converts ProfileAttributeView objects to and from JSON objects through Moshi. Each property is
 * handed to a per-type adapter that is built once from the supplied Moshi instance. While reading,
 * a bit mask records which of the five properties with constructor defaults appeared. If all five
 * appeared, the constructor is called directly; otherwise a defaults constructor is found by
 * reflection and cached. Writing emits all seven properties in a fixed order, including a null
 * isPublicVisible.
 */
package com.aa.swipe.profile.attributes.model.view

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileAttributeViewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileAttributeView>() {

    /**
     * The order of names here fixes the indices that selectName returns, so reordering them means
     * renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "text",
            "category",
            "displayOrder",
            "isPublicVisible",
            "responses",
            "icons"
        )
    /**
     * This one Int adapter is shared by id, category and displayOrder.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * The boxed Boolean type lets a JSON null be accepted for isPublicVisible instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isPublicVisible")
    private val listOfProfileAttributeSelectionViewAdapter:
            JsonAdapter<List<ProfileAttributeSelectionView>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ProfileAttributeSelectionView::class.java), emptySet(), "responses")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "icons")

    /**
     * Caches the reflective constructor lookup; volatile so a value stored by one thread is seen
     * by others, and concurrent first calls each store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileAttributeView>? = null

    override fun fromJson(reader: JsonReader): ProfileAttributeView {
        var id: Int? = null
        var text: String? = null
        // category and displayOrder start at 0 rather than null so the primitive int parameter
        // always receives a value; when the property is missing its mask bit stays set and the
        // constructor ignores that 0.
        var category: Int? = 0
        var displayOrder: Int? = 0
        var isPublicVisible: Boolean? = null
        var responses: List<ProfileAttributeSelectionView>? = null
        var icons: List<String>? = null
        // Every bit starts set. Bits 2 to 6 match the defaulted parameters category through icons,
        // and each is cleared when its property is read; a bit left set tells the defaults
        // constructor to use the default.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // id and text have no default, so an explicit JSON null fails here, while
                        // their absence is only checked after the loop.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                2 -> {
                    category = intAdapter.fromJson(reader)
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    displayOrder = intAdapter.fromJson(reader)
                    if (displayOrder == null) {
                        throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                    }
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    // There is no null check here: an explicit null is kept and still clears bit
                    // 4, so it replaces the default.
                    isPublicVisible = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    responses = listOfProfileAttributeSelectionViewAdapter.fromJson(reader)
                    if (responses == null) {
                        throw Util.unexpectedNull("responses", "responses", reader)
                    }
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    icons = listOfStringAdapter.fromJson(reader)
                    if (icons == null) {
                        throw Util.unexpectedNull("icons", "icons", reader)
                    }
                    mask = mask and (1 shl 6).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Calling skipName and then skipValue drops an unknown key together with its
                    // whole value, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF83 has every bit set except bits 2 through 6, so equality means all five
        // defaulted properties were read. For example, if only icons was absent, bit 6 stays set,
        // the mask is 0xFFFFFFC3, and the reflective path is taken.
        if (mask == 0xFFFFFF83.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (text == null) {
                throw Util.missingProperty("text", "text", reader)
            }
            // These !! cannot fail, because each of those branches ran and rejected null.
            return ProfileAttributeView(
                    id = id,
                    text = text,
                    category = category!!,
                    displayOrder = displayOrder!!,
                    isPublicVisible = isPublicVisible,
                    responses = responses!!,
                    icons = icons!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            ProfileAttributeView::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (text == null) {
                throw Util.missingProperty("text", "text", reader)
            }
            // The mask fills the int slot after icons. A missing responses or icons is passed as
            // null, and the constructor substitutes the default because its bit is still set.
            return localConstructor.newInstance(
                    id,
                    text,
                    category,
                    displayOrder,
                    isPublicVisible,
                    responses,
                    icons,
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ProfileAttributeView?) {
        if (value == null) {
            // Callers that want null written as JSON null must wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("category")
        intAdapter.toJson(writer, value.category)
        writer.name("displayOrder")
        intAdapter.toJson(writer, value.displayOrder)
        writer.name("isPublicVisible")
        nullableBooleanAdapter.toJson(writer, value.isPublicVisible)
        writer.name("responses")
        listOfProfileAttributeSelectionViewAdapter.toJson(writer, value.responses)
        writer.name("icons")
        listOfStringAdapter.toJson(writer, value.icons)
        writer.endObject()
    }

    /**
     * The 42 is only an initial capacity hint for the string builder.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProfileAttributeView").append(')')
    }
}
