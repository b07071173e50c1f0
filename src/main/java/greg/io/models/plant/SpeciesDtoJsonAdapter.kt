/*
 * Converts SpeciesDto to and from a nine-key JSON object. fromJson accepts the keys in any order
 * and dispatches on each key's position in options, storing each value in a local. After endObject
 * it constructs the DTO, and it fails if id, primary_name or scientific_name never appeared.
 * toJson writes all nine keys in declaration order. The adapters are fetched from Moshi once per
 * instance, and fields of the same type share one adapter.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import greg.io.models.species.SpeciesCommunityTag
import greg.io.models.user.UserDto

class SpeciesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpeciesDto>() {
    /**
     * Branches 0 to 8 in fromJson are positions in this list, so inserting a key anywhere but the
     * end shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "primary_name",
            "primary_photo_url",
            "thumbnail_url",
            "scientific_name",
            "url",
            "users",
            "users_count",
            "tag"
        )

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * This adapter is reused for scientificName, since both are non-null strings.
     */
    private val primaryNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "primaryName")

    /**
     * Shared by primaryPhotoUrl, thumbnailUrl and url; its results are stored with no null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "primaryPhotoUrl")

    private val usersAdapter: JsonAdapter<List<UserDto>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, UserDto::class.java),
            emptySet(),
            "users"
        )

    /**
     * javaObjectType requests the boxed Integer adapter, which matches the nullable Int? declared
     * for usersCount.
     */
    private val usersCountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "usersCount")

    private val tagAdapter: JsonAdapter<SpeciesCommunityTag?> =
        moshi.adapter(SpeciesCommunityTag::class.java, emptySet(), "tag")

    override fun fromJson(reader: JsonReader): SpeciesDto {
        var id: Int? = null
        var primaryName: String? = null
        var primaryPhotoUrl: String? = null
        var thumbnailUrl: String? = null
        var scientificName: String? = null
        var url: String? = null
        var users: List<UserDto>? = null
        var usersCount: Int? = null
        var tag: SpeciesCommunityTag? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A required key rejects an explicit null right away through unexpectedNull,
                    // which names both the property and its JSON key.
                    id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    primaryName = this.primaryNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryName", "primary_name", reader)
                }
                2 -> {
                    // An optional field takes whatever the adapter returns, so an explicit null
                    // and a missing key both leave the local at null.
                    primaryPhotoUrl = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    thumbnailUrl = this.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    scientificName = this.primaryNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scientificName", "scientific_name", reader)
                }
                5 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    users = this.usersAdapter.fromJson(reader)
                }
                7 -> {
                    usersCount = this.usersCountAdapter.fromJson(reader)
                }
                8 -> {
                    tag = this.tagAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with the name, nested content included, so an
                    // extra "genus": {...} is dropped whole and the reader stays on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins, because each branch overwrites its local.
        return SpeciesDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            primaryName = primaryName ?: throw Util.missingProperty("primaryName", "primary_name", reader),
            primaryPhotoUrl = primaryPhotoUrl,
            thumbnailUrl = thumbnailUrl,
            scientificName = scientificName ?: throw Util.missingProperty("scientificName", "scientific_name", reader),
            url = url,
            users = users,
            usersCount = usersCount,
            tag = tag,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpeciesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("primary_name")
        this.primaryNameAdapter.toJson(writer, value_.primaryName)
        writer.name("primary_photo_url")
        // A null optional field still has its key written; whether the pair reaches the output
        // depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.primaryPhotoUrl)
        writer.name("thumbnail_url")
        this.nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("scientific_name")
        this.primaryNameAdapter.toJson(writer, value_.scientificName)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("users")
        this.usersAdapter.toJson(writer, value_.users)
        writer.name("users_count")
        this.usersCountAdapter.toJson(writer, value_.usersCount)
        writer.name("tag")
        this.tagAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }

    /**
     * 32 = 21 prefix characters + 10 for SpeciesDto + 1 parenthesis.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(")
            append("SpeciesDto")
            append(')')
        }
}
