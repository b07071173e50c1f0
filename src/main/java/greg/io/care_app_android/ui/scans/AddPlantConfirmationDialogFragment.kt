/*
 * Shows a bottom-sheet list that confirms adding a scanned plant, using a view model shared across
 * the add-plant navigation graph. onCreateView inflates and binds the layout. It then passes the
 * navigation arguments to the view model to build the confirmation items, and observes the add
 * result, the loading flag and the item list. The adapter's listener sends the chosen scan id back
 * to the view model to add it. Navigation returns up when the user dismisses or when the add
 * result reports success.
 */
package greg.io.care_app_android.ui.scans

import addplant.AddPlantActions
import addplant.AddPlantAdapter
import addplant.AddPlantBottomSheetBase
import addplant2.addToCareScheduleJob
import addplant2.confirmationDialogJob
import addplant.AddPlantConfirmationArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ProgressListBinding
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.addplant.AddPlantViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch

class AddPlantConfirmationDialogFragment : AddPlantBottomSheetBase() {

    // Shared with the rest of the add-plant flow through the navigation graph's back stack entry.
    val viewModel: AddPlantViewModel by navGraphViewModels(R.id.add_plant_navigation) {
        defaultViewModelProviderFactory
    }

    /**
     * The adapter invokes these callbacks. Adding runs in the view model's scope, so the job is
     * not cancelled with this view, only when the view model is cleared.
     */
    private val scanListener = object : AddPlantActions {

        override fun onPlantAdded(scanId: String) {
            viewModel.viewModelScope.launch { viewModel.addToCareScheduleJob(scanId) }
        }

        override fun onDismissed() {
            this@AddPlantConfirmationDialogFragment.findNavController().navigateUp()
        }
    }

    /**
     * Built once per fragment instance and reused across view recreations, always wired to the
     * same listener.
     */
    private val adapterLazy = lazy { AddPlantAdapter(scanListener) }

    lateinit var binding: ProgressListBinding

    private val args: AddPlantConfirmationArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.fragment_add_plant_confirmation_dialog,
            container,
            false
        )
        // The inflated layout is bound as ProgressListBinding, so it must contain the views that
        // binding expects, such as list.
        binding = ProgressListBinding.bind(rootView)

        (activity as? MainActivity)?.supportActionBar?.show()

        val model = viewModel
        // Runs on every view creation with the name, url and scan id taken from the navigation
        // arguments.
        model.confirmationDialogJob(args.name, args.url, args.scanId)

        setHasOptionsMenu(true)

        // Only SUCCESS closes the sheet; a null result or any other status leaves it open.
        viewModel.addPlantResult.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                ApiResult.Status.SUCCESS -> findNavController().navigateUp()
                else -> Unit
            }
        }

        // INVISIBLE rather than GONE keeps the list's space in the layout while loading, so the
        // sheet does not resize.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.list.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        }

        viewModel.confirmationItems.observe(viewLifecycleOwner) { data ->
            adapterLazy.value.submitList(data)
        }


        binding.list.adapter = adapterLazy.value
        binding.list.layoutManager = LinearLayoutManager(binding.root.context)
        return rootView
    }
}
