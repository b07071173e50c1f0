/*
 * Shows a bottom sheet with a three-column grid of plants drawn from the compose flow's shared
 * view model, and writes the tapped plant back into that model. The view model is scoped to the
 * compose_navigation graph, so other destinations in that graph share the same instance. Picking a
 * plant posts a SUCCESS result into postResultLiveData and pops the sheet, while the cancel button
 * pops it without changing anything.
 */
package greg.io.care_app_android.ui.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.community.compose.PlantPickListener
import app.community.compose.PlantPickerAdapter
import app.community.compose.ViewItem2
import app.databinding.DialogRecyclerBinding
import greg.io.care_app_android.R
import greg.io.models.util.ApiResult

class BottomSheetDialogFragment: com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    private var binding: DialogRecyclerBinding? = null
    private val viewModel: ComposeViewModel by navGraphViewModels(R.id.compose_navigation) { defaultViewModelProviderFactory }
    private val pickerListener = object : PlantPickListener {
        override fun onPlantSelected(plant: ViewItem2.PlantViewItem) {
            // Carries over the previous error and message so only the status and plant change; if
            // no result was posted yet, both are null.
            val currentResult = viewModel.postResult.value
            viewModel.postResultLiveData.postValue(
                ApiResult(
                    ApiResult.Status.SUCCESS,
                    plant,
                    currentResult?.error,
                    currentResult?.message
                )
            )
            this@BottomSheetDialogFragment.findNavController().popBackStack()
        }
    }
    private val pickerAdapterLazy = lazy { PlantPickerAdapter(pickerListener) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogRecyclerBinding.inflate(LayoutInflater.from(requireContext()))
        val adapter = pickerAdapterLazy.value
        val recyclerView = binding!!.dialogRecycler
        recyclerView.adapter = adapter
        val layoutManager = GridLayoutManager(binding!!.root.context, 3).apply {
            spanSizeLookup = pickerAdapterLazy.value.spanLookup
        }
        recyclerView.layoutManager = layoutManager
        // Each emission replaces the grid's whole list; a null result or null data submits null,
        // which empties the grid.
        viewModel.plants.observe(viewLifecycleOwner) { result ->
            pickerAdapterLazy.value.differ.submitList(result?.data)
        }
        binding!!.cancelPost.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding!!.root
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
