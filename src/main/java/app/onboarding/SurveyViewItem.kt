/*
 * Sealed survey list items ordered by id alone through compareTo. SurveyOptions is a data class,
 * so its equality compares id, name, label and sortIndex, and it always reports type
 * SURVEY_OPTIONS.
 */
package app.onboarding

import greg.io.care_app_android.ui.onboarding.PlantCountViewItemType

sealed class SurveyViewItem(
    open val id: String,
    open val type: PlantCountViewItemType,
) : Comparable<SurveyViewItem> {

    final override fun compareTo(other: SurveyViewItem): Int {
        return id.compareTo(other.id)
    }

    data class SurveyOptions(
        override val id: String,
        val name: String?,
        val label: String?,
        val sortIndex: Int?
    ) : SurveyViewItem(id, PlantCountViewItemType.SURVEY_OPTIONS)
}
