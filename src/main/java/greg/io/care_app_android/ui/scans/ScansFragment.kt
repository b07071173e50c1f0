/*
 * Lists the user's scans in a RecyclerView backed by the add-plant view model shared across the
 * navigation graph. Once the view exists, the fragment observes scanResults into a lazily created
 * adapter, asks the view model to load scans, and logs a screen-viewed analytics event. Tapping a
 * scan opens the species card with its species id, scan info and added flag. Delete launches
 * deleteScanJob in the view model's scope. The binding exists only between onCreateView and
 * onDestroyView.
 */
package greg.io.care_app_android.ui.scans

import addplant.ScanActions
import addplant.ScansAdapter
import addplant.ScansFragmentBase
import addplant2.deleteScanJob
import allresults.support.OpenSpeciesCardDirections
import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListBaseBinding
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.addplant.AddPlantViewModel
import kotlinx.coroutines.launch

open class ScansFragment : ScansFragmentBase() {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated rely on
     * that window.
     */
    var binding: ListBaseBinding? = null

    // Shared with the rest of the add-plant flow through the navigation graph's back stack entry.
    private val viewModel: AddPlantViewModel by navGraphViewModels(R.id.add_plant_navigation) {
        defaultViewModelProviderFactory
    }

    private val scanListener = object : ScanActions {
        override fun onScanClicked(speciesId: Int, scanInfo: PlantScanInfo, added: Boolean) {
            // Passes an empty array as the second argument and sets the added flag on the
            // directions before navigating.
            this@ScansFragment.findNavController().navigate(OpenSpeciesCardDirections(speciesId, arrayOf(), scanInfo).setAdded(added))
        }

        override fun onDeleteScan(scanId: String) {
            viewModel.viewModelScope.launch { viewModel.deleteScanJob(scanId) }
        }
    }
    /**
     * Lives as long as the fragment, so onDestroyView detaches it from the RecyclerView and the
     * adapter stops referencing the destroyed view.
     */
    private val adapterLazy = lazy { ScansAdapter(scanListener) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_scans, container, false)
        binding = ListBaseBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to viewLifecycleOwner, so the observer is removed with the view and a recreated
        // view registers a fresh one.
        viewModel.scanResults.observe(viewLifecycleOwner) { data ->
            adapterLazy.value.submitList(data)
        }

        // Runs on every view creation, so scans reload each time the view is rebuilt, such as when
        // returning to this screen.
        viewModel.loadScans()

        val adapter = adapterLazy.value

        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(binding!!.root.context)

        // Logged on every view creation, not once per fragment instance.
        viewModel.logAnalyticEvent(AnalyticsEvent.MY_SCANS_SCREEN_VIEWED, null)
    }
}
