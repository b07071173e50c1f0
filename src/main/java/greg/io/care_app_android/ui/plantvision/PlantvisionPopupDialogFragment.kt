/*
 * Dialog fragment that lists the user's pending onboarding popups and turns taps on them into
 * comply requests, location lookups and navigation. Rows come from the nav-graph-scoped
 * PlantvisionPopupViewModel through observers set up in onCreateView, and taps reach popupListener
 * through the adapter. A region request checks coarse location permission first and falls back to
 * permissionLauncher. Comply statuses arrive as one-shot events, and a successful updateResult
 * closes the sheet.
 */
package greg.io.care_app_android.ui.plantvision

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerBindingBase2
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.MainViewModel
import greg.io.care_app_android.R
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch
import app.util.ViewUtils
import dorvetix.PlantDetector

internal class PlantvisionPopupDialogFragment : PlantvisionPopupDialogFragmentBase() {
    private lateinit var binding: RecyclerBindingBase2

    /**
     * Scoped to the add_plant_navigation graph, so fragments in that graph share one instance,
     * which lives until the graph leaves the back stack.
     */
    private val popupViewModel by navGraphViewModels<PlantvisionPopupViewModel>(R.id.add_plant_navigation) {
        defaultViewModelProviderFactory
    }
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Lazy because popupListener is declared below; built eagerly, the adapter would receive that
     * property before it is initialized, which is null.
     */
    private val plantAdapter by lazy { PlantvisionPopupAdapter(popupListener) }
    /**
     * actionRequested is set when a permission request ends in denial; plantAdded marks that the
     * plant-added popup was acted on, so the next successful comply status opens plantAddedDialog.
     */
    private var actionRequested = false
    private var plantAdded = false

    private val popupListener = object : PopupListener {
        override fun onPopupAction(key: String) {
            // Only the add-region and plant-added keys are handled here; any other action key is
            // ignored.
            val locationString = PopupType.ONBOARDING_ADD_REGION.key
            if (key == locationString) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val model = popupViewModel
                    val resources = model.context.resources
                    // Runs in the view model's scope, so the lookup is tied to the view model
                    // rather than to this fragment's view.
                    model.viewModelScope.launch {
                        findLocation(model, resources)
                    }
                } else {
                    // Without the permission, the lookup waits for the launcher's onGranted
                    // callback.
                    permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                }
            } else if (key == PopupType.ONBOARDING_PLANT_ADDED.key) {
                // Set before comply, so the flag is already true when that request's SUCCESS
                // status is handled.
                plantAdded = true
                popupViewModel.comply(key)
            }
        }

        // Skipping complies but leaves the sheet open; completing or closing also navigates up.
        override fun onPopupSkip(key: String) {
            popupViewModel.comply(key)
        }

        override fun onPopupComplete(key: String) {
            popupViewModel.comply(key)
            findNavController().navigateUp()
        }

        override fun onPopupClose(key: String) {
            popupViewModel.comply(key)
            findNavController().navigateUp()
        }
    }

    /**
     * On denial, a dialog lets the user skip the region popup, which complies it without a
     * location, or go back and request the permission again.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        ViewUtils.registerActivityLauncher(this,
            onGranted = {
                val model = popupViewModel
                val resources = model.context.resources
                model.viewModelScope.launch {
                    findLocation(model, resources)
                }
            },
            onDenied = {
                AlertDialog.Builder(requireActivity())
                    .setTitle(getString(R.string.are_you_sure))
                    .setMessage(getString(R.string.greg_uses_your_location))
                    .setPositiveButton(R.string.yes_skip) { _, _ ->
                        popupViewModel.comply(PopupType.ONBOARDING_ADD_REGION.key)
                    }
                    .setNegativeButton(R.string.go_back) { _, _ ->
                        permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                    }
                    .show()
            },
            onFinishedWithDenial = {
                actionRequested = true
            },
            onFinishedWithoutRequest = actionRequested
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_plantvision_popup_dialog, container, false)
        binding = RecyclerBindingBase2.bind(view)
        (activity as? MainActivity)?.supportActionBar?.hide()
        setHasOptionsMenu(true)

        // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are not
        // doubled when the view is recreated while the fragment lives on.
        popupViewModel.items.observe(viewLifecycleOwner, Observer { list ->
            plantAdapter.submitList(list)
        })
        popupViewModel.updateResult.observe(viewLifecycleOwner, Observer(this::handleUpdate))
        // Statuses come wrapped in events; only content returned by getContentIfNotHandled is
        // passed on, and a null from it is skipped.
        popupViewModel.updateStatus.observe(
            viewLifecycleOwner,
            Observer { event -> event.getContentIfNotHandled()?.let { handleUpdateStatus(it) } }
        )

        binding.recyclerView.apply {
            adapter = plantAdapter
            layoutManager = LinearLayoutManager(binding.root.context)
        }

        return view
    }

    /**
     * As over the species card, the detector is stopped while this sheet is resumed and runs again
     * once it pauses. Only a PlantDetector engine is toggled.
     */
    override fun onPause() {
        val engine = popupViewModel.engine
        if (engine is PlantDetector) {
            engine.closed = false
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val engine = popupViewModel.engine
        if (engine is PlantDetector) {
            engine.closed = true
        }
    }

    /**
     * LOADING is ignored, and SUCCESS only matters after the plant-added popup was acted on.
     */
    private fun handleUpdateStatus(result: ApiResult<*>) {
        when (result.status) {
            ApiResult.Status.SUCCESS -> {
                if (plantAdded) {
                    plantAddedDialog()
                }
            }
            ApiResult.Status.ERROR -> {
                showResponse("Error", result.message, result.error)
            }
            ApiResult.Status.LOADING -> {
            }
        }
    }

    /**
     * Both buttons leave the sheet by navigating up.
     */
    private fun plantAddedDialog() {
        alertDialog(R.string.plant_added, R.string.plant_added_message,
            positiveText = R.string.view_collection,
            positiveAction = { _, _ ->
                mainViewModel.unreadCount.value = R.id.fragment_tasks

                findNavController().navigateUp()
            },
            negativeText = R.string.keep_scanning,
            negativeAction = { _, _ ->
                val navController = findNavController()
                navController.navigateUp()
            }

        )
    }

    private fun handleUpdate(result: ApiResult<Unit>) {
        when (result.status) {
            // The region that this sheet asks for is saved: its popup is complied with and the
            // sheet closes (a sheet opened later, for another popup, stays).
            ApiResult.Status.SUCCESS -> {
                // Example: with items holding AllowLocationItem and PlantAddedItem,
                // onPopupComplete runs, complying ONBOARDING_ADD_REGION and navigating up; with
                // only PlantAddedItem, nothing happens.
                if (PopupListItem.AllowLocationItem in popupViewModel.items.value.orEmpty()) {
                    popupListener.onPopupComplete(PopupType.ONBOARDING_ADD_REGION.key)
                }
            }
            ApiResult.Status.ERROR -> {
                showResponse("Error", result.message, result.error)
            }
            ApiResult.Status.LOADING -> {
            }
        }
    }


}
