/*
 * Converts SelectPromptResponse to and from JSON with Moshi. fromJson walks the object's keys,
 * matches "categories" by its index in options and skips any other key with its value. Bit 0 of a
 * mask records whether categories appeared. If it did, the class is built directly. If not, the
 * Kotlin default-arguments constructor is called by reflection so the declared empty-list default
 * applies, and that constructor is cached in a volatile field for later calls. toJson always
 * writes the categories key.
 */
package com.aa.swipe.prompts.selectprompt.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SelectPromptResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectPromptResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "categories"
      )

  private val listOfSelectPromptCategoryAdapter: JsonAdapter<List<SelectPromptCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SelectPromptCategory::class.java), emptySet(), "categories")

  @Volatile
  private var constructorRef: Constructor<SelectPromptResponse>? = null

  public override fun fromJson(reader: JsonReader): SelectPromptResponse {
    var categories: List<SelectPromptCategory>? = null
    // All bits start set, and clearing bit 0 marks categories as present. For {"categories":[]}
    // the mask ends as 0xfffffffe (-2) and the direct path runs. For {} it stays -1 and the
    // reflective path runs.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for categories throws instead of falling back to the default.
          categories = listOfSelectPromptCategoryAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("categories", "categories", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return SelectPromptResponse(
          categories = categories!!
      )
    } else {
      // If two threads miss the cache at once, each looks up an equivalent constructor and the
      // last write is kept.
      val localConstructor: Constructor<SelectPromptResponse>? = this.constructorRef ?:
          SelectPromptResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // With bit 0 set, the null categories argument is replaced by the default empty list.
      val result: SelectPromptResponse = localConstructor!!.newInstance(
          categories,
          mask0,
          null
          )
      return result
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: SelectPromptResponse?) {
    // A null value throws rather than writing JSON null.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    listOfSelectPromptCategoryAdapter.toJson(writer, `value`.categories)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SelectPromptResponse").append(')')
    }
}
