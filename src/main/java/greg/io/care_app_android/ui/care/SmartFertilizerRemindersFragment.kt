/*
 * Shows a list of plants with fertilizer reminder controls and turns row actions into reminder
 * changes or navigation. onCreateView binds the RecyclerView to a lazily built adapter and feeds
 * it each list the view model's reminderItems emits. The adapter reports taps through the Listener
 * object, which logs analytics for most actions, then either launches view model work or navigates
 * with a Bundle. The view model and adapter persist across view recreations, while binding is
 * replaced each time.
 */
package greg.io.care_app_android.ui.care

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.databinding.RecyclerBindingBase
import androidx.navigation.fragment.findNavController
import greg.io.care_app_android.R
import kotlinx.coroutines.launch
import zalrotix.SmartFertilizerBaseFragment
import zalrotix.SmartFertilizerRemindersAdapter
import zalrotix.disableAllFertilizerReminders
import zalrotix.disableReminder
import zalrotix.enableAllFertilizerReminders
import zalrotix.enableReminder

class SmartFertilizerRemindersFragment : SmartFertilizerBaseFragment() {
    
    /**
     * Scoped to this fragment, so reminderItems and recommendedPlantIds survive view recreation.
     */
    val viewModel by viewModels<SmartFertilizerRemindersViewModel>()
    /**
     * Lazy so the adapter is first built in onCreateView; listener is declared further down, and
     * an eager initializer here would receive it while still null.
     */
    private val adapter: SmartFertilizerRemindersAdapter by lazy {
        SmartFertilizerRemindersAdapter(listener);
    }
    lateinit var binding : RecyclerBindingBase

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached to let the destroyed RecyclerView go.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_smart_fertilizer_reminders, container, false)
        binding = RecyclerBindingBase.bind(view)
        binding.apply {
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(binding.root.context)
        }
        // viewLifecycleOwner ties the observer to this view, so a recreated view does not stack a
        // second observer.
        viewModel.reminderItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }

        return view
    }

    val listener = object : Listener {
        // With enable set, the change goes through the launch_super_greg destination
        override fun onPlantAdded(plantId: Int, enable:Boolean) {
            viewModel.trackEvent(AnalyticsEvent.MANAGE_FERTILIZER_SCHEDULE_PLANT_ADDED)
            if (enable) {
                // The id travels as a string, e.g. plantId 42 becomes "42".
                val args = hashMapOf<String, Any?>(
                    "entryPoint" to "bulk_enable_fertilizer_reminders",
                    "plantId" to "$plantId"
                )
                val bundle = Bundle()
                // Both keys are always present in args, so each check passes.
                if (args.containsKey("entryPoint")) {
                    bundle.putString("entryPoint", args["entryPoint"] as String?)
                }
                if (args.containsKey("plantId")) {
                    bundle.putString("plantId", args["plantId"] as String?)
                }
                findNavController()
                    .navigate(R.id.launch_super_greg, bundle, null)
            } else {
                // Null when recommendedPlantIds has no value yet; with {3, 7} loaded, plantId 7
                // gives true and 5 gives false.
                val isRecommended = viewModel.recommendedPlantIds.value?.contains(plantId)
                // viewModelScope keeps the change running after the view is destroyed; it is
                // cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.enableReminder(
                        plantId,
                        isRecommended
                    )
                }
            }
        }

        override fun onPlantRemoved(plantId: Int) {
            viewModel.trackEvent(AnalyticsEvent.MANAGE_FERTILIZER_SCHEDULE_PLANT_REMOVED)
            viewModel.viewModelScope.launch {

                viewModel.disableReminder(plantId)
            }
        }

        // With enable set, the change goes through the launch_super_greg destination
        override fun onBulkToggled(enable: Boolean) {
            viewModel.trackEvent(AnalyticsEvent.MANAGE_FERTILIZER_SCHEDULE_TURN_ON_REMINDERS_BUTTON_TAPPED)
            if (enable) {
                // Unlike onPlantAdded, plantId is null, so the bundle gets a plantId key mapped to
                // null.
                val args = hashMapOf<String, Any?>(
                    "entryPoint" to "bulk_enable_fertilizer_reminders",
                    "plantId" to null
                )
                val bundle = Bundle()
                if (args.containsKey("entryPoint")) {
                    bundle.putString("entryPoint", args["entryPoint"] as String?)
                }
                if (args.containsKey("plantId")) {
                    bundle.putString("plantId", args["plantId"] as String?)
                }
                findNavController()
                    .navigate(R.id.launch_super_greg, bundle, null)
            } else {
                viewModel.viewModelScope.launch {
                    viewModel.enableAllFertilizerReminders()
                }
            }
        }

        // Unlike the other toggles, this records no analytics event.
        override fun onTurnOffAllTapped() {
            viewModel.viewModelScope.launch {
                viewModel.disableAllFertilizerReminders()
            }
        }

        override fun onAddReminderRequested(plantId: Int, fertilizerTypeId: String) {
            val args = hashMapOf<String, Any?>(
                "plant" to plantId,
                "fertilizerTypeId" to fertilizerTypeId
            )
            val bundle = Bundle()
            if (args.containsKey("plant")) {
                // Stored as an Int, unlike the string ids in the other bundles, so the destination
                // must read it with getInt.
                bundle.putInt("plant", args["plant"] as Int)
            }
            if (args.containsKey("fertilizerTypeId")) {
                bundle.putString("fertilizerTypeId", args["fertilizerTypeId"] as String?)
            }
            findNavController()
                .navigate(R.id.open_create_reminder, bundle, null)
        }

    }

    interface Listener {
        fun onBulkToggled(enable: Boolean)
        fun onTurnOffAllTapped()
        fun onPlantRemoved(plantId: Int)
        fun onPlantAdded(plantId: Int, enable: Boolean)
        fun onAddReminderRequested(plantId: Int, fertilizerTypeId: String)
    }
}
