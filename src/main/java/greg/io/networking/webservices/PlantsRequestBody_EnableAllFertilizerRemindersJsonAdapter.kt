/*
 * Serializes EnableAllFertilizerReminders as a JSON object with three members. These are a
 * required list of updated field names, a required UpdateFertilizerReminders object and an
 * optional list of plant ids. The JSON name "update_plant_object" pairs with the property
 * updatePlantObjectValue, the one place where the two names differ. Parsing fills three nullable
 * locals in any key order and checks the required ones after endObject. Writing always emits all
 * three names in the order of options.
 */
package greg.io.networking.webservices

import com.squareup.moshi.internal.Util
import greg.io.models.carepage.UpdateFertilizerReminders
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class PlantsRequestBody_EnableAllFertilizerRemindersJsonAdapter(
  registry: Moshi
) : JsonAdapter<PlantsRequestBody.EnableAllFertilizerReminders>() {
  /**
   * This order fixes indices 0, 1 and 2 used by the branches in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("updated_fields",
      "update_plant_object", "updated_plant_ids")

  val updatedFieldsAdapter: JsonAdapter<List<String>> =
      registry.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "updatedFields")

  val updatePlantObjectAdapter: JsonAdapter<UpdateFertilizerReminders> =
      registry.adapter(UpdateFertilizerReminders::class.java, emptySet(),
      "updatePlantObjectValue")

  /**
   * Int is looked up by its boxed class because a List's element type cannot be primitive. The
   * list itself may be null.
   */
  val updatedPlantIdsAdapter: JsonAdapter<List<Int>?> =
      registry.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "updatedPlantIds")

  override fun fromJson(reader: JsonReader): PlantsRequestBody.EnableAllFertilizerReminders {
    var updatedFields: List<String>? = null
    var updatePlantObjectValue: UpdateFertilizerReminders? = null
    var updatedPlantIds: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          updatedFields = updatedFieldsAdapter.fromJson(reader)
          if (updatedFields == null) {
            // A JSON null list is rejected rather than stored. The Kotlin name is reported
            // alongside the JSON name.
            throw Util.unexpectedNull("updatedFields", "updated_fields", reader)
          }
        }
        1 -> {
          updatePlantObjectValue = updatePlantObjectAdapter.fromJson(reader)
          if (updatePlantObjectValue == null) {
            throw Util.unexpectedNull("updatePlantObjectValue", "update_plant_object", reader)
          }
        }
        // No null check: a JSON null or an absent key leaves updatedPlantIds null, and that null
        // is passed to the constructor.
        2 -> updatedPlantIds = updatedPlantIdsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"updated_fields":[],"update_plant_object":{}} gives an empty field list, whatever
    // the reminder adapter makes of {}, and null plant ids. Dropping update_plant_object throws
    // missingProperty.
    return PlantsRequestBody.EnableAllFertilizerReminders(
        updatedFields = updatedFields ?: throw Util.missingProperty("updatedFields", "updated_fields",
            reader),
        updatePlantObjectValue = updatePlantObjectValue ?:
            throw Util.missingProperty("updatePlantObjectValue", "update_plant_object", reader),
        updatedPlantIds = updatedPlantIds
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlantsRequestBody.EnableAllFertilizerReminders?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updated_fields")
    updatedFieldsAdapter.toJson(writer, value_.updatedFields)
    writer.name("update_plant_object")
    updatePlantObjectAdapter.toJson(writer, value_.updatePlantObjectValue)
    writer.name("updated_plant_ids")
    updatedPlantIdsAdapter.toJson(writer, value_.updatedPlantIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("PlantsRequestBody.EnableAllFertilizerReminders")
    append(')') }
}
