/*
 * Converts UserSettingsDto to and from JSON for Moshi. The constructor asks Moshi for one delegate
 * adapter per value type, and every property of that type shares it. fromJson reads the object
 * once, matching each key to an index in options and holding values in local nullable variables,
 * then checks the required ones and builds the DTO. toJson writes all 26 keys back in a fixed
 * order. Each key string appears in options, in the error calls and in toJson, and all three must
 * agree with the DTO's @Json names.
 */
package greg.io.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.model.UnitSystem

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public class UserSettingsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserSettingsDto>() {
  /**
   * The position of each name is the index selectName returns, and the when branches in fromJson
   * rely on it: "user" is 0 and "plant_count_bucket" is 25. Inserting or reordering a name here
   * shifts every later branch onto the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "email", "first_name",
      "username", "bio", "timezone", "units", "city", "hide_city", "has_location_onboarded",
      "goal_type", "is_public", "share_url", "avatar_url", "has_watering_notifications_enabled",
      "has_auto_weather_updates_enabled", "has_follow_notifications_enabled",
      "has_like_notifications_enabled", "points", "last_login_at", "is_verified", "is_staff",
      "referral_source", "persona", "experience_level", "plant_count_bucket")

  /**
   * Shared by the five required strings: user, email, first_name, username and timezone.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * Shared by the eight nullable string properties, so a JSON null just yields null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "bio")

  /**
   * The UnitSystem and City adapters are whatever Moshi has registered for those types, and their
   * results go into nullable properties without a null check.
   */
  private val unitsAdapter: JsonAdapter<UnitSystem?> = moshi.adapter(UnitSystem::class.java,
      emptySet(), "units")

  private val cityAdapter: JsonAdapter<City?> = moshi.adapter(City::class.java, emptySet(), "city")

  /**
   * The boxed Boolean type lets a JSON null come back as null for hideCity, isPublic, isVerified
   * and isStaff, while the primitive adapter below serves the five required flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideCity")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasLocationOnboarded")

  private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "points")


  /**
   * Built with Types.newParameterizedType so Moshi resolves an adapter for List<String> rather
   * than for a raw List; only personaOptions uses it.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "personaOptions")


  /**
   * The capacity 37 is the label's exact length: a 21-character prefix, 15 characters for the
   * class name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserSettingsDto").append(')') }

  /**
   * Reads one JSON object into a UserSettingsDto, throwing a JsonDataException when a required key
   * is missing or explicitly null.
   */
  public override fun fromJson(reader: JsonReader): UserSettingsDto {
    // Every slot starts null, so after the loop null means the key never appeared or, for optional
    // keys, held null.
    var userId: String? = null
    var email: String? = null
    var firstName: String? = null
    var username: String? = null
    var bio: String? = null
    var timezone: String? = null
    var units: UnitSystem? = null
    var city: City? = null
    var hideCity: Boolean? = null
    var hasLocationOnboarded: Boolean? = null
    var goalType: String? = null
    var isPublic: Boolean? = null
    var shareUrl: String? = null
    var avatarUrl: String? = null
    var wateringNotificationsEnabled: Boolean? = null
    var autoWeatherUpdatesEnabled: Boolean? = null
    var followNotificationsEnabled: Boolean? = null
    var likeNotificationsEnabled: Boolean? = null
    var points: Int? = null
    var lastLoginAt: String? = null
    var isVerified: Boolean? = null
    var isStaff: Boolean? = null
    var referralSource: String? = null
    var personaOptions: List<String>? = null
    var experienceLevel: String? = null
    var plantCountBucket: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed. A key seen
      // twice overwrites its earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // A required string that is present but null fails at once, naming both the property and
        // the JSON key, before the rest of the object is read.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user",
            reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email",
            reader)
        2 -> firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName",
            "first_name", reader)
        3 -> username = stringAdapter.fromJson(reader) ?: throw unexpectedNull("username",
            "username", reader)
        // Optional fields take the adapter's result as it is, so an explicit null and an absent
        // key end the same way.
        4 -> bio = nullableStringAdapter.fromJson(reader)
        5 -> timezone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("timezone",
            "timezone", reader)
        6 -> units = unitsAdapter.fromJson(reader)
        7 -> city = cityAdapter.fromJson(reader)
        8 -> hideCity = nullableBooleanAdapter.fromJson(reader)
        9 -> hasLocationOnboarded = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasLocationOnboarded", "has_location_onboarded", reader)
        10 -> goalType = nullableStringAdapter.fromJson(reader)
        11 -> isPublic = nullableBooleanAdapter.fromJson(reader)
        12 -> shareUrl = nullableStringAdapter.fromJson(reader)
        13 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        14 -> wateringNotificationsEnabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("wateringNotificationsEnabled", "has_watering_notifications_enabled", reader)
        15 -> autoWeatherUpdatesEnabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("autoWeatherUpdatesEnabled", "has_auto_weather_updates_enabled", reader)
        16 -> followNotificationsEnabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("followNotificationsEnabled", "has_follow_notifications_enabled", reader)
        17 -> likeNotificationsEnabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("likeNotificationsEnabled", "has_like_notifications_enabled", reader)
        18 -> points = nullableIntegerAdapter.fromJson(reader)
        19 -> lastLoginAt = nullableStringAdapter.fromJson(reader)
        20 -> isVerified = nullableBooleanAdapter.fromJson(reader)
        21 -> isStaff = nullableBooleanAdapter.fromJson(reader)
        22 -> referralSource = nullableStringAdapter.fromJson(reader)
        23 -> personaOptions = nullableListOfStringAdapter.fromJson(reader)
        24 -> experienceLevel = nullableStringAdapter.fromJson(reader)
        25 -> plantCountBucket = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key, so an extra
          // field such as "extra": 5 is dropped rather than raising an error.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required checks, so a missing-key error is raised only after the
    // whole object has been consumed.
    reader.endObject()
    // Required values are checked in constructor argument order. If both "email" and "timezone"
    // are absent, the exception names email. An object holding only the ten required keys builds a
    // DTO whose sixteen optional properties are all null.
    return UserSettingsDto(
        userId = userId ?: throw missingProperty("userId", "user", reader),
        email = email ?: throw missingProperty("email", "email", reader),
        firstName = firstName ?: throw missingProperty("firstName", "first_name", reader),
        username = username ?: throw missingProperty("username", "username", reader),
        bio = bio,
        timezone = timezone ?: throw missingProperty("timezone", "timezone", reader),
        units = units,
        city = city,
        hideCity = hideCity,
        hasLocationOnboarded = hasLocationOnboarded ?: throw
            missingProperty("hasLocationOnboarded", "has_location_onboarded", reader),
        goalType = goalType,
        isPublic = isPublic,
        shareUrl = shareUrl,
        avatarUrl = avatarUrl,
        wateringNotificationsEnabled = wateringNotificationsEnabled ?: throw
            missingProperty("wateringNotificationsEnabled",
            "has_watering_notifications_enabled", reader),
        autoWeatherUpdatesEnabled = autoWeatherUpdatesEnabled ?: throw
            missingProperty("autoWeatherUpdatesEnabled",
            "has_auto_weather_updates_enabled", reader),
        followNotificationsEnabled = followNotificationsEnabled ?: throw
            missingProperty("followNotificationsEnabled",
            "has_follow_notifications_enabled", reader),
        likeNotificationsEnabled = likeNotificationsEnabled ?: throw
            missingProperty("likeNotificationsEnabled", "has_like_notifications_enabled", reader),
        points = points,
        lastLoginAt = lastLoginAt,
        isVerified = isVerified,
        isStaff = isStaff,
        referralSource = referralSource,
        personaOptions = personaOptions,
        experienceLevel = experienceLevel,
        plantCountBucket = plantCountBucket
    )
  }

  /**
   * Writes every property under its JSON key in the same order as options and passes nullable
   * values to adapters that accept null. Whether those null members appear in the output depends
   * on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: UserSettingsDto?) {
    // A null DTO is rejected instead of being written as JSON null; callers that need that wrap
    // this adapter with nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("bio")
    nullableStringAdapter.toJson(writer, value_.bio)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("units")
    unitsAdapter.toJson(writer, value_.units)
    writer.name("city")
    cityAdapter.toJson(writer, value_.city)
    writer.name("hide_city")
    nullableBooleanAdapter.toJson(writer, value_.hideCity)
    writer.name("has_location_onboarded")
    booleanAdapter.toJson(writer, value_.hasLocationOnboarded)
    writer.name("goal_type")
    nullableStringAdapter.toJson(writer, value_.goalType)
    writer.name("is_public")
    nullableBooleanAdapter.toJson(writer, value_.isPublic)
    writer.name("share_url")
    nullableStringAdapter.toJson(writer, value_.shareUrl)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("has_watering_notifications_enabled")
    booleanAdapter.toJson(writer, value_.wateringNotificationsEnabled)
    writer.name("has_auto_weather_updates_enabled")
    booleanAdapter.toJson(writer, value_.autoWeatherUpdatesEnabled)
    writer.name("has_follow_notifications_enabled")
    booleanAdapter.toJson(writer, value_.followNotificationsEnabled)
    writer.name("has_like_notifications_enabled")
    booleanAdapter.toJson(writer, value_.likeNotificationsEnabled)
    writer.name("points")
    nullableIntegerAdapter.toJson(writer, value_.points)
    writer.name("last_login_at")
    nullableStringAdapter.toJson(writer, value_.lastLoginAt)
    writer.name("is_verified")
    nullableBooleanAdapter.toJson(writer, value_.isVerified)
    writer.name("is_staff")
    nullableBooleanAdapter.toJson(writer, value_.isStaff)
    writer.name("referral_source")
    nullableStringAdapter.toJson(writer, value_.referralSource)
    writer.name("persona")
    // personaOptions is written under "persona", the same key fromJson reads, so the list survives
    // a write-then-read round trip.
    nullableListOfStringAdapter.toJson(writer, value_.personaOptions)
    writer.name("experience_level")
    nullableStringAdapter.toJson(writer, value_.experienceLevel)
    writer.name("plant_count_bucket")
    nullableStringAdapter.toJson(writer, value_.plantCountBucket)
    writer.endObject()
  }
}
