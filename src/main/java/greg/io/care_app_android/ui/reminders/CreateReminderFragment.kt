/*
 * Screen for setting a plant reminder, shown as a recycler list whose rows come from a view model
 * shared across the create-reminder navigation graph. The adapter reports user choices through a
 * listener. The listener either updates the view model's state or navigates to the frequency
 * screen. State changes flow back through LiveData, which re-renders the rows and invalidates the
 * options menu. Tapping save marks the view model as loading and launches setReminder. Messages
 * appear as toasts, and a close event pops the back stack.
 */
package greg.io.care_app_android.ui.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.reminders.CreateReminderViewModel.CreateReminderViewState
import kotlinx.coroutines.launch
import reminders.CreateReminderBaseFragment
import reminders.ReminderAdapter
import reminders.ReminderListener
import reminders.setReminder
import app.databinding.GroupRecyclerBaseBinding
import app.util.ViewUtils.tintMenuItems
import java.time.LocalDate

class CreateReminderFragment : CreateReminderBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the force-unwrapping reads are valid
     * only while the view exists.
     */
    private var binding: GroupRecyclerBaseBinding? = null

    // Scoped to the create-reminder navigation graph.
    private val viewModel by navGraphViewModels<CreateReminderViewModel>(R.id.create_reminder_navigation) {
        defaultViewModelProviderFactory
    }

    /**
     * Lazy, so the adapter is built on first use in onViewCreated, after listener below has been
     * initialised; built eagerly, it would receive a listener that is not yet assigned.
     */
    internal val reminderAdapter by lazy { ReminderAdapter(listener) }

    private val listener = object : ReminderListener {
        override fun onFrequencySelected(days: Int) {
            // Falls back to the set-frequency string when there is no state or no plant name. The
            // name and the tapped day count are passed to the frequency screen as arguments.
            val plantName = viewModel.stateLiveData.value?.plantName
                ?: binding!!.root.resources.getString(R.string.set_frequency)
            val arguments = Bundle()
            arguments.putString("plantName", plantName)
            arguments.putInt("frequencyDays", days)
            findNavController().navigate(R.id.open_reminder_frequency, arguments, null)
        }

        override fun onDateSelected(date: LocalDate) {
            val state = viewModel.state
            // Copies a default state when none exists yet, so a picked date is never dropped
            // because the state is null.
            state.value = (state.value ?: CreateReminderViewState()).copy(date = date)
            viewModel.loadPlantReminderInfo()
        }

        override fun onRemindersTurnedOff() {
            viewModel.updatePlantFertilizerReminders(false)
        }

        override fun onOffSeasonRemindersOff() {
            viewModel.logEvent(AnalyticsEvent.FERTILIZER_REMINDER_CALENDAR_OVERRIDE_GROWING_SEASON_TAPPED)
            // Both off-season callbacks log the same event but pass opposite flags.
            viewModel.setOffSeasonReminders(false)
        }

        override fun onOffSeasonRemindersOn() {
            viewModel.logEvent(AnalyticsEvent.FERTILIZER_REMINDER_CALENDAR_OVERRIDE_GROWING_SEASON_TAPPED)
            viewModel.setOffSeasonReminders(true)
        }

        override fun onRemindersTurnedOn() {
            viewModel.updatePlantFertilizerReminders(true)
        }
    }

    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Enables the save menu each time the view is created.
        setHasOptionsMenu(true)
        return GroupRecyclerBaseBinding.inflate(inflater, container, false).apply {
            this@CreateReminderFragment.binding = this
        }.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.create_reminder_save_menu, menu)
        // Tints every inflated menu item teal green.
        tintMenuItems(ContextCompat.getColor(requireContext(), R.color.teal_green), menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.save) {
            viewModel.setLoading(true)
            // Launched in the view model's scope, not the view's, so saving carries on even if the
            // screen is destroyed first.
            viewModel.viewModelScope.launch { viewModel.setReminder() }
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.recyclerView.apply {
            adapter = reminderAdapter
            layoutManager = LinearLayoutManager(binding.root.context)
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) { state -> reminderAdapter.setState(state) }
        // Every state change invalidates the menu, so onCreateOptionsMenu inflates and tints it
        // again.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { requireActivity().invalidateOptionsMenu() }
        // A toast is shown only when take() returns a non-null message.
        viewModel.messagesLiveData.observe(viewLifecycleOwner) { message ->
            message.take()?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
        // Any close event leaves this screen by popping the back stack.
        viewModel.closeEventsLiveData
            .observe(viewLifecycleOwner) { findNavController().popBackStack() }
    }
}
