/*
 * Converts PostLoginError to and from a JSON object by hand and hands the email list to a Moshi
 * list adapter. fromJson walks the object once. It matches each key against a fixed options table
 * and skips unknown keys along with their values. toJson passes the email value to the list
 * adapter whether or not it is null.
 */
package greg.io.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PostLoginErrorJsonAdapter(moshi: Moshi) : JsonAdapter<PostLoginError>() {
  private val options: Options = Options.of("email")

  private val emailAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): PostLoginError {
    // Stays null when the email key never appears, so an absent key gives a PostLoginError with a
    // null list.
    var email: List<String?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, here 0 for email, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> email = emailAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostLoginError(
        email = email,
    )
  }

  override fun toJson(writer: JsonWriter, value: PostLoginError?) {
    // The adapter itself refuses null, so callers must wrap it with nullSafe to write one.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    emailAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PostLoginError").append(')') }
}
