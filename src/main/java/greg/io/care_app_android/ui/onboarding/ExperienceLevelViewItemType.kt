/*
 * Maps the single survey-options list item kind to its layout resource.
 */
package greg.io.care_app_android.ui.onboarding

import greg.io.care_app_android.R

enum class ExperienceLevelViewItemType(
    val layoutId: Int,
) {
    SURVEY_OPTIONS(R.layout.survey_options_view_item),
}
