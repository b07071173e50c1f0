/*
 * Shows a species search for one plant, whose id comes from the navigation arguments. Loading,
 * filtering and picking are passed to ViewPlantSpeciesViewModel. Search states reach the inherited
 * screen through searchResults, and a save result with status SUCCESS pops this screen off the
 * back stack.
 */
package greg.io.care_app_android.ui.editplant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import greg.io.models.plant.SpeciesDto
import greg.io.models.util.ApiResult
import app.editplant.callbacks.HiltViewPlantSpeciesFragment
import species.ViewPlantSpeciesFragmentArgs
import app.util.OneShot

class ViewPlantSpeciesFragment : HiltViewPlantSpeciesFragment() {

    private val args by navArgs<ViewPlantSpeciesFragmentArgs>()

    private val viewModel by viewModels<ViewPlantSpeciesViewModel>()

    override fun getFilterId(): Int = args.filterId

    /**
     * Resolved on first read, so the view model's LiveData is fetched only when it is first
     * needed.
     */
    override val searchResults: MutableLiveData<ApiResult<List<SpeciesDto>>> by lazy {
        viewModel.speciesResults
    }

    override fun applyFilter(filterId: Int, query: String?) {
        viewModel.filterSpecies(query, filterId)
    }

    override fun onSpeciesSelected(id: Int, name: String) {
        // A pick made before the plant has loaded is dropped, because plant is still null.
        viewModel.plant?.let { plant -> viewModel.selectSpecies(plant, id, name) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.saveResult.observe(viewLifecycleOwner, ::handleSave)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Starts both loads before the parent builds the view.
        viewModel.loadSpecies(getFilterId())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun handleSave(result: OneShot<ApiResult<*>>) {
        // A null from take() gives a null status, which is ignored like any status other than
        // SUCCESS.
        when (result.take()?.status) {
            ApiResult.Status.SUCCESS -> findNavController().navigateUp()
            else -> Unit
        }
    }
}
