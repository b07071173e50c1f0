/*
 * Sealed survey-row model in which each subtype fixes its view item type. Natural order compares
 * ids as strings, so "10" sorts before "9".
 */
package app.onboarding

import greg.io.care_app_android.ui.onboarding.SurveyViewItemType

sealed class SurveyItem(open val id: String, val itemType: SurveyViewItemType) : Comparable<SurveyItem> {

    /*
        Survey option Data Class
     */

    data class SurveyOptions(
        override val id: String,
        val name: String?,
        val label: String?,
        val sortIndex: Int?,
    ) : SurveyItem(id, SurveyViewItemType.SURVEY_OPTIONS)

    override fun compareTo(other: SurveyItem) = id compareTo other.id
}
