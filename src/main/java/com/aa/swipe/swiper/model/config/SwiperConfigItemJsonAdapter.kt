/*
 * Converts SwiperConfigItem to and from JSON with Moshi, mapping the property type to the key
 * "name" and excludeAttributes to "suppressedAttributes". fromJson accepts keys in any order and
 * records in a bit mask which defaulted properties were present. If all six were present it calls
 * the primary constructor; otherwise it calls Kotlin's synthetic defaults constructor, which is
 * looked up by reflection and then cached. toJson writes all eight keys in a fixed sequence.
 */
package com.aa.swipe.swiper.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import feed.ItemType
import swiper.SwiperFieldType

class SwiperConfigItemJsonAdapter(moshi: Moshi) : JsonAdapter<SwiperConfigItem>() {

  /**
   * Indices into this list must match the when branches in fromJson; reordering it would route
   * values into the wrong properties.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("order", "layoutId", "id", "name", "title", "fields", "attributes", "suppressedAttributes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), "order")

  /**
   * Serves the property type, which travels under the JSON key "name".
   */
  private val swiperConfigTypeAdapter: JsonAdapter<ItemType> = moshi.adapter(ItemType::class.java, emptySet<Annotation>(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "title")

  private val listOfSwiperFieldTypeAdapter: JsonAdapter<List<SwiperFieldType>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, SwiperFieldType::class.java), emptySet<Annotation>(), "fields")

  /**
   * Uses boxed Int because list elements cannot be primitive; this one adapter serves both
   * attributes and suppressedAttributes.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet<Annotation>(), "attributes")

  @Volatile
  private var constructorRef: Constructor<SwiperConfigItem>? = null

  override fun toString(): String {
    val text = StringBuilder(38).append("GeneratedJsonAdapter(").append("SwiperConfigItem").append(')').toString()
    return text
  }

  override fun fromJson(reader: JsonReader): SwiperConfigItem {
    // The initial 0 for order and layoutId is only a placeholder: if the key is absent, its bit in
    // mask0 stays set and the defaults constructor substitutes -1. mask0 starts at -1, so every
    // bit is set.
    var order = 0
    var layoutId: Int? = 0
    var id = null as Int?
    var type = null as ItemType?
    var title = null as String?
    var fields = null as List<SwiperFieldType>?
    var attributes = null as List<Int>?
    var excludeAttributes = null as List<Int>?
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key, whose name and
      // value are then skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null here throws; a real value clears bit 0 so the default is not
          // applied.
          order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          layoutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutId", "layoutId", reader)
          mask0 = mask0 and 2.inv()
        }
        // id and type have no default, so they clear no bit; their absence is detected only after
        // the loop.
        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> type = swiperConfigTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "name", reader)
        4 -> {
          // title accepts JSON null and still clears bit 4, so an explicit null is kept as given.
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          fields = listOfSwiperFieldTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fields", "fields", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          attributes = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          excludeAttributes = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("excludeAttributes", "suppressedAttributes", reader)
          mask0 = mask0 and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // Bits 0, 1, 4, 5, 6 and 7 sum to 0xF3 (243), and -1 with those bits cleared equals -244. Each
    // cleared bit means a non-null value was read for that property.
    if (mask0 == (-244)) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return SwiperConfigItem(
        order,
        layoutId!!,
        id ?: throw Util.missingProperty("id", "id", reader),
        type ?: throw Util.missingProperty("type", "name", reader),
        title,
        fields as List<SwiperFieldType>,
        attributes as List<Int>,
        excludeAttributes as List<Int>,
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?: SwiperConfigItem::class.java.getDeclaredConstructor(
      Int::class.javaPrimitiveType,
      Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ItemType::class.java, String::class.java, List::class.java,
      List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
    ).also { this.constructorRef = it }
    // mask0 is passed unchanged: each bit still set makes the constructor ignore that argument and
    // use its default. For input holding only id and name, mask0 stays -1, giving order -1,
    // layoutId -1, a null title and empty lists. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
      order,
      layoutId,
      id ?: throw Util.missingProperty("id", "id", reader),
      type ?: throw Util.missingProperty("type", "name", reader),
      title,
      fields,
      attributes,
      excludeAttributes,
      mask0,
      null,
    )
  }

  /**
   * A null item throws instead of writing null. title is written even when null, and whether that
   * key appears in the output depends on the writer's null settings.
   */
  override fun toJson(writer: JsonWriter, value_: SwiperConfigItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("layoutId")
    intAdapter.toJson(writer, value_.layoutId)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    swiperConfigTypeAdapter.toJson(writer, value_.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("fields")
    listOfSwiperFieldTypeAdapter.toJson(writer, value_.fields)
    writer.name("attributes")
    listOfIntAdapter.toJson(writer, value_.attributes)
    writer.name("suppressedAttributes")
    listOfIntAdapter.toJson(writer, value_.excludeAttributes)
    writer.endObject()
  }
}
