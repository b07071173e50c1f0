/*
 * Converts BatchesResponse to and from a JSON object whose one recognized key is results. fromJson
 * skips every other key and rejects a null results value at once. It reports a missing results key
 * only after the object ends, and an empty array is accepted as an empty list. toJson writes just
 * that key.
 */
package greg.io.models.plant

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BatchesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BatchesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * The list type is built with Types.newParameterizedType, so Moshi looks up an adapter for a
   * List of PlantBatchDto and reads each element with PlantBatchDto's adapter.
   */
  private val listOfPlantBatchDtoAdapter: JsonAdapter<List<PlantBatchDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlantBatchDto::class.java),
      emptySet(), "results")

  /**
   * 37 = 21 prefix characters + 15 for BatchesResponse + 1 for ')'.
   */
  override fun toString(): String =
      buildString(37) {
        append("GeneratedJsonAdapter(").append("BatchesResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): BatchesResponse {
    var results: List<PlantBatchDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> results = listOfPlantBatchDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "results", "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BatchesResponse(
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BatchesResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfPlantBatchDtoAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
