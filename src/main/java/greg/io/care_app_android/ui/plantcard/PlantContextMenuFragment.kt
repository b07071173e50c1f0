/*
 * Shows a plant's context menu by loading the plant from navigation arguments into a view model
 * shared across the context menu graph. It fills the header and button visibility from the
 * plantView stream and wires each button to one of three listener classes with an index. A
 * saved-state flag named hasChanged marks the plant for reload on the next onResume. The
 * weatherRequest stream drives the progress bar, an error snackbar, or navigation to launch_oasis.
 * All three observers use viewLifecycleOwner.
 */
package greg.io.care_app_android.ui.plantcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.core.view.isVisible
import coil.load
import greg.io.models.plant.PlantCardItem
import greg.io.models.util.ApiResult
import mf.SnackbarUtils

import app.databinding.PlantDetailBinding

import greg.io.care_app_android.R

import app.plantcard.InjectableFragment
import app.plantcard.PlantCardFragmentArgs
import app.plantcard.PlantCommunityClickListener
import app.plantcard.PlantContextMenuClickListener
import app.plantcard.PlantContextMenuClickListener2

class PlantContextMenuFragment : InjectableFragment() {

    companion object {
        const val DEFAULT = 0
    }

    val args: PlantCardFragmentArgs by navArgs()

    // Shared with the other destinations of the context menu graph
    val viewModel: PlantCardViewModel by navGraphViewModels(R.id.fragment_context_menu) { defaultViewModelProviderFactory }

    var shouldRefresh = false

    /**
     * Holds the name of the last non-null plant emitted by plantView; it is null until then.
     */
    var selectedId: String? = null

    /**
     * Non-null only between onCreateView and onDestroyView; each binding!! outside that window
     * throws.
     */
    var binding: PlantDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Starts the load before the view exists; the result arrives through plantView, which is
        // observed in onViewCreated.
        viewModel.loadPlant(args.plant)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlantDetailBinding.inflate(inflater, container, false)
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Boolean>("hasChanged").observe(viewLifecycleOwner, { hasChanged ->
                if(hasChanged == true) {
                    // Only true sets the flag; false or null leave it unchanged.
                    shouldRefresh = true
                }
            })
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        if(shouldRefresh) {
            viewModel.loadPlant(args.plant)
            // Consumes the result on this entry's own handle; shouldRefresh stays set for the
            // screen below.
            findNavController().currentBackStackEntry?.savedStateHandle?.set("hasChanged", false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delete result: on success the plant is gone, so the user lands on the plant list.
        viewModel.weatherRequest.observe(viewLifecycleOwner, { request ->
            when (request?.take()) {
                ApiResult.Status.SUCCESS -> findNavController().navigate(R.id.launch_oasis, Bundle())
                ApiResult.Status.LOADING -> binding!!.progressBar.visibility = View.VISIBLE
                ApiResult.Status.ERROR -> {
                    // The snackbar text is the enum name, the literal ERROR.
                    SnackbarUtils.showSnackbar(binding!!.root, ApiResult.Status.ERROR.name)
                    binding!!.progressBar.visibility = View.GONE
                }
                else -> {}
            }
        })
        viewModel.plantView.observe(viewLifecycleOwner, { plant ->
            if (plant != null) {
                // With null sections, no visibility here changes and each button keeps its
                // previous state.
                plant.plantCardSections?.forEach {
                    if (it is PlantCardItem.CommunitySection) {
                        // Hidden when the section has no items or its first item's tag name is
                        // null or empty.
                        binding!!.waterButton.isVisible = !it.items?.firstOrNull()?.tag?.tagName.isNullOrEmpty()
                    } else if (it is PlantCardItem.ExpertHelpSection) {
                        binding!!.shareButton.isVisible = it.isPaywalled
                    }
                }
                binding!!.mistButton.isVisible = plant.speciesName.isNullOrEmpty()
                binding!!.plantImage.load(plant.photo)
                selectedId = plant.name
                binding!!.plantNameText.text = plant.name
                // The elvis only replaces null, so an empty species name shows a blank line while
                // mistButton is visible.
                binding!!.careNotesText.text = plant.speciesName ?: resources.getString(R.string.species_unknown)
            }
        })
        binding!!.mistButton.setOnClickListener(
            PlantContextMenuClickListener(this, 0)
        )
        binding!!.rootLayout.setOnClickListener(
            PlantContextMenuClickListener2(this, 0)
        )
        binding!!.fertilizeButton.setOnClickListener(
            PlantCommunityClickListener(this, 0)
        )
        binding!!.repotButton.setOnClickListener(
            PlantContextMenuClickListener(this, 1)
        )
        binding!!.deleteButton.setOnClickListener(
            PlantContextMenuClickListener2(this, 1)
        )
        binding!!.waterButton.setOnClickListener(
            PlantCommunityClickListener(this, 1)
        )
        // Both buttons get an identical listener, so clicks on them are handled alike.
        listOf(binding!!.pruneButton, binding!!.shareButton).forEach {
            it.setOnClickListener(
                PlantContextMenuClickListener(this, 2)
            )
        }
        binding!!.editButton.setOnClickListener(
            PlantContextMenuClickListener2(this, 2)
        )
    }
}
