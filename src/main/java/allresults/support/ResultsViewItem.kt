/*
 * Models the rows of the species results list as a sealed set of header, result, empty-search and
 * search items, each fixing its type and defaulting its id to that type's enum name. Items order
 * by id, and the data-class payload decides equality.
 */
package allresults.support

import greg.io.care_app_android.ui.plantvision.allresults.AllSpeciesResultsViewItemType
import greg.io.models.plant.SpeciesDto
import greg.io.models.species.SpeciesSummaryResponse

sealed class ResultsViewItem(
    open val id: String,
    val type: AllSpeciesResultsViewItemType
) : Comparable<ResultsViewItem> {

    /**
     * Plain string order on id: with default ids, "EMPTY_SEARCH" < "HEADER" < "RESULT" <
     * "SEARCH_RESULT", and two items of one subtype with default ids compare as 0.
     */
    override fun compareTo(other: ResultsViewItem): Int = id.compareTo(other.id)

    data class HeaderItem(
        override val id: String = AllSpeciesResultsViewItemType.HEADER.name,
        val title: String
    ): ResultsViewItem(
        id = id,
        type = AllSpeciesResultsViewItemType.HEADER
    ) {
        override fun toString(): String = "Header(id=$id, title=$title)"
    }

    data class ResultItem(
        override val id: String = AllSpeciesResultsViewItemType.RESULT.name,
        val species: SpeciesSummaryResponse,
        val confidence: Float
    ): ResultsViewItem(
        id = id,
        type = AllSpeciesResultsViewItemType.RESULT
    ) {
        /**
         * toString drops the Item suffix, so a result logs as Result(id=RESULT, species=...,
         * confidence=0.9).
         */
        override fun toString(): String =
            "Result(id=$id, species=$species, confidence=$confidence)"
    }

    data class EmptySearchItem(
        override val id: String = AllSpeciesResultsViewItemType.EMPTY_SEARCH.name
    ): ResultsViewItem(
        id = id,
        type = AllSpeciesResultsViewItemType.EMPTY_SEARCH
    ) {
        override fun toString(): String = "EmptySearch(id=$id)"
    }

    data class SearchItem(
        override val id: String = AllSpeciesResultsViewItemType.SEARCH_RESULT.name,
        val species: SpeciesDto
    ): ResultsViewItem(
        id = id,
        type = AllSpeciesResultsViewItemType.SEARCH_RESULT
    ) {
        override fun toString(): String = "SearchResult(id=$id, species=$species)"
    }
}
