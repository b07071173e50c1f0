/*
 * Converts UserDto to and from a JSON object, sharing one Moshi adapter among fields of the same
 * Kotlin type. fromJson collects each field into a nullable local while walking the keys once. It
 * then builds UserDto and throws when id or username is null or absent. toJson writes all ten keys
 * in a fixed order, so the output key order does not follow the input.
 */
package greg.io.models.user

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserDto>() {
  /**
   * The order of these names fixes the indices selectName returns, and the when branches in
   * fromJson depend on them. Inserting a name shifts every later branch.
   */
  private val options: Options = Options.of("id", "first_name", "username", "avatar_url", "points",
      "share_url", "display_name", "is_friend", "is_verified", "is_staff")

  /**
   * This adapter is looked up by the primitive int class for the required id, while points below
   * uses the boxed class because it may be null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Shared by firstName, avatarUrl, shareUrl and displayName, which are all nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "firstName")

  /**
   * Kept apart from stringAdapter because userName is non-null and its result is checked in
   * fromJson.
   */
  private val userNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  private val pointsAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "points")

  /**
   * One boxed Boolean adapter serves isFriend, isVerified and isStaff.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFriend")

  override fun fromJson(reader: JsonReader): UserDto {
    // Every local starts as null. For id and userName, a null after the loop means the key was
    // missing.
    var id: Int? = null
    var firstName: String? = null
    var userName: String? = null
    var avatarUrl: String? = null
    var points: Int? = null
    var shareUrl: String? = null
    var displayName: String? = null
    var isFriend: Boolean? = null
    var isVerified: Boolean? = null
    var isStaff: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id is rejected here, which is a separate check from the
        // absent-id check below.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> firstName = stringAdapter.fromJson(reader)
        2 -> userName = userNameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userName", "username", reader)
        3 -> avatarUrl = stringAdapter.fromJson(reader)
        4 -> points = pointsAdapter.fromJson(reader)
        5 -> shareUrl = stringAdapter.fromJson(reader)
        6 -> displayName = stringAdapter.fromJson(reader)
        7 -> isFriend = booleanAdapter.fromJson(reader)
        8 -> isVerified = booleanAdapter.fromJson(reader)
        9 -> isStaff = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are consumed whole, name then value, so extra keys do not break decoding.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {"id": 5}, the id check passes and the userName check throws a missing-property
    // error.
    return UserDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        firstName = firstName,
        userName = userName ?: throw Util.missingProperty("userName", "username", reader),
        avatarUrl = avatarUrl,
        points = points,
        shareUrl = shareUrl,
        displayName = displayName,
        isFriend = isFriend,
        isVerified = isVerified,
        isStaff = isStaff,
    )
  }

  override fun toJson(writer: JsonWriter, value: UserDto?) {
    if (value == null) {
      // Null values are refused, so callers wrap this adapter with nullSafe to allow them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("first_name")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("username")
    userNameAdapter.toJson(writer, value.userName)
    writer.name("avatar_url")
    stringAdapter.toJson(writer, value.avatarUrl)
    writer.name("points")
    pointsAdapter.toJson(writer, value.points)
    writer.name("share_url")
    stringAdapter.toJson(writer, value.shareUrl)
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("is_friend")
    booleanAdapter.toJson(writer, value.isFriend)
    writer.name("is_verified")
    booleanAdapter.toJson(writer, value.isVerified)
    writer.name("is_staff")
    booleanAdapter.toJson(writer, value.isStaff)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("UserDto").append(')') }
}
