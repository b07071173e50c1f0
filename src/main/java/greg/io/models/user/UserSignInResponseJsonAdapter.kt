/*
 * Converts UserSignInResponse to and from a ten-key JSON object, using four adapters: one for the
 * user, one Boolean adapter shared by the four flags, one map adapter shared by the four option
 * maps, and one for invitation info. `fromJson` reads keys in any order into nullable locals and
 * skips unknown keys. It then requires the user and all four flags, while the maps and invitation
 * info may stay null. `toJson` writes all ten keys in the declared order.
 */
package greg.io.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import greg.io.models.onboarding.SurveyOption

/**
 * Moshi adapter for [UserSignInResponse].
 */
class UserSignInResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserSignInResponse>() {

    /**
     * Indices 0 to 9 from `selectName` follow this list exactly, so inserting a name here means
     * renumbering every branch in `fromJson`.
     */
    private val jsonNames: JsonReader.Options = JsonReader.Options.of(
        "user",
        "is_new_user",
        "needs_first_name",
        "needs_email",
        "needs_city",
        "referral_source_options",
        "persona_options",
        "experience_level_options",
        "plant_count_bucket_options",
        "invitation_info",
    )

    private val userAdapter: JsonAdapter<UserSignInDto> =
        moshi.adapter(UserSignInDto::class.java, emptySet(), "user")

    /**
     * Typed as non-null, so a JSON null for any flag comes back as null and is rejected by its
     * branch.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isNewUser")

    /**
     * The declared type is nullable, so a JSON null or a missing key leaves a map field null
     * instead of failing.
     */
    private val mapAdapter: JsonAdapter<Map<String, SurveyOption>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            SurveyOption::class.java,
        ),
        emptySet(),
        "referralSource",
    )

    /**
     * A nullable adapter, because "invitation_info" is optional in both directions.
     */
    private val invitationInfoAdapter: JsonAdapter<InvitationInfo?> =
        moshi.adapter(InvitationInfo::class.java, emptySet(), "invitationInfo")

    override fun fromJson(reader: JsonReader): UserSignInResponse {
        // Every local starts null, which is how the required checks after `endObject` detect keys
        // that never appeared.
        var user: UserSignInDto? = null
        var isNewUser: Boolean? = null
        var needsFirstName: Boolean? = null
        var needsEmail: Boolean? = null
        var needsCity: Boolean? = null
        var referralSource: Map<String, SurveyOption>? = null
        var personaOptions: Map<String, SurveyOption>? = null
        var experienceLevelOptions: Map<String, SurveyOption>? = null
        var plantCountBucketOptions: Map<String, SurveyOption>? = null
        var invitationInfo: InvitationInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(jsonNames)) {
                0 -> {
                    // An explicit `"user": null` fails immediately, and a missing "user" fails at
                    // construction below.
                    user = userAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                }
                1 -> {
                    // The same pattern covers all four flags: null throws `unexpectedNull` with
                    // both the Kotlin name and the JSON key.
                    isNewUser = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isNewUser", "is_new_user", reader)
                }
                2 -> {
                    needsFirstName = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("needsFirstName", "needs_first_name", reader)
                }
                3 -> {
                    needsEmail = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("needsEmail", "needs_email", reader)
                }
                4 -> {
                    needsCity = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("needsCity", "needs_city", reader)
                }
                5 -> {
                    // The map under "referral_source_options" is stored in the variable named
                    // referralSource.
                    referralSource = mapAdapter.fromJson(reader)
                }
                6 -> {
                    personaOptions = mapAdapter.fromJson(reader)
                }
                7 -> {
                    experienceLevelOptions = mapAdapter.fromJson(reader)
                }
                8 -> {
                    plantCountBucketOptions = mapAdapter.fromJson(reader)
                }
                9 -> {
                    // Null or absent invitation info is kept as null, with no error.
                    invitationInfo = invitationInfoAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // Unknown keys are skipped name first, then value, so the loop stays
                    // positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only user, isNewUser, needsFirstName, needsEmail and needsCity are checked; for example,
        // a payload without "needs_city" throws `missingProperty("needsCity", "needs_city")` after
        // the whole object is read.
        return UserSignInResponse(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            isNewUser = isNewUser ?: throw Util.missingProperty("isNewUser", "is_new_user", reader),
            needsFirstName = needsFirstName
                ?: throw Util.missingProperty("needsFirstName", "needs_first_name", reader),
            needsEmail = needsEmail ?: throw Util.missingProperty("needsEmail", "needs_email", reader),
            needsCity = needsCity ?: throw Util.missingProperty("needsCity", "needs_city", reader),
            referralSource = referralSource,
            personaOptions = personaOptions,
            experienceLevelOptions = experienceLevelOptions,
            plantCountBucketOptions = plantCountBucketOptions,
            invitationInfo = invitationInfo,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSignInResponse?) {
        // The top-level value must be non-null; nullable use requires the nullSafe wrapper named
        // in the message.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // All ten keys are written each time, in the same order as `jsonNames`, with null maps and
        // null invitation info passed to their nullable adapters.
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)

        writer.name("is_new_user")
        booleanAdapter.toJson(writer, value_.isNewUser)

        writer.name("needs_first_name")
        booleanAdapter.toJson(writer, value_.needsFirstName)

        writer.name("needs_email")
        booleanAdapter.toJson(writer, value_.needsEmail)

        writer.name("needs_city")
        booleanAdapter.toJson(writer, value_.needsCity)

        // The property referralSource goes out under "referral_source_options", mirroring how
        // `fromJson` reads it.
        writer.name("referral_source_options")
        mapAdapter.toJson(writer, value_.referralSource)

        writer.name("persona_options")
        mapAdapter.toJson(writer, value_.personaOptions)

        writer.name("experience_level_options")
        mapAdapter.toJson(writer, value_.experienceLevelOptions)

        writer.name("plant_count_bucket_options")
        mapAdapter.toJson(writer, value_.plantCountBucketOptions)

        writer.name("invitation_info")
        invitationInfoAdapter.toJson(writer, value_.invitationInfo)

        writer.endObject()
    }

    override fun toString(): String {
        // 40 is exact: 21 characters for "GeneratedJsonAdapter(", 18 for "UserSignInResponse" and
        // 1 for ")".
        return buildString(40) {
            append("GeneratedJsonAdapter(")
                .append("UserSignInResponse")
                .append(')')
        }
    }
}
