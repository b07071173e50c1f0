/*
 * Names the four row kinds of the all-species results list, each holding the layout resource id
 * for its rows.
 */
package greg.io.care_app_android.ui.plantvision.allresults

import greg.io.care_app_android.R

enum class AllSpeciesResultsViewItemType(val layoutId: Int) {

    HEADER(R.layout.all_species_results_header_view_item),
    RESULT(R.layout.all_species_result_view_item),
    EMPTY_SEARCH(R.layout.all_species_search_empty_view_item),
    SEARCH_RESULT(R.layout.all_species_search_result_view_item)
}
