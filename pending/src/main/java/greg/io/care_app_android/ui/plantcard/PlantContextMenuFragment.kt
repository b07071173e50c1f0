package greg.io.care_app_android.ui.plantcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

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

    var selectedId: String? = null

    var binding: PlantDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs on every onCreate, including recreation from saved state, so the plant is reloaded
        // each time.
        viewModel.loadPlant(args.plant)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlantDetailBinding.inflate(inflater, container, false)
        // A destination setting "hasChanged" to true on this entry's handle marks the plant for
        // reload at the next onResume. The observer is bound to the view lifecycle.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Boolean>("hasChanged").observe(viewLifecycleOwner, { hasChanged ->
                if(hasChanged == true) {
                    shouldRefresh = true
                }
            })
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Nothing resets shouldRefresh, so once set, every later resume reloads.
        if(shouldRefresh) {
            viewModel.loadPlant(args.plant)
            // Writes to this entry's own handle, which the observer above also reads, so
            // shouldRefresh is set again.
            findNavController().currentBackStackEntry?.savedStateHandle?.set("hasChanged", true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both streams emit functions, which are called as they are delivered.
        viewModel.weatherRequest.observe(viewLifecycleOwner, { request -> request() })
        viewModel.plantView.observe(viewLifecycleOwner, { map -> map(Unit) })
        // Index values repeat across the three listener classes, so a button is identified by its
        // listener class plus its index.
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
        // Prune and share both get PlantContextMenuClickListener with index 2.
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
