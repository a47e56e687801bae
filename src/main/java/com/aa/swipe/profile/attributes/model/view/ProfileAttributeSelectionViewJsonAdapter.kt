/*
 * Converts ProfileAttributeSelectionView to and from JSON with one Moshi sub-adapter per field
 * type. fromJson reads keys in any order and clears one bit per field found. It then calls the
 * primary constructor if all fields were present. Otherwise it calls the Kotlin defaults
 * constructor, which fills the missing fields. toJson always writes all five fields in a fixed
 * order.
 */
package com.aa.swipe.profile.attributes.model.view

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileAttributeSelectionViewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileAttributeSelectionView>() {
  /**
   * The order here defines the indices selectName returns: 0 is name, 1 text, 2 value, 3 isMutual
   * and 4 icons.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "text", "value",
      "isMutual", "icons")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "value")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMutual")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "icons")

  @Volatile
  private var constructorRef: Constructor<ProfileAttributeSelectionView>? = null

  /**
   * The capacity 51 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ProfileAttributeSelectionView").append(')') }

  override fun fromJson(reader: JsonReader): ProfileAttributeSelectionView {
    // All bits start set. Reading field i clears bit i (name is bit 0, icons bit 4), so a bit
    // still set marks a field whose default must be used.
    var mask0 = -1
    var name: String? = null
    var text: String? = null
    var value: Int? = null
    // When isMutual is absent, this value is still passed to the defaults constructor, but its set
    // mask bit makes the declared default win.
    var isMutual: Boolean? = false
    var icons: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, so the reader lands on the next name.
          reader.skipValue()
        }
        0 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          text = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          value = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004).inv()
        }
        3 -> {
          // An explicit JSON null is rejected for isMutual and icons, while name, text and value
          // accept null.
          isMutual = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMutual",
              "isMutual", reader)
          mask0 = mask0 and (0x00000008).inv()
        }
        4 -> {
          icons = this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icons",
              "icons", reader)
          mask0 = mask0 and (0x00000010).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, so it matches only when all five fields
    // were read. For example, JSON holding only "name" leaves the mask at 0xfffffffe and takes the
    // reflective path.
    if (mask0 == (0xffffffe0).toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProfileAttributeSelectionView(
        name = name,
        text = text,
        value = value,
        isMutual = isMutual!!,
        icons = icons!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (including DefaultConstructorMarker)
      val localConstructor: Constructor<ProfileAttributeSelectionView> =
          this.constructorRef ?: ProfileAttributeSelectionView::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The looked-up constructor is cached. Two threads racing here just look it up twice
              // and store the same constructor.
              this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults. The
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          name,
          text,
          value,
          isMutual,
          icons,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProfileAttributeSelectionView?) {
    if (value_ == null) {
      // Null values are not written here. A nullSafe wrapper handles them before this point.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("text")
    this.nullableStringAdapter.toJson(writer, value_.text)
    writer.name("value")
    this.nullableIntAdapter.toJson(writer, value_.value)
    writer.name("isMutual")
    this.booleanAdapter.toJson(writer, value_.isMutual)
    writer.name("icons")
    this.listOfStringAdapter.toJson(writer, value_.icons)
    writer.endObject()
  }
}
