/*
 * Orders survey options by sortIndex, with null first; any other subtype throws
 * ClassCastException.
 */
package app.onboarding

class SurveyOptionComparator : Comparator<SurveyItem> {
    override fun compare(a: SurveyItem, b: SurveyItem): Int {
        return compareValues((a as SurveyItem.SurveyOptions).sortIndex, (b as SurveyItem.SurveyOptions).sortIndex)
    }
}
