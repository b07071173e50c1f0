/*
 * Loads one plant's care page and keeps the details view model's state in step with it. load
 * combines the view model's list of expanded question texts with the repository's care page flow,
 * so a new value from either side reruns TipResultCollector.emit with the latest pair. On success
 * the collector rebuilds the whole item list: a header, then a questions section, then a section
 * of linked pages. On error or loading it only changes the loading and error fields of the
 * existing state.
 */
package zalrotix

import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.CareDetailsViewModel
import greg.io.models.carepage.CarePageSerializer
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status.ERROR
import greg.io.models.util.ApiResult.Status.LOADING
import greg.io.models.util.ApiResult.Status.SUCCESS
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class LoadTipCoroutine(
    private val model: CareDetailsViewModel,
    private val plantId: Int,
    private val type: String,
    private val isFromPlant: Boolean,
    private val carePageSource: String,
) {
    /**
     * Must run in a coroutine; it suspends until the combined flow completes or the caller is
     * cancelled.
     */
    suspend fun load() {
        // combine emits nothing until both flows have produced a first value.
        model.expandedQuestions.combine(model.plantRepository.observeCarePage(type, plantId, isFromPlant)){ states, result ->
            @Suppress("UNCHECKED_CAST")
            states to result as ApiResult<CarePageSerializer>
        }.collect( TipResultCollector(model, plantId, carePageSource))
    }

    class TipResultCollector(
        private val model: CareDetailsViewModel,
        private val plantId: Int,
        private val carePageSource: String
    ) : FlowCollector<Pair<List<String>, ApiResult<CarePageSerializer>>> {

        override suspend fun emit(value: Pair<List<String>, ApiResult<CarePageSerializer>>) {
            val (states, result) = value
            when (result.status) {
                SUCCESS -> {
                    // Without data the state is cleared.
                    model.mutableState.value = result.data?.let {
                        // The list is built fresh on every emission, so expanding one question
                        // rebuilds every row.
                        val items = mutableListOf<ZalroTixItem>().apply {
                            add(
                                ZalroTixItem.HeaderItem(
                                    it.headerMedia.thumbnailUrl.orEmpty(),
                                    if (it.headerMedia.type == "video") it.headerMedia.contentUrl else null,
                                    it.thumbnail.contentUrl,
                                    it.header ?: it.title,
                                    it.title,
                                    it.trait.icon.contentUrl,
                                    it.trait.title,
                                    it.bodyHtml,
                                    it.isPaywallActive,
                                    it.isHeaderMediaPaywalled,
                                    plantId, carePageSource
                                )
                            )
                            // The questions heading is added only when there are FAQs, so an empty
                            // faqs list leaves no empty section.
                            if (it.faqs.isNotEmpty()) {
                                add(ZalroTixItem.SectionItem(R.string.questions))

                                // Every question and answer row gets the page's hash as its id. A
                                // question shows as expanded only when the paywall is off and its
                                // text is in states, so with the paywall active it stays
                                // collapsed.
                                it.faqs.forEach { q ->
                                    add(
                                        ZalroTixItem.QuestionItem(
                                            it.hashCode().toString(),
                                            q,
                                            it.isPaywallActive,
                                            !it.isPaywallActive && states.contains(q.questionHtml),
                                            carePageSource,
                                            it.title
                                        )
                                    )
                                    // The answer row follows its question whenever the text is in
                                    // states, and this check ignores the paywall.
                                    if (states.contains(q.questionHtml)) {
                                        add(
                                            ZalroTixItem.AnswerItem(it.hashCode().toString(), q)
                                        )
                                    }
                                }
                            }

                            // Linked pages get their own heading only when the list is non-empty.
                            if (it.linkedPages.isNotEmpty()) {
                                add(ZalroTixItem.SectionItem(R.string.digging_deeper))
                                it.linkedPages.forEach { l ->
                                    add(
                                        ZalroTixItem.ContentItem(
                                            it.hashCode().toString(),
                                            l.thumbnail,
                                            l.title,
                                            l.headerHtml,
                                            l.contentType,
                                            l.link,
                                            carePageSource,
                                            it.title
                                        )
                                    )
                                }
                            }
                        }
                        // The first argument false marks loading as finished, and the state is
                        // built new rather than copied, so no earlier error is carried over.
                        CareDetailsViewModel.ZalroTixViewState(
                            false,
                            content = items,
                        )
                    }
                }
                ERROR -> {
                    // The error is reported before the state changes, even when there is no state
                    // to update.
                    model.reportError("careDetails", "Could not load details")

                    // The safe call leaves a null state as null, so an error before any success
                    // changes no state.
                    model.mutableState.value = model.mutableState.value?.copy(
                        loading = false,
                        error = "Could not load details"
                    )
                }
                LOADING -> {
                    // Loading also clears any earlier error, and like the error branch it leaves a
                    // null state untouched.
                    model.mutableState.value = model.mutableState.value?.copy(
                        loading = true,
                        error = null
                    )
                }
            }
        }
    }
}
