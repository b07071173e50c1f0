/*
 * Converts IDPSessionResponse to and from JSON with access_token, refresh_token and expires_in,
 * all optional. fromJson fills whichever keys appear and skips the others, so an empty object {}
 * yields a session with all three fields null. An absent key or a JSON null never causes an error.
 * toJson writes all three keys in a fixed order.
 */
package greg.io.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IDPSessionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IDPSessionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
      "expires_in")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  /**
   * The boxed Double type is requested so that a JSON null for expires_in can come back as null; a
   * value such as 3600 reads as 3600.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "expiresIn")

  override fun fromJson(reader: JsonReader): IDPSessionResponse {
    var accessToken: String? = null
    var refreshToken: String? = null
    var expiresIn: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
        }
        1 -> refreshToken = nullableStringAdapter.fromJson(reader)
        2 -> expiresIn = nullableDoubleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return IDPSessionResponse(
        accessToken = accessToken,
        refreshToken = refreshToken,
        expiresIn = expiresIn
    )
  }

  /**
   * A null value throws before writing begins; null fields inside a non-null value are handed to
   * the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value: IDPSessionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value.accessToken)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value.refreshToken)
    writer.name("expires_in")
    nullableDoubleAdapter.toJson(writer, value.expiresIn)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"IDPSessionResponse"})"
}
