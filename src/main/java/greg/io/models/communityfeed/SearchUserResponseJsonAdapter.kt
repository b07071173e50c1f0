/*
 * Converts SearchUserResponse to and from a JSON object whose single users key holds an array of
 * search result entries. fromJson skips every other name, reads the array through a List adapter
 * built from a parameterized type, and requires the array to be present and non-null. toJson
 * writes it back under users.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchUserResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi parses each array entry with the
     * adapter it resolves for SearchUserDetails.
     */
    private val usersAdapter: JsonAdapter<List<SearchUserDetails>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            SearchUserDetails::class.java), emptySet(), "usersResults")

    override fun fromJson(reader: JsonReader): SearchUserResponse {
        var users: List<SearchUserDetails>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An empty array is accepted and gives an empty list. Only a JSON null or a
                    // missing key throws, and the error reports the Kotlin name usersResults with
                    // the JSON name users.
                    users = usersAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("usersResults", "users", reader)
                }
            }
        }
        reader.endObject()
        return SearchUserResponse(
            usersResults = users ?: throw Util.missingProperty("usersResults", "users",
                    reader)
        )
    }

    /**
     * Throws on null instead of writing it; use nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: SearchUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        usersAdapter.toJson(writer, value_.usersResults)
        writer.endObject()
    }

    /**
     * 40 is 21 plus 18 for SearchUserResponse plus 1.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("SearchUserResponse").append(')') }
}
