/*
 * Reads and writes UserSignInDto as a JSON object with three required string keys. Each value is
 * read into a nullable local so the code can tell an absent key from an explicit null. Each case
 * throws its own Moshi error, and both the Kotlin name and the JSON name are passed along.
 */
package greg.io.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [UserSignInDto].
 */
class UserSignInDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserSignInDto>() {

    /**
     * Index 0 is "id", 1 is "auth0_id" and 2 is "email", matching the `when` branches below.
     */
    private val jsonNames: JsonReader.Options = JsonReader.Options.of(
        "id",
        "auth0_id",
        "email",
    )

    /**
     * One non-null String adapter decodes all three fields; it returns null only for a JSON null,
     * which the branches then reject.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): UserSignInDto {
        var id: String? = null
        var auth0Id: String? = null
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(jsonNames)) {
                0 -> {
                    // An explicit null throws `unexpectedNull` right away, mid-object, while a
                    // missing key is reported only after `endObject`.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // The error names both the Kotlin property "auth0Id" and the JSON key
                    // "auth0_id", because the two differ.
                    auth0Id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("auth0Id", "auth0_id", reader)
                }
                2 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                }
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // Unknown keys are consumed whole, so extra server fields do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields are required; for example, {"id":"a","email":"b"} throws
        // `missingProperty` for auth0Id.
        return UserSignInDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            auth0Id = auth0Id ?: throw Util.missingProperty("auth0Id", "auth0_id", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSignInDto?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("auth0_id")
        stringAdapter.toJson(writer, value_.auth0Id)

        writer.name("email")
        stringAdapter.toJson(writer, value_.email)

        writer.endObject()
    }

    override fun toString(): String {
        // 35 is 21 characters for "GeneratedJsonAdapter(", 13 for "UserSignInDto" and 1 for ")".
        return buildString(35) {
            append("GeneratedJsonAdapter(")
                .append("UserSignInDto")
                .append(')')
        }
    }
}
