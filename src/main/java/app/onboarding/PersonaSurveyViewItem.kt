package app.onboarding

import greg.io.care_app_android.ui.onboarding.PersonaSurveyViewItemType

/** Rows of the persona survey: a header, then one row per persona option. */
sealed class PersonaSurveyViewItem(val id: String, val type: PersonaSurveyViewItemType) {
    data class HeaderItem(val index: Int) : PersonaSurveyViewItem("header$index", PersonaSurveyViewItemType.HEADER)

    /** An option of the sign-in response's persona options; key is what the server is sent. */
    data class OptionItem(val itemType: String, val key: String?, val label: String?, val sortIndex: Int?) :
        PersonaSurveyViewItem(key.orEmpty(), PersonaSurveyViewItemType.PERSONA_SURVEY_OPTIONS)
}
