/*
 * Shows a species card as a grid of plant-card items and routes the card's user actions to the
 * view model or to navigation. Loading starts once per fragment instance from the navigation
 * arguments, and each new view observes the view model's item list and passes it to the adapter.
 * Action callbacks either update view-model state or open another destination, carrying the scan
 * info, species or guide data from the arguments or the clicked item. A destination that edits
 * data sets a "hasChanged" flag in the back-stack entry's saved state; when the fragment resumes
 * with that flag set, it reloads the species.
 */
package greg.io.care_app_android.ui.speciescard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ProgressRecyclerBinding
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.CareDetailsTypeInfo
import greg.io.models.plant.PlantDtoV2
import app.plantcard.GridSpacingDecoration as GridSpacingDecorator
import app.plantcard.PlantActionCallbacks
import app.plantcard.PlantCardActions
import app.plantcard.PlantCardViewItem
import app.plantcard.ActionDirections as SpeciesCardFragmentDirections
import app.navigation.args.HiltSpeciesCardFragment
import app.navigation.args.OpenAllResultsAction
import app.navigation.args.PlantCardAdapter
import app.navigation.args.SpeciesCardFragmentArgs
import app.util.BottomSheetWebView

class SpeciesCardFragment : HiltSpeciesCardFragment() {
    private lateinit var binding: ProgressRecyclerBinding
    private val viewModel by viewModels<SpeciesCardViewModel>()
    private val args: SpeciesCardFragmentArgs by navArgs()
    /**
     * Lazy because listener and plantNoteCallback are declared below and are still unset while
     * this field initialises; the adapter is first built in onCreateView, when both exist.
     */
    private val adapter by lazy { PlantCardAdapter(listener, plantNoteCallback) }
    /**
     * Mirrors the "hasChanged" saved-state value observed in onViewCreated and is read in
     * onResume.
     */
    private var needsRefresh = false
    private val spacingDecoration = GridSpacingDecorator()

    // Items inside the guide range take a single column, everything else spans the whole row.
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // With both bounds left at UNSET the range is -1..-1, which no adapter position falls in,
        // so position 0 gets a span of columnCount.
        var firstSpanStart: Int = UNSET
        var firstSpanEnd: Int = UNSET
        // Lazy so resources are read on the first span query, after the fragment is attached, not
        // while the fragment is being constructed.
        val columnCount: Int by lazy {
            resources.getInteger(R.integer.plant_card_guide_columns)
        }

        override fun getSpanSize(position: Int): Int = when (position) {
            in firstSpanStart..firstSpanEnd -> 1
            else -> columnCount
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here rather than in onCreateView, so returning from the back stack with a new
        // view does not start another load.
        viewModel.loadSpecies(args.speciesId, args.badges.toList())
    }

    private val listener = object : PlantCardActions {
        override fun navigateBack() {
        }

        override fun resetState() {
            viewModel.resetState(args.scanInfo.id)
        }

        override fun clearSelection() {
            viewModel.saveScanAsComplete(args.scanInfo)
        }

        override fun showDeleteDialog() {
        }

        override fun showSnoozeDialog() {
            viewModel.saveScan(args.scanInfo)
        }

        override fun openCommunityTag(entryPoint: String) {
            // Null when actionState has no value yet, and then a null plantId string is put into
            // the bundle.
            val plantId = viewModel.actionState.value?.id?.toString()
            val arguments = HashMap<String, String?>()
            arguments["entryPoint"] = entryPoint
            arguments["plantId"] = plantId
            val bundle = Bundle()
            // Both keys were just inserted, so both checks pass and both entries are always copied
            // into the bundle.
            if (arguments.containsKey("entryPoint")) {
                bundle.putString("entryPoint", arguments["entryPoint"])
            }
            if (arguments.containsKey("plantId")) {
                bundle.putString("plantId", arguments["plantId"])
            }
            findNavController().navigate(R.id.launch_super_greg, bundle, null)
        }

        override fun dismissDialogs() {
            // Opens SUPPORT_URL in a bottom-sheet web view with no extra headers.
            BottomSheetWebView(requireContext()).open(SUPPORT_URL, emptyMap())
        }

        override fun onCareSaved() {
        }

        override fun onDeleteConfirmed() {
        }

        override fun scrollToTop() {
        }

        override fun setSelectedTab(position: Int) {
        }

        override fun onRefresh() {
        }

        override fun showToast(toast: String) {
        }

        override fun showErrorState() {
        }

        override fun retry() {
            // retry writes false and hideErrorState writes true to the same expandedState value.
            viewModel.expandedState.value = false
        }

        override fun hideErrorState() {
            viewModel.expandedState.value = true
        }

        override fun showEmptyState() {
        }

        override fun hideEmptyState() {
        }

        override fun showLoading() {
            // Passes the scan id, the full scan info and the added flag from the arguments to the
            // all-results destination.
            findNavController().navigate(
                OpenAllResultsAction(
                    args.scanInfo.id,
                    args.scanInfo,
                    args.added
                )
            )
        }

        override fun updatePlantField(plantId: String, newValue: String?) {
        }

        override fun openShareSheet(fertilizerTypeId: String) {
        }

        override fun openUrl(fertilizerTypeId: String) {
        }

        override fun openArticle(plantId: String) {
        }

        override fun openCareGuide(plantId: String) {
        }

        override fun openHashtagFeed(hashtagItem: String) {
        }

        override fun openGuide(guide: PlantCardViewItem.GuideItem) {
            findNavController().navigate(
                SpeciesCardFragmentDirections.openCareDetails(
                    guide.speciesName,
                    guide.plantId,
                    guide.guideType,
                    guide.allGuides.toTypedArray(),
                    false
                )
            )
        }

        override fun showTipsDialog(
            plantDojaId: Int,
            title: String,
            tipType: String,
            guides: List<*>,
        ) {
            findNavController().navigate(
                SpeciesCardFragmentDirections.openCareDetails(
                    title,
                    plantDojaId,
                    tipType,
                    guides.filterIsInstance<CareDetailsTypeInfo>().toTypedArray(),
                    false
                )
            )
        }

        override fun bindPlant(plant: PlantDtoV2, isLoading: Boolean) {
        }

        override fun refreshPlant() {
        }

        override fun showMessage(message: String) {
        }
    }

    private val plantNoteCallback =
        object : PlantActionCallbacks {
            override fun onSizeChanged(newValue: Int, actionId: Int) {
            }

            override fun onNameChanged(plantId: String, plantNoteId: String) {
            }
        }

    override fun onDestroyView() {
        // Detaches the fragment-lifetime adapter before the view is torn down, so the adapter
        // keeps no link to the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Read from resources each time a view is created.
        viewModel.visibleGuideCount = resources.getInteger(R.integer.plant_card_guide_collapsed_item_count)
        val view = inflater.inflate(R.layout.fragment_species_card, container, false)
        binding = ProgressRecyclerBinding.bind(view)
        setHasOptionsMenu(true)
        viewModel.speciesCardDialog.observe(viewLifecycleOwner) { items ->
            items.data?.let(adapter::submitList)
        }
        viewModel.scanResult2.observe(viewLifecycleOwner) { }

        binding.recyclerView.let {
            it.adapter = adapter
            val recyclerView = it.layoutManager
            // The span lookup only applies when the layout inflated for the list uses a
            // GridLayoutManager; any other layout manager keeps its own sizing.
            if (recyclerView is GridLayoutManager) {
                recyclerView.spanSizeLookup = spanSizeLookup
            }

            val columnCount = it.resources.getInteger(R.integer.plant_card_guide_columns)

            // Uses the same column resource as spanSizeLookup, so the spacing matches the grid's
            // column count.
            spacingDecoration.spanCount = columnCount
            it.addItemDecoration(spacingDecoration)
        }
        return view
    }

    override fun onPause() {
        // The engine flag is false while paused and set back to true in onResume.
        viewModel.engine.closed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.engine.closed = true

        if (needsRefresh) {
            // Reloads using the id from the current actionState, not args.speciesId; with no value
            // there, nothing reloads.
            viewModel.actionState.value?.run {
                viewModel.loadSpecies(this.id, args.badges.toList())
                // Writing false updates the observed LiveData, which sets needsRefresh back to
                // false, so the next resume does not reload again.
                findNavController().currentBackStackEntry?.savedStateHandle?.set("hasChanged", false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Destinations opened from here report edits through the saved state handle.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("hasChanged")
            ?.observe(viewLifecycleOwner) {
                // Observed on the view lifecycle, so a new value is only received while the view
                // exists.
                needsRefresh = it
            }
    }

    companion object {
        private const val UNSET = -1
        private const val SUPPORT_URL = "https://cyvato.example/support/?utm_source=android_app"
    }
}
