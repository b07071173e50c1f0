/*
 * Reads and writes a UserSettingsError as a JSON object whose "username" and "first_name" keys
 * each hold a list of strings. Both keys share one list adapter, and `fromJson` fills two local
 * variables in whatever order the keys arrive. Keys that are absent, or set to JSON null, leave
 * the matching field null, because no field here is required.
 */
package greg.io.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for [UserSettingsError].
 */
class UserSettingsErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserSettingsError>() {

    /**
     * The position of each name is the index that `selectName` returns, so 0 means "username" and
     * 1 means "first_name"; the branches below must keep that order.
     */
    private val jsonNames: JsonReader.Options = JsonReader.Options.of(
        "username",
        "first_name",
    )

    /**
     * This single list adapter serves both fields, even though it is requested under the
     * "username" field name.
     */
    private val listAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "username")

    override fun fromJson(reader: JsonReader): UserSettingsError {
        var username: List<String>? = null
        var firstNameErrors: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns -1 for a key not listed in `jsonNames`.
            when (reader.selectName(jsonNames)) {
                0 -> {
                    // If a key is repeated, the last value wins, since each branch simply
                    // overwrites the variable.
                    username = listAdapter.fromJson(reader)
                }
                1 -> {
                    firstNameErrors = listAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // Both calls are needed: skipping only the name would leave the value to be
                    // read as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no missing-property check, so the empty object {} decodes to an error with both
        // lists null.
        return UserSettingsError(
            usernameErrors = username,
            firstNameErrors = firstNameErrors,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSettingsError?) {
        // A null top-level value is rejected rather than written as JSON null, as the message
        // says.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("username")
        listAdapter.toJson(writer, value_.usernameErrors)

        writer.name("first_name")
        listAdapter.toJson(writer, value_.firstNameErrors)

        writer.endObject()
    }

    override fun toString(): String {
        // 39 is exactly the output length: 21 characters for "GeneratedJsonAdapter(", 17 for
        // "UserSettingsError" and 1 for ")".
        return buildString(39) {
            append("GeneratedJsonAdapter(")
                .append("UserSettingsError")
                .append(')')
        }
    }
}
