/*
 * Converts SearchFriendsResponse to and from a JSON object with one "results" array of friend
 * entries. Reading matches keys through the options table and passes the array to a list adapter
 * from the Moshi instance. It skips any other key and builds the response once the object ends.
 * Writing emits the single key through the same adapter.
 */
package greg.io.models.friend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SearchFriendsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchFriendsResponse>() {
    private val options = Options.of("results")

    private val resultsAdapter = moshi.adapter<List<FriendDto>>(
        Types.newParameterizedType(List::class.java, FriendDto::class.java), emptySet(), "results"
    )

    override fun fromJson(reader: JsonReader): SearchFriendsResponse {
        var results: List<FriendDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "results" and -1 is any unknown key. A duplicate "results" key replaces
            // the list read before it.
            when (reader.selectName(options)) {
                0 -> results = resultsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("results", "results", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key throws missingProperty, distinct from the unexpectedNull thrown for an
        // explicit null. An empty array still succeeds.
        return SearchFriendsResponse(
            results ?: throw missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchFriendsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SearchFriendsResponse)"
}
