/*
 * Reads and writes IDPRefreshTokenRequest as a JSON object with original_token and refresh_token,
 * both required. fromJson collects values by key position, ignores unknown keys, and then fails if
 * either key is absent; toJson always writes original_token before refresh_token.
 */
package greg.io.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IDPRefreshTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IDPRefreshTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("original_token", "refresh_token")

  /**
   * One String adapter serves both fields; the non-null rule comes from the elvis checks in
   * fromJson, not from the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun fromJson(reader: JsonReader): IDPRefreshTokenRequest {
    var accessToken: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
              "original_token", reader)
        }
        // A repeated key overwrites the earlier value, so the last occurrence wins; a null for
        // either key throws even if a valid value came before it.
        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refresh_token", reader)
      }
    }
    reader.endObject()
    return IDPRefreshTokenRequest(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken",
            "original_token", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
            "refresh_token", reader)
    )
  }

  /**
   * A null value fails before anything is written, so the writer is never left holding a half-open
   * object.
   */
  override fun toJson(writer: JsonWriter, value: IDPRefreshTokenRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("original_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"IDPRefreshTokenRequest"})"
}
