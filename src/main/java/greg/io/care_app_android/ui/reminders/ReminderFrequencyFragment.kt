/*
 * Lets the user choose a reminder frequency as a count from 1 to 100 plus a unit of days, weeks,
 * months or years, then writes that choice into the shared create-reminder state. onCreateView
 * inflates the binding and turns on the options menu. onViewCreated builds the recommendation
 * title and fills both pickers from the stored state, falling back to the frequencyDays navigation
 * argument. The save menu item copies the picker values into viewModel.state, calls
 * loadPlantReminderInfo and pops back. The view model is read through stateLiveData and written
 * through state.
 */
package greg.io.care_app_android.ui.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.databinding.ReminderFrequencyBinding
import greg.io.care_app_android.R
import app.util.formatDurationLabel
import app.util.ViewUtils
import reminders.ReminderFrequencyArgs
import reminders.ReminderFrequencyBaseFragment

class ReminderFrequencyFragment : ReminderFrequencyBaseFragment() {

    /**
     * Set in onCreateView; the later !! accesses rely on onCreateView having run first.
     */
    private var binding: ReminderFrequencyBinding? = null
    /**
     * Arguments are read lazily on the first access to value, and only when the stored state lacks
     * a frequency value or unit.
     */
    val navArgs: NavArgsLazy<ReminderFrequencyArgs> = NavArgsLazy(ReminderFrequencyArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    // Shared with the other screens of the create-reminder navigation graph
    private val viewModel: CreateReminderViewModel by navGraphViewModels(R.id.create_reminder_navigation) {
        defaultViewModelProviderFactory
    }
    /**
     * The unit picker index maps to these names for display and on save, so their order defines
     * the indices.
     */
    val unitNames = listOf("days", "weeks", "months", "years")

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.create_reminder_save_menu, menu)
        ViewUtils.tintMenuItems(ContextCompat.getColor(requireContext(), R.color.teal_green), menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ReminderFrequencyBinding.inflate(inflater, container, false)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
        return binding!!.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save -> {
                val value = binding?.valuePicker?.value!!
                // The unit picker ranges over 0..3, so a value of 2 saves "months".
                val unit = unitNames[binding?.unitPicker?.value!!]
                // A null state is replaced by a default CreateReminderViewState, and copy changes
                // only the two frequency fields. For example, a displayed 3 (picker value 2) is
                // saved as 3.
                val state = viewModel.state
                // Picker index 0 stands for a frequency of 1
                state.value = (state.value ?: CreateReminderViewModel.CreateReminderViewState())
                    .copy(frequencyValue = value + 1, frequencyUnit = unit)
                // Called after the state update so that it sees the new frequency.
                viewModel.loadPlantReminderInfo()
                findNavController().popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            val isRecommended = viewModel.stateLiveData.value?.isRecommended == true
            // isRecommended chooses the recommend or don't-recommend text. A stored frequencyValue
            // chooses the x_y string with that value and unit; otherwise the x string gets the
            // formatted label of frequencyDays. The result pairs a string resource id with its
            // format arguments.
            val frequencyTitleResId = if (isRecommended) {
                if (viewModel.stateLiveData.value?.frequencyValue != null) {
                    R.string.we_recommend_fertilizing_x_y to listOf(viewModel.stateLiveData.value?.frequencyValue, viewModel.stateLiveData.value?.frequencyUnit)
                } else {
                    R.string.we_recommend_fertilizing_x to listOf(formatDurationLabel(root.resources, navArgs.value.frequencyDays))
                }
            } else {
                if (viewModel.stateLiveData.value?.frequencyValue != null) {
                    R.string.we_dont_recommend_fertilizing_x_y to listOf(viewModel.stateLiveData.value?.frequencyValue, viewModel.stateLiveData.value?.frequencyUnit)
                } else {
                    R.string.we_dont_recommend_fertilizing_x to listOf(formatDurationLabel(root.resources, navArgs.value.frequencyDays))
                }
            }
            frequencyTitle.text = root.resources.getString(frequencyTitleResId.first, *frequencyTitleResId.second.toTypedArray())

            // Indices 0..99 are shown as 1..100 by the formatter below.
            valuePicker.minValue = 0
            valuePicker.maxValue = 99
            valuePicker.wrapSelectorWheel = false
            valuePicker.setFormatter(object : NumberPicker.Formatter {
                override fun format(value: Int): String = (value + 1).toString()
            })
            // Without a stored value, express the default day count in the largest unit that divides it evenly
            val unitInd = viewModel.stateLiveData.value?.frequencyValue ?: navArgs.value.frequencyDays.let { days ->
                when {
                    // 365 gives 1 (year) and 30 stays in days, while 730 gives 2
                    // (years), 60 gives 2 (months) and 14 gives 2 (weeks).
                    days >= 365 && days % 365 == 0 -> days / 365
                    // Exactly 30 days fails the strict check and stays in days.
                    days > 30 && days % 30 == 0 -> days / 30
                    days > 7 && days % 7 == 0 -> days / 7
                    else -> days
                }
            }
            // For 14 days, unitInd is 2, so the picker value is 1 and it displays 2.
            valuePicker.value = unitInd - 1
            unitPicker.minValue = 0
            unitPicker.maxValue = unitNames.size - 1
            unitPicker.wrapSelectorWheel = false
            unitPicker.displayedValues = unitNames.toTypedArray()
            // Uses the same thresholds as unitInd, so 60 days gives index 2 ("months") to match
            // the count of 2.
            val frequencyIndex = viewModel.stateLiveData.value?.frequencyUnit?.let(unitNames::indexOf) ?: navArgs.value.frequencyDays.let { days ->
                unitNames.indexOf(
                    when {
                        days >= 365 && days % 365 == 0 -> "years"
                        days > 30 && days % 30 == 0 -> "months"
                        days > 7 && days % 7 == 0 -> "weeks"
                        else -> "days"
                    }
                )
            }
            unitPicker.value = frequencyIndex
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
