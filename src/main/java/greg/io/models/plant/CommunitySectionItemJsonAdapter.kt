/*
 * Converts CommunitySectionItem to and from JSON with no required fields: every key may be absent
 * or null, and the result then holds null. fromJson skips unknown keys and builds the item only
 * after endObject. toJson writes users, users_count and tag in that order. The ReportSection
 * passed to the parent class is neither read nor written.
 */
package greg.io.models.plant

import greg.io.models.user.UserDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CommunitySectionItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommunitySectionItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("users", "users_count", "tag")

  private val listOfUserDtoAdapter: JsonAdapter<List<UserDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserDto::class.java), emptySet(),
      "users")

  /**
   * This adapter uses the boxed Integer type, unlike the primitive int adapters elsewhere, so a
   * JSON null for users_count comes back as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "usersCount")

  private val communityTagAdapter: JsonAdapter<CommunityTag?> =
      moshi.adapter(CommunityTag::class.java, emptySet(), "tag")

  /**
   * 42 = 21 prefix characters + 20 for CommunitySectionItem + 1 for ')'.
   */
  override fun toString(): String =
      buildString(42) {
        append("GeneratedJsonAdapter(").append("CommunitySectionItem").append(')')
      }

  override fun fromJson(reader: JsonReader): CommunitySectionItem {
    var users: List<UserDto>? = null
    var usersCount: Int? = null
    var tag: CommunityTag? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // None of these branches checks for null, so a later duplicate key simply replaces an
      // earlier value, null included.
      when (reader.selectName(options)) {
        0 -> users = listOfUserDtoAdapter.fromJson(reader)
        1 -> usersCount = nullableIntAdapter.fromJson(reader)
        2 -> tag = communityTagAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommunitySectionItem(
        users = users,
        usersCount = usersCount,
        tag = tag
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommunitySectionItem?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    listOfUserDtoAdapter.toJson(writer, value_.users)
    writer.name("users_count")
    nullableIntAdapter.toJson(writer, value_.usersCount)
    writer.name("tag")
    communityTagAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
