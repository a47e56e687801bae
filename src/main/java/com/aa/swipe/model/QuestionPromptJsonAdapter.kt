/*
 * Converts QuestionPrompt objects to and from JSON with Moshi. The JSON key "mutual" maps to
 * mutualAnswer, and the other three keys map to properties of the same name. fromJson reads keys
 * in any order and records in a bit mask which string fields appeared. It then calls either the
 * plain constructor or, through cached reflection, the constructor that fills in defaults.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class QuestionPromptJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionPrompt>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promptText", "optionText", "responseText",
      "mutual")


  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "promptText")


  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "mutualAnswer")


  /**
   * Holds the default-filling constructor after its first reflective lookup; threads racing on the
   * first call may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<QuestionPrompt>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): QuestionPrompt {
    var promptText: String? = null
    var optionText: String? = null
    var responseText: String? = null
    var mutualAnswer: Boolean? = null
    // A bit still set marks a parameter that was absent and takes its default value
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          promptText = nullableStringAdapter.fromJson(reader)
          // Bits 1, 2 and 4 stand for promptText, optionText and responseText; a key sent as an
          // explicit JSON null still clears its bit, so null is passed instead of the default.
          mask = mask and 1.inv()
        }
        1 -> {
          optionText = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          responseText = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        // mutualAnswer has no bit because it is required: a JSON null throws here, and an absent
        // key throws when the object is built.
        3 -> mutualAnswer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mutualAnswer",
            "mutual", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 means all three low bits were cleared, so no defaults are needed; for example, a body
    // with only promptText and mutual leaves mask at -2 and takes the reflective path below.
    if (mask == -8) {
      return QuestionPrompt(promptText, optionText, responseText,
          mutualAnswer ?: throw Util.missingProperty("mutualAnswer", "mutual", reader))
    }
    val localConstructor: Constructor<QuestionPrompt> = this.constructorRef
        ?: QuestionPrompt::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with their defaults, and the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(promptText, optionText, responseText,
        mutualAnswer ?: throw Util.missingProperty("mutualAnswer", "mutual", reader), mask, null)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: QuestionPrompt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promptText")
    nullableStringAdapter.toJson(writer, value_.promptText)
    writer.name("optionText")
    nullableStringAdapter.toJson(writer, value_.optionText)
    writer.name("responseText")
    nullableStringAdapter.toJson(writer, value_.responseText)
    writer.name("mutual")
    booleanAdapter.toJson(writer, value_.mutualAnswer)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"QuestionPrompt"})"
  }
}
