/*
 * Converts IDPGoogleSignInRequest to and from a JSON object keyed first_name, full_name and
 * google_id_token. fromJson walks the object once, matching each key against options by index and
 * skipping unknown keys, and checks for the required token only after the whole object has been
 * read. toJson writes the three keys in a fixed order.
 */
package greg.io.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IDPGoogleSignInRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IDPGoogleSignInRequest>() {
  /**
   * Order matters: selectName returns the position in this list, and the when branches in fromJson
   * rely on it, so inserting or reordering names shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "full_name",
      "google_id_token")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "firstName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): IDPGoogleSignInRequest {
    var firstName: String? = null
    var fullName: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> fullName = nullableStringAdapter.fromJson(reader)
        2 -> {
          // A google_id_token given as JSON null fails here at once, but an absent key fails
          // later, when the object is built; for example {"first_name":"A"} is read fully and then
          // throws for the missing token.
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
              "google_id_token", reader)
        }
      }
    }
    reader.endObject()
    return IDPGoogleSignInRequest(
        firstName = firstName,
        fullName = fullName,
        token = token ?: throw Util.missingProperty("token", "google_id_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IDPGoogleSignInRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("full_name")
    nullableStringAdapter.toJson(writer, value.fullName)
    writer.name("google_id_token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(${"IDPGoogleSignInRequest"})"
}
