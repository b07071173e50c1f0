/*
 * Enumerates popup kinds, each bound to the string key that identifies it. The nested
 * OnboardingPopupType pairs an onboarding step's key with an optional deep link, which is null
 * where the step opens no screen through a link. The two enums share no type, so a constant with
 * the same name in each, such as ONBOARDING_ADD_REGION, carries different keys. A key string can
 * also occur in both enums, as the onboarding paywall key does.
 */
package greg.io.models.popups

import androidx.annotation.Keep

enum class PopupType(val key: String) {
  LEGAL("legal_community_feature_guidelines"),
  ANSWER_QUESTION("feature_tutorial_post_create_comment_for_question"),
  ASK_QUESTION("feature_tutorial_post_create_question"),
  REVIEW_PROMPT_APP_OPEN("app_review_prompt_post_app_open"),
  REVIEW_PROMPT_WATER("app_review_prompt_post_water_action"),
  DIAGNOSIS_CONFIRMATION(""),
  PAYWALL_APP_OPEN("subscription_nudge_daily_app_open_paywall"),
  PAYWALL_ONBOARDING("subscription_nudge_onboarding_paywall"),
  FERTILIZER_SETTINGS("feature_intro_care_tab_fertilizer_settings"),
  FERTILIZER_BANNER("feature_intro_care_tab_fertilizer_banner"),
  ONBOARDING_ADD_REGION("profile_activation_onboarding_add_region"),
  ONBOARDING_PLANT_ADDED("profile_activation_onboarding_plant_added");

  enum class OnboardingPopupType(val key: String, val deepLink: String?) {
    @Keep
    ONBOARDING_INVITATION_INFO("profile_completion_onboarding_invitation_info", "plantapp:/onboarding_invitation_info"),
    @Keep
    ONBOARDING_ADD_PERSONA_INFO(
      key = "profile_completion_onboarding_add_persona_info",
      deepLink = "plantapp:/onboarding_persona_survey"
    ),
    @Keep
    ONBOARDING_ADD_REFERRAL_SOURCE(
      key = "profile_completion_onboarding_add_referral_source",
      deepLink = "plantapp:/onboarding_referral_source"
    ),
    @Keep
    ONBOARDING_ADD_REGION(
      key = "profile_completion_onboarding_add_region",
      deepLink = "plantapp:/onboarding_location_permission"
    ),
    /**
     * Only this deep link carries query parameters, and they mark the paywall as opened from
     * onboarding.
     */
    @Keep
    ONBOARDING_PAYWALL(
      key = "subscription_nudge_onboarding_paywall",
      deepLink = "plantapp:/onboarding_paywall?isOnboarding=true&entryPoint=onboarding"
    ),

    @Keep
    ONBOARDING_ADD_PLANT(
      key = "profile_activation_onboarding_add_plant",
      deepLink = null
    ),
    @Keep
    ONBOARDING_SHOW_PLANT_CARD(
      key = "profile_activation_onboarding_show_plant_card",
      deepLink = null
    ),
    @Keep
    APP_REVIEW_PROMPT_ONBOARDING(
      key = "app_review_prompt_onboarding",
      deepLink = null
    ),

    @Keep
    ONBOARDING_PLANT_COUNT(
      key = "profile_completion_onboarding_add_plant_count_bucket",
      deepLink = "plantapp:/onboarding_plant_count"
    ),

    @Keep
    ONBOARDING_EXPERIENCE(
      key = "profile_completion_onboarding_add_experience_level",
      deepLink = "plantapp:/onboarding_experience"
    );
  }
}
