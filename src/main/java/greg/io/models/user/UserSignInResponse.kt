/*
 * Holds the sign-in result: the user, five required flags, four optional maps from string keys to
 * SurveyOption, and optional invitation info. Some property names differ from their JSON keys; for
 * example, referralSource is read from "referral_source_options", and each "..._options" key maps
 * to its own property.
 */
package greg.io.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import greg.io.models.onboarding.SurveyOption

@JsonClass(generateAdapter = true)
data class UserSignInResponse(
    @param:Json(name = "user")
    val user: UserSignInDto,
    @param:Json(name = "is_new_user")
    val isNewUser: Boolean,
    @param:Json(name = "needs_first_name")
    val needsFirstName: Boolean,
    @param:Json(name = "needs_email")
    val needsEmail: Boolean,
    @param:Json(name = "needs_city")
    val needsCity: Boolean,
    @param:Json(name = "referral_source_options")
    val referralSource: Map<String, SurveyOption>?,
    @param:Json(name = "persona_options")
    val personaOptions: Map<String, SurveyOption>?,
    @param:Json(name = "experience_level_options")
    val experienceLevelOptions: Map<String, SurveyOption>?,
    @param:Json(name = "plant_count_bucket_options")
    val plantCountBucketOptions: Map<String, SurveyOption>?,
    @param:Json(name = "invitation_info")
    val invitationInfo: InvitationInfo?,
)
