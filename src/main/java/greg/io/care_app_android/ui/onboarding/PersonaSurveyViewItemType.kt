/*
 * Maps each kind of row in the persona survey list to the layout resource that the row inflates.
 */
package greg.io.care_app_android.ui.onboarding

import androidx.annotation.LayoutRes
import greg.io.care_app_android.R

enum class PersonaSurveyViewItemType(@LayoutRes val layoutId: Int) {

    HEADER(R.layout.persona_header_view_item),
    PERSONA_SURVEY_OPTIONS(R.layout.persona_survey_view_item)
}
