/*
 * Shows the care settings as a RecyclerView list and turns each row action into either a
 * navigation or a suspending view-model call. The CareActions listener built here goes into the
 * adapter. Switching some toggles on opens the super greg screen through launchGregWithContext;
 * other changes launch coroutines in the view model's scope. onCreateView binds the layout,
 * attaches the adapter and starts observing items and status, and onDestroyView detaches the
 * adapter again.
 */
package greg.io.care_app_android.ui.managecare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.care.InjectableFragment
import app.care.ManageCareAdapter
import app.databinding.ProgressRecyclerBinding2
import app.model.GoalType
import greg.io.care_app_android.R
import kotlinx.coroutines.launch

class ManageCareFragment: InjectableFragment() {

    /**
     * Callbacks the adapter calls when the user interacts with a row, so rows never touch
     * navigation or the view model directly.
     */
    interface CareActions {

        fun onWaterReminderChanged(
            enabled: Boolean
        )

        fun onWaterReminderClicked()

        fun onLocationClicked()

        fun onGoalTypeSelected(
            goalType: GoalType
        )

        fun onFertilizerReminderChanged(
            enabled: Boolean
        )

        fun onSmartRemindersClicked()

        fun onSunshineDisabled()

        fun onGoalReminderDisabled()

        fun onSunshineChanged(
            enabled: Boolean
        )
    }

    /**
     * Assigned in onCreateView and still read in onDestroyView, so it must not be used before the
     * view exists.
     */
    lateinit var binding: ProgressRecyclerBinding2

    private val viewModel: ManageCareViewModel by viewModels()

    /**
     * Work runs in viewModelScope, not the view's scope, so a submit is cancelled only when the
     * view model is cleared and survives the view being destroyed mid-call.
     */
    private val listener = object: CareActions {
             override fun onWaterReminderChanged(enabled: Boolean) {
                if (enabled) {
                    launchGregWithContext(
                        entryPoint = "bulk_enable_fertilizer_reminders",
                        plantId = null
                    )
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.submitWaterReminders(
                            true
                        )
                    }
                }
            }

            override fun onWaterReminderClicked() {
                viewModel.viewModelScope.launch {
                    viewModel.disableFertilizerReminders()
                }
            }

            // Passes an empty Bundle and no NavOptions, so the city screen gets no arguments.
            override fun onLocationClicked() {
                findNavController().navigate(
                    R.id.setCity,
                    Bundle(),
                    null
                )
            }

            override fun onGoalTypeSelected(
                goalType: GoalType
            ) {
                viewModel.viewModelScope.launch {
                    viewModel.submitGoalTypeChange(
                        goalType
                    )
                }
            }

            override fun onFertilizerReminderChanged(enabled: Boolean) {
                if (enabled) {
                    launchGregWithContext(
                        entryPoint = "bulk_enable_fertilizer_reminders",
                        plantId = null
                    )
                } else {
                    viewModel.viewModelScope.launch {

                        viewModel.enableFertilizerReminders()
                    }
                }
            }

            override fun onSmartRemindersClicked() {
                findNavController().navigate(
                    ActionOnlyNavDirections(
                        R.id.launch_smart_reminders
                    )
                )
            }

            override fun onSunshineDisabled() {
                viewModel.viewModelScope.launch {
                    viewModel.submitAutopilot(
                        false
                    )
                }
            }

            override fun onGoalReminderDisabled() {
                viewModel.viewModelScope.launch {
                    viewModel.submitWaterReminders(
                        false
                    )
                }
            }

            override fun onSunshineChanged(enabled: Boolean) {
                if (enabled) {
                    launchGregWithContext(
                        entryPoint = "bulk_enable_fertilizer_reminders",
                        plantId = null
                    )
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.submitAutopilot(
                            true
                        )
                    }
                }
            }
        }

    /**
     * Created on first access in onCreateView and kept for the fragment's lifetime, so a recreated
     * view reuses the same adapter and its last submitted list.
     */
    private val adapter: ManageCareAdapter by lazy {
        ManageCareAdapter(
            listener = listener
        )
    }

    // Opens the super greg screen, passing the entry point and plant as arguments.
    private fun launchGregWithContext(entryPoint: String, plantId: String?) {
        // Both keys are always put into the map, so both containsKey checks pass; a null plantId
        // goes into the bundle as a null string.
        val arguments = HashMap<String, Any?>()
        arguments["entryPoint"] = entryPoint
        arguments["plantId"] = plantId
        val navController = findNavController()
        val bundle = Bundle()
        if (arguments.containsKey("entryPoint")) {
            bundle.putString("entryPoint", arguments["entryPoint"] as String?)
        }
        if (arguments.containsKey("plantId")) {
            bundle.putString("plantId", arguments["plantId"] as String?)
        }
        navController.navigate(
            R.id.launch_super_greg,
            bundle,
            null
        )
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached first to keep it from holding the
        // destroyed RecyclerView.
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(
            R.layout.fragment_manage_care,
            container,
            false
        )

        binding = ProgressRecyclerBinding2.bind(
            view
        )

        binding.recycler.apply {
            adapter = this@ManageCareFragment.adapter
            layoutManager = LinearLayoutManager(
                binding.root.context
            )
        }
        // Tied to viewLifecycleOwner so the observers are removed with the view, and a recreated
        // view does not pile up duplicate observers.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.status.observe(viewLifecycleOwner) {
            // The status value goes into the binding variable, and the layout decides how to show
            // it.
            binding.status = it
        }

        return view
    }
}
