/*
 * Abstract fragment for a searchable species list; subclasses supply the results LiveData, the
 * filter id and the query and pick handlers. Once the view exists, it loads results for the filter
 * with no query, sends each submitted search to applyFilter, and turns every searchResults
 * emission into Species rows for the adapter's differ.
 */
package app.editplant.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchListBase
import greg.io.models.plant.SpeciesDto
import greg.io.models.util.ApiResult
import app.util.BottomSheetWebView
import app.util.FalsePredicate
import app.util.ViewUtils

abstract class SpeciesSelectFragment : Fragment() {
    private var binding: SearchListBase? = null
    /**
     * Lazy because listener is initialized after this line; the adapter is built on first use and
     * outlives view recreation.
     */
    private val adapterLazy = lazy { SpeciesAdapter(listener) }

    abstract val searchResults: LiveData<ApiResult<List<SpeciesDto>>>
    abstract fun applyFilter(index: Int, query: String?)
    abstract fun onSpeciesSelected(id: Int, name: String)
    abstract fun getFilterId(): Int

    private val listener = object : SpeciesListener {
        override fun openUrl(url: String) {
            requireContext().let {
                BottomSheetWebView(it).open(url, emptyMap())
            }
        }

        override fun onSpeciesPicked(id: Int, name: String) = onSpeciesSelected(id, name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = SearchListBase.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Unhooks the fragment-lived adapter from the destroyed RecyclerView before the binding is
        // released.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onCreateView, which runs before this callback, so the assertion holds.
        val binding = binding!!
        val adapter = adapterLazy.value
        with(binding.recyclerView) {
            setAdapter(adapter)
            layoutManager = LinearLayoutManager(binding.root.context)
        }
        applyFilter(getFilterId(), null)
        ViewUtils.setQueryListeners(
            binding.searchView,
            { query ->
                applyFilter(getFilterId(), query)
                true
            },
            FalsePredicate
        )
        // Bound to viewLifecycleOwner so updates stop with the view; any non-SUCCESS status, or
        // null data, shows an empty list.
        searchResults.observe(viewLifecycleOwner) { result ->
            val species = if (result.status == ApiResult.Status.SUCCESS) result.data.orEmpty() else emptyList()
            // Numeric ids become strings, and scientificName fills the genus field.
            adapter.differ.submitList(species.map { SpeciesViewItem.Species(it.id.toString(), it.primaryName, it.thumbnailUrl, it.url, it.scientificName) })
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
