/*
 * Shows one species as a bottom-sheet list of plant cards and routes the card buttons to
 * navigation, analytics and scan saving. On creation the fragment asks the navigation-graph-scoped
 * SpeciesCardViewModel to load the species from the navigation arguments. The view model's species
 * list feeds PlantCardAdapter, and its scan result closes the sheet. The cardListener object turns
 * adapter callbacks into view-model calls or navigation actions, most of them keyed to the
 * scanInfo argument. A "hasChanged" flag in the back-stack saved state sets needsRefresh, and
 * onResume then reloads the species and clears the flag.
 */
package greg.io.care_app_android.ui.speciescard

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.LoadingListBinding
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.CareDetailsTypeInfo
import greg.io.models.plant.PlantDtoV2
import greg.io.models.util.ApiResult
import app.plantcard.ActionDirections
import app.plantcard.PlantActionCallbacks
import app.plantcard.PlantCardActions
import app.plantcard.PlantCardViewItem
import app.navigation.args.HiltSpeciesCardBottomSheet
import app.navigation.args.OpenAllResultsAction
import app.navigation.args.PlantCardAdapter
import app.navigation.args.SpeciesCardDialogFragmentArgs
import app.util.BottomSheetWebView

class SpeciesCardDialogFragment : HiltSpeciesCardBottomSheet() {
    /**
     * Scoped to the add_plant_navigation graph, so every fragment in that graph that requests it
     * the same way gets this instance and its state, such as actionState, expandedState and
     * engine.
     */
    private val viewModel: SpeciesCardViewModel by navGraphViewModels(R.id.add_plant_navigation) { defaultViewModelProviderFactory }
    private val args: SpeciesCardDialogFragmentArgs by navArgs()
    /**
     * Set in onCreateView; reading it before then throws, because it is lateinit.
     */
    private lateinit var binding: LoadingListBinding
    /**
     * Written only by the hasChanged observer and read only in onResume.
     */
    private var needsRefresh = false

    /**
     * Lazy because properties initialize in declaration order, so an eager adapter would be built
     * while cardListener and noteListener below are still null. The first read of value, in
     * onCreateView, creates it.
     */
    private val adapterLazy = lazy { PlantCardAdapter(cardListener, noteListener) }
    /**
     * Each body, not the method name, decides what a card button does here. For example,
     * showLoading opens the all-results screen.
     */
    private val cardListener = object : PlantCardActions {
            override fun showLoading() {
                viewModel.logAnalyticEvent(AnalyticsEvent.SCAN_RESULT_BUTTON_PRESSED, mapOf("button_name" to "view_all_results"))
                // Opens all results for the current scan, passing its id, the scan itself and
                // false.
                this@SpeciesCardDialogFragment.findNavController()
                    .navigate(
                        OpenAllResultsAction(
                            args.scanInfo.id,
                            args.scanInfo,
                            false
                        )
                    )
            }

            override fun clearSelection() {
                // Marks the scan argument as complete in the view model.
                viewModel.saveScanAsComplete(args.scanInfo)
            }

            override fun resetState() {
                viewModel.logAnalyticEvent(
                    AnalyticsEvent.SCAN_RESULT_BUTTON_PRESSED,
                    mapOf("button_name" to "add_plant")
                )
                // The analytics event is logged before the view model resets the state for this
                // scan id.
                viewModel.resetState(args.scanInfo.id)
            }

            // This callback and the others below with empty bodies or a no-op comment do nothing
            // when the adapter calls them.
            override fun bindPlant(plant: PlantDtoV2, forceRefresh: Boolean) {}

            override fun dismissDialogs() {
                // Shows the support page inside a bottom-sheet web view, with an empty map as the
                // second argument.
                BottomSheetWebView(requireContext()).open(SUPPORT_URL, emptyMap())
            }

            override fun retry() {
                // Sets the shared expandedState to false; hideErrorState sets it back to true.
                viewModel.expandedState.value = false
            }

            override fun navigateBack() {
            }

            override fun setSelectedTab(index: Int) {
            }

            override fun openGuide(guide: PlantCardViewItem.GuideItem) {
                // Opens care details for the guide's species and plant, passing guideType and the
                // whole guide list as an array.
                this@SpeciesCardDialogFragment.findNavController().navigate(
                    ActionDirections.openCareDetails(
                        guide.speciesName,
                        guide.plantId,
                        guide.guideType, guide.allGuides.toTypedArray(),
                        false
                    )
                )
            }

            override fun scrollToTop() {
            }

            override fun hideErrorState() {
                viewModel.expandedState.value = true
            }

            override fun showErrorState() {
                // no-op
            }

            override fun hideEmptyState() {

            }

            override fun showEmptyState() {
                // no-op
            }

            override fun showToast(message: String) {
            }

            override fun showMessage(plantId: String) {

            }

            override fun showTipsDialog(
                type: Int,
                title: String,
                tipType: String,
                args: List<*>
            ) {
                // Here args is the method parameter, which shadows the fragment's navigation args.
                // filterIsInstance keeps only CareDetailsTypeInfo items, so a list of one
                // CareDetailsTypeInfo and one String yields an array of length one.
                this@SpeciesCardDialogFragment.findNavController().navigate(
                    ActionDirections.openCareDetails(
                        title,
                        type,
                        tipType,
                        args.filterIsInstance<CareDetailsTypeInfo>().toTypedArray(),
                        false
                    )
                )
            }

            override fun onCareSaved() {
                // no-op
            }

            override fun openHashtagFeed(hashtagItem: String) {

            }

            override fun openCommunityTag(entryPoint: String) {
                // actionState may be empty, so plantId can be null. It is then put
                // into the bundle as a null string.
                val plantId = viewModel.actionState.value?.id?.toString()
                // This local args also shadows the fragment's navigation args for the rest of the
                // method.
                val args = mapOf(
                    "entryPoint" to entryPoint,
                    "plantId" to plantId
                )
                val bundle = Bundle()
                if (args.containsKey("entryPoint")) {
                    bundle.putString("entryPoint", args["entryPoint"])
                }
                if (args.containsKey("plantId")) {
                    bundle.putString("plantId", args["plantId"])
                }
                // Navigates by destination id, with the bundle as arguments and null navigation
                // options.
                this@SpeciesCardDialogFragment.findNavController().navigate(
                    R.id.launch_super_greg,
                    bundle,
                    null
                )
            }

            override fun openArticle(url: String) {

            }

            override fun openCareGuide(fertilizerTypeId: String) {

            }

            override fun openUrl(fertilizerTypeId: String) {

            }

            override fun openShareSheet(plantId: String) {
            }

            override fun showDeleteDialog() {

            }

            override fun onRefresh() {

            }

            override fun refreshPlant() {

            }

            override fun updatePlantField(plantId: String, plantIdValue: String?) {

            }

            override fun showSnoozeDialog() {
                // Saves the scan argument through saveScan, unlike clearSelection, which calls
                // saveScanAsComplete.
                viewModel.saveScan(args.scanInfo)
            }

            override fun onDeleteConfirmed() {
                // Navigates up one step in the graph instead of popping to a fixed destination.
                this@SpeciesCardDialogFragment.findNavController().navigateUp()
            }
        }
    private val noteListener = object : PlantActionCallbacks {
        // Both note callbacks ignore their arguments and return Unit.
        override fun onSizeChanged(height: Int, width: Int) = Unit

        override fun onNameChanged(plantId: String, plantNoteId: String) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before any view exists. The loaded items reach the list
        // through speciesList, which is observed in onCreateView.
        viewModel.loadSpecies(args.speciesId, args.badges.toList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read from resources on each view creation and stored on the shared view model before the
        // adapter is attached.
        viewModel.visibleGuideCount = resources.getInteger(R.integer.plant_card_guide_collapsed_item_count)
        val view = inflater.inflate(R.layout.fragment_species_card_dialog, container, false)
        // The inflated layout is fragment_species_card_dialog, bound through LoadingListBinding,
        // whose listView is configured below.
        binding = LoadingListBinding.bind(view)

        (activity as? MainActivity)?.supportActionBar?.hide()
        setHasOptionsMenu(true)

        // Only a non-null take() result with non-null data is submitted; otherwise the adapter
        // keeps its current list.
        viewModel.speciesList.observe(viewLifecycleOwner) { items ->
            items.take()?.data?.let(adapterLazy.value::submitList)
        }
        // A saved scan or an added plant closes the sheet (ResultObserver kind 4's branch, which
        // nothing registered), whether it succeeded or not.
        viewModel.scanResult2.observe(viewLifecycleOwner) { result ->
            when (result.take()) {
                // Only SUCCESS rebinds every row. LOADING leaves the current list as it is.
                ApiResult.Status.SUCCESS -> {
                    adapterLazy.value.notifyDataSetChanged()
                    findNavController().popBackStack()
                }
                ApiResult.Status.LOADING -> Unit
                ApiResult.Status.ERROR -> findNavController().popBackStack()
                // A null from take() is ignored, the same as LOADING.
                null -> Unit
            }
        }
        binding.listView.apply {
            // This is the same adapter instance that the speciesList observer submits to; this
            // first read of value creates it.
            adapter = adapterLazy.value
            layoutManager = LinearLayoutManager(binding.root.context)
        }


        return view
    }

    override fun onPause() {
        // closed is set to false on each pause and to true on each resume.
        viewModel.engine.closed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.engine.closed = true
        // needsRefresh is set by the "hasChanged" observer in onViewCreated. The reload uses the
        // id of the PlantDtoV2 in actionState. If actionState is empty, nothing is
        // reloaded and the flag stays set.
        if (needsRefresh) {
            val plantDto = viewModel.actionState.value
            if (plantDto != null) {
                // Reloads by the id from actionState instead of args.speciesId, with the same
                // badges as in onCreate.
                viewModel.loadSpecies(plantDto.id, args.badges.toList())
                // Writing false back to "hasChanged" makes the observer from onViewCreated set
                // needsRefresh to false, so the reload runs once per reported change.
                findNavController()
                    .currentBackStackEntry
                    ?.savedStateHandle?.set("hasChanged", false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Another screen reports changes through "hasChanged"; the species is reloaded on resume
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            "hasChanged"
        )
            ?.observe(viewLifecycleOwner) { hasChanged -> needsRefresh = hasChanged == true }

    }

    companion object {
        /**
         * Opened by dismissDialogs.
         */
        private const val SUPPORT_URL = "https://cyvato.example/support/?utm_source=android_app"
        const val DEFAULT_ARG: Int = 0
    }
}
