/*
 * Maps the single survey-options row kind to the layout resource it inflates.
 */
package greg.io.care_app_android.ui.onboarding

import androidx.annotation.LayoutRes
import greg.io.care_app_android.R

enum class SurveyViewItemType(@LayoutRes val layoutId: Int) {

    SURVEY_OPTIONS(R.layout.survey_options_view_item)
}
