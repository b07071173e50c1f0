/*
 * Converts AllFriendsResponse to and from a JSON object with one "friends" array. Reading matches
 * each key against the options table and hands the array to a list adapter taken from the Moshi
 * instance. It skips every other key and builds the response only after the whole object has been
 * consumed. Writing emits the same single key through that same list adapter.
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

class AllFriendsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AllFriendsResponse>() {
    private val options = Options.of("friends")

    private val friendsAdapter = moshi.adapter<List<FriendDto>>(
        Types.newParameterizedType(List::class.java, FriendDto::class.java), emptySet(), "friends"
    )

    override fun fromJson(reader: JsonReader): AllFriendsResponse {
        var friends: List<FriendDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "friends" and -1 for any other key. A repeated "friends" key
            // overwrites the list read earlier.
            when (reader.selectName(options)) {
                0 -> friends = friendsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("friends", "friends", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key throws missingProperty and an explicit null throws unexpectedNull, but an
        // empty array is accepted as an empty list.
        return AllFriendsResponse(
            friends ?: throw missingProperty("friends", "friends", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AllFriendsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("friends")
        friendsAdapter.toJson(writer, value_.friends)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AllFriendsResponse)"
}
