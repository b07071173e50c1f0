/*
 * Converts IDPWrappedResponse, a message plus a nested session object, to and from JSON. fromJson
 * reads keys in any order and hands the session object to an adapter resolved from Moshi. It
 * requires both keys to be present and non-null. toJson writes message, then session.
 */
package greg.io.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IDPWrappedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IDPWrappedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "session")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Looked up from the Moshi instance, so the nested object is parsed by whichever adapter that
   * instance supplies for IDPSessionResponse.
   */
  private val sessionAdapter: JsonAdapter<IDPSessionResponse> =
      moshi.adapter(IDPSessionResponse::class.java, emptySet(), "session")

  override fun fromJson(reader: JsonReader): IDPWrappedResponse {
    var message: String? = null
    var session: IDPSessionResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // Only the session object itself must be non-null; {"message":"ok","session":{}} succeeds
        // with every session field null, while "session":null throws here.
        1 -> session = sessionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session",
            "session", reader)
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing key is reported only once the whole object
    // has been consumed.
    return IDPWrappedResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        session = session ?: throw Util.missingProperty("session", "session", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IDPWrappedResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("session")
    sessionAdapter.toJson(writer, value.session)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"IDPWrappedResponse"})"
}
