/*
 * Maps CreateNote to a JSON object with "plant_id" and "note". The plant id is required and the
 * note may be null. fromJson gathers members into nullable locals in any key order and checks the
 * required one only after the whole object has been read.
 */
package greg.io.networking.webservices

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class PlantsRequestBody_CreateNoteJsonAdapter(
  registry: Moshi
) : JsonAdapter<PlantsRequestBody.CreateNote>() {
  /**
   * The order of names sets indices 0 and 1 in fromJson. Reordering one without the other would
   * store values in the wrong fields.
   */
  val options: JsonReader.Options = JsonReader.Options.of("plant_id", "note")

  /**
   * Looked up as primitive int to match the non-null plantId.
   */
  val plantIdAdapter: JsonAdapter<Int> =
      registry.adapter(Int::class.javaPrimitiveType!!, emptySet(), "plantId")

  val noteAdapter: JsonAdapter<String?> =
      registry.adapter(String::class.java, emptySet(), "note")

  override fun fromJson(reader: JsonReader): PlantsRequestBody.CreateNote {
    var plantId: Int? = null
    var note: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          plantId = plantIdAdapter.fromJson(reader)
          if (plantId == null) {
            // An explicit JSON null for plant_id is rejected here, with both the Kotlin and the
            // JSON names in the message.
            throw Util.unexpectedNull("plantId", "plant_id", reader)
          }
        }
        1 -> note = noteAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlantsRequestBody.CreateNote(
        plantId = plantId ?: throw Util.missingProperty("plantId", "plant_id", reader),
        note = note
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlantsRequestBody.CreateNote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plant_id")
    plantIdAdapter.toJson(writer, value_.plantId)
    writer.name("note")
    noteAdapter.toJson(writer, value_.note)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PlantsRequestBody.CreateNote")
    append(')') }
}
