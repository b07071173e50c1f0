/*
 * Shows the alternate species of a plant scan in a list, lets the user search for other species,
 * and saves a picked species as the scan's identified taxon. When the view is created, the scan's
 * alternate species and confidences from the navigation arguments are handed to the view model,
 * and the results LiveData fills the adapter. A picked item stores its name and image URL in
 * fields, then launches the scan update. When scanResults reports success, the add-plant view
 * model is reset and the fragment either opens the add-plant confirmation with the stored name or
 * navigates up. A search menu, present while resumed, sends queries to the view model.
 */
package greg.io.care_app_android.ui.plantvision.allresults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import greg.io.care_app_android.R
import app.databinding.ProgressListBinding2
import greg.io.care_app_android.ui.addplant.AddPlantViewModel
import app.util.BottomSheetWebView
import app.util.ViewUtils
import allresults.support.AllSpeciesResultsAdapter
import allresults.support.AllSpeciesResultsFragmentArgs
import allresults.support.HiltFragmentBase
import allresults.support.ItemActionListener
import allresults.support.OpenAddPlantConfirmation
import allresults.support.OpenSpeciesCardDirections
import allresults.support.ResultsViewItem
import allresults.support.loadOtherSpecies
import allresults.support.updateScan
import app.util.OneShot
import com.google.android.material.snackbar.Snackbar
import greg.io.models.util.ApiResult
import greg.io.models.scan.IdentifiedTaxonData
import greg.io.models.scan.UpsertScanData
import java.time.Instant
import kotlinx.coroutines.launch

internal class AllSpeciesResultsFragment :  HiltFragmentBase() {

    private val args: AllSpeciesResultsFragmentArgs by navArgs()



    /**
     * Receives the adapter's row callbacks; the adapter is built with this object, so it must
     * exist before the lazy adapter is first read.
     */
    private val itemListener: ItemActionListener = object : ItemActionListener {
        override fun onItemAction(
            taxonId: Int,
            speciesName: String,
            imageUrl: String?
        ) {

            // Kept in fields because the scanResults observer reads them after the update
            // succeeds; if the name is still null then, no confirmation is opened.
            selectedSpeciesName = speciesName
            selectedSpeciesImageUrl = imageUrl

            val model = viewModel
            val scanId = args.scanId
            // createdAt and updatedAt go through Instant.parse below, which throws
            // DateTimeParseException unless they are ISO-8601 instants.
            val scanInfo = args.scanInfo
            // Marks the chosen species as the identified taxon of this scan
            val upsertScanData = UpsertScanData(
                scanId,
                scanInfo.scanSessionUuid,
                Instant.parse(scanInfo.createdAt),
                Instant.parse(scanInfo.updatedAt),
                scanInfo.coverMediaId,
                null,
                null,
                null,
                null,
                IdentifiedTaxonData(taxonId),
                null,
                true
            )
            // Runs in the view model's scope, so leaving this view does not cancel the update;
            // only clearing the view model does.
            model.viewModelScope.launch {
                model.updateScan(upsertScanData)
            }

        }
        override fun onLinkClicked(url: String) {
            val context = binding!!.root.context
            val webView = BottomSheetWebView(context)
            webView.open(
                url,
                mapOf()
            )
        }

        override fun onSpeciesClicked(speciesId: Int) {
            // Opens the species card with an empty array and the current scan info.
            findNavController().navigate(
                OpenSpeciesCardDirections(
                    speciesId, arrayOf(), args.scanInfo
                )
            )
        }
    }

    /**
     * Created once per fragment instance, so it outlives any single view and is reused when the
     * view is recreated.
     */
    private val adapter by lazy {
        AllSpeciesResultsAdapter(
            itemListener
        )
    }

    private val viewModel:  AllSpeciesResultsViewModel by viewModels()
    // Scoped to the add-plant graph, but created with this fragment's default factory
    private val addPlantViewModel: AddPlantViewModel by navGraphViewModels(R.id.add_plant_navigation) {
        defaultViewModelProviderFactory
    }

    /**
     * Non-null only from onCreateView until onDestroyView; the `!!` reads elsewhere rely on being
     * called in that span.
     */
    private var binding: ProgressListBinding2? = null

    private var selectedSpeciesName: String? = null
    private var selectedSpeciesImageUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.fragment_all_species_results,
            container,
            false
        )
        binding = ProgressListBinding2.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter, which outlives the view, so the old RecyclerView is not kept
        // reachable through it.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = viewModel
        // A null array becomes an empty list, so the load always receives two lists.
        val alternateSpecies = args.scanInfo.alternateSpecies?.toList() ?: listOf()
        val alternateSpeciesConfidences = args.scanInfo.alternateSpeciesConfidences?.toList() ?: listOf()
        model.viewModelScope.launch {
            model.loadOtherSpecies(alternateSpecies, alternateSpeciesConfidences)
        }

        binding!!.recyclerView.run {
            adapter = this@AllSpeciesResultsFragment.adapter
            layoutManager = LinearLayoutManager(
                binding!!.root.context
            )
        }

        // Observers are bound to the view lifecycle, so they are removed in onDestroyView and
        // recreating the view does not register them twice.
        // The species saved (the app's branch of allresults/support/ResultObserver, kind 0)
        viewModel.scanResults.observe(viewLifecycleOwner) { value ->
            val result = value.take()
            // A null from take() hides the progress bar and triggers no navigation, because
            // neither status check matches.
            binding!!.progressBar.visibility = if (result?.status == ApiResult.Status.LOADING) View.VISIBLE else View.GONE
            if (result?.status == ApiResult.Status.SUCCESS) {
                addPlantViewModel.reset()
                // With hasAdded set, a saved species returns to the previous screen instead of
                // opening the add-plant confirmation.
                if (!args.hasAdded) {
                    selectedSpeciesName?.let {
                        findNavController().navigate(OpenAddPlantConfirmation(it, selectedSpeciesImageUrl, args.scanId))
                    }
                } else {
                    findNavController().navigateUp()
                }
            }
        }
        // The results (the app's branch of allresults/support/FragmentObserver, kind 0)
        viewModel.results.observe(viewLifecycleOwner) { result ->
            binding!!.progressBar.visibility = if (result.status == ApiResult.Status.LOADING) View.VISIBLE else View.GONE
            when (result.status) {
                // An error without a message shows no snackbar.
                ApiResult.Status.ERROR -> result.message?.let { Snackbar.make(binding!!.root, it, Snackbar.LENGTH_LONG).show() }
                // Null data on success clears the list.
                ApiResult.Status.SUCCESS -> adapter.submitList(result.data ?: emptyList())
                else -> Unit
            }
        }

        // The menu is added only while the view lifecycle is at least RESUMED and is removed when
        // that lifecycle is destroyed.
        requireActivity().addMenuProvider( object : MenuProvider { override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return false
        }
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.search_menu, menu)
                // The cast throws if the search item's action view is not an appcompat SearchView.
                val searchBar = menu.findItem(R.id.action_search).actionView as androidx.appcompat.widget.SearchView
                ViewUtils.setQueryListeners(
                    searchBar,
                    { query: String  ->
                        viewModel.onSearchTextChanged(query, false)
                        false
                    },
                    { query: String ->
                        if(query.isEmpty()) {
                            // An emptied search restores the alternate species of the scan
                            val species = args.scanInfo.alternateSpecies?.toList() ?: listOf()
                            val confidences = args.scanInfo.alternateSpeciesConfidences?.toList() ?: listOf()
                            val resultsModel = viewModel
                            resultsModel.viewModelScope.launch {
                                resultsModel.loadOtherSpecies(species, confidences)
                            }
                        } else {
                            // A non-empty query in this second callback passes true, while the
                            // first callback always passes false.
                            viewModel.onSearchTextChanged(query, true)
                        }
                        true
                    }
                )
            }
        } , viewLifecycleOwner, Lifecycle.State.RESUMED)

    }
}
