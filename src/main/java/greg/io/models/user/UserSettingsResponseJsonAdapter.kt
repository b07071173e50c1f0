/*
 * Converts UserSettingsResponse to and from a JSON object with the keys "count", "next",
 * "previous" and "results". `fromJson` collects each key into a nullable local, skips unknown
 * keys, and builds the response only after the closing brace. "count" and "results" must be
 * present and non-null, while "next" and "previous" may be missing or null. `toJson` always writes
 * all four keys, in a fixed order.
 */
package greg.io.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [UserSettingsResponse].
 */
class UserSettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserSettingsResponse>() {

    /**
     * Indices 0 to 3 returned by `selectName` follow this order and drive the `when` branches in
     * `fromJson`.
     */
    private val jsonNames: JsonReader.Options = JsonReader.Options.of(
        "count",
        "next",
        "previous",
        "results",
    )

    /**
     * Typed as non-null Int, so a JSON null read through it yields null and is caught by the
     * `unexpectedNull` check.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "count")

    /**
     * This nullable String adapter is shared by both "next" and "previous".
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    private val resultsAdapter: JsonAdapter<List<UserSettingsDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UserSettingsDto::class.java),
            emptySet(),
            "results",
        )

    override fun fromJson(reader: JsonReader): UserSettingsResponse {
        // `count` is boxed as Int? so that "never seen" can be told apart from any real number,
        // including 0.
        var count: Int? = null
        var next: String? = null
        var previous: String? = null
        var results: List<UserSettingsDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(jsonNames)) {
                0 -> {
                    // An explicit `"count": null` fails here with `unexpectedNull`, while an
                    // absent key fails later with `missingProperty`.
                    count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("count", "count", reader)
                }
                1 -> {
                    next = stringAdapter.fromJson(reader)
                }
                2 -> {
                    previous = stringAdapter.fromJson(reader)
                }
                3 -> {
                    // An empty array is accepted and gives an empty list; only null or absence is
                    // an error.
                    results = resultsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("results", "results", reader)
                }
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run only after the whole object is read, so a payload lacking
        // "results" throws only once it has been fully consumed.
        return UserSettingsResponse(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            next = next,
            previous = previous,
            results = results ?: throw Util.missingProperty("results", "results", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSettingsResponse?) {
        // A null top-level value is rejected instead of being written as null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)

        writer.name("next")
        stringAdapter.toJson(writer, value_.next)

        writer.name("previous")
        stringAdapter.toJson(writer, value_.previous)

        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)

        writer.endObject()
    }

    override fun toString(): String {
        // 42 equals 21 characters for "GeneratedJsonAdapter(", 20 for "UserSettingsResponse" and 1
        // for ")".
        return buildString(42) {
            append("GeneratedJsonAdapter(")
                .append("UserSettingsResponse")
                .append(')')
        }
    }
}
