/*
 * Shows a searchable list of cities and saves the one the user taps. The fragment attaches the
 * adapter, runs an initial empty search, and passes itself to the search and submit handlers. It
 * then renders two view model streams: cityResults fills the list, and state drives progress and
 * leaves the screen after a successful save. The binding exists only between onCreateView and
 * onDestroyView, so every observer uses viewLifecycleOwner.
 */
package greg.io.care_app_android.ui.editprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PlantSearchBinding
import app.editprofile.BaseSetCityFragment
import app.editprofile.CityAdapter
import app.editprofile.CityListItem
import app.editprofile.CityListener
import app.editprofile.SearchTextHandler
import app.editprofile.SelectCityCoroutine
import app.editprofile.SubmitTextHandler
import greg.io.care_app_android.R
import greg.io.models.user.City
import greg.io.models.util.ApiResult.Status
import mf.SnackbarUtils
import kotlinx.coroutines.launch
import app.util.ViewUtils

class SetCityFragment : BaseSetCityFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * A tap launches SelectCityCoroutine in the view model's scope, so the work is tied to the
     * view model rather than to this fragment's view.
     */
    private val cityClickListener = object: CityListener {
        override fun onCitySelected(newValue: City) {
            val model = viewModel
            model.viewModelScope.launch(block = SelectCityCoroutine(newValue, model, null))
        }
    }
    /**
     * Lazy, so one adapter is built per fragment instance and reused when the view is recreated.
     */
    private val cityAdapter by lazy { CityAdapter(cityClickListener) }

    val viewModel: SetCityViewModel by viewModels()

    /**
     * Non-null only from onCreateView until onDestroyView, and every !! below relies on that
     * window.
     */
    var binding: PlantSearchBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_set_city, container, false)
        binding = PlantSearchBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here to drop its link to the destroyed
        // RecyclerView before the binding is released.
        binding?.resultsRecycler?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.let {
            it.resultsRecycler.adapter = cityAdapter
            it.resultsRecycler.layoutManager = LinearLayoutManager(it.root.context)
        }
        // An empty query with wait false skips the one-second delay, so the list fills before the
        // user types.
        viewModel.onSearchTextChanged("", false)

        binding!!.let {
            ViewUtils.setQueryListeners(
                it.searchView,
                SearchTextHandler(this),
                SubmitTextHandler(this)
            )
        }


        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // nulled binding is never touched.
        // ResultDispatcher(19)'s branch: progress while saving; a saved city closes the screen.
        viewModel.state.observe(viewLifecycleOwner) { event ->
            when (event.take()?.status) {
                // If take() returns null, the when falls into the empty else branch and changes
                // nothing.
                Status.LOADING -> binding!!.loadingBar.visibility = View.VISIBLE
                // An error only hides progress, and the user stays on the screen.
                Status.ERROR -> binding!!.loadingBar.visibility = View.GONE
                Status.SUCCESS -> {
                    binding!!.loadingBar.visibility = View.GONE
                    findNavController().navigateUp()
                }
                else -> {}
            }
        }
        // CallbackDispatcher(15)'s branch: the found cities, or the empty view when none was found.
        viewModel.cityResults.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.LOADING -> {
                    binding!!.loadingBar.visibility = View.VISIBLE
                    binding!!.emptyImage.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding!!.loadingBar.visibility = View.GONE
                    binding!!.emptyImage.visibility = View.GONE
                    // A Snackbar appears only when the result carries a message.
                    result.message?.let { SnackbarUtils.showSnackbar(binding!!.root, it) }
                }
                Status.SUCCESS -> {
                    binding!!.loadingBar.visibility = View.GONE
                    // Null data maps to an empty list, and each city is keyed by its id as text,
                    // so id 42 becomes "42".
                    val results = result.data.orEmpty().map { city ->
                        CityListItem.CityItem(city.id.toString(), city.name, city.state, city.thumbnailURL, city)
                    }
                    // The differ computes the change from the old list, so the adapter updates
                    // only the rows that differ.
                    cityAdapter.differ.submitList(results)
                    // The empty image is shown only for a successful search that found nothing.
                    binding!!.emptyImage.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
