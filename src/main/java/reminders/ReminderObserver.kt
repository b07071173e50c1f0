/*
 * One observer class serves two LiveData streams, chosen by kind. Kind 0 casts each value to the
 * view state and submits its items to the adapter's differ, with null sent as an empty list. Any
 * other kind navigates up on each value.
 */
package reminders

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.util.OneShot
import greg.io.care_app_android.ui.reminders.CreateReminderFragment
import greg.io.care_app_android.ui.reminders.CreateReminderViewModel

class ReminderObserver(
    private val fragment: CreateReminderFragment,
    private val kind: Int
  ) : Observer<Any> {
  override fun onChanged(t: Any) {
    when (kind) {
      0 -> {
        val state = t as CreateReminderViewModel.CreateReminderViewState
        val adapter = fragment.reminderAdapter
        adapter.differ.submitList(state.items ?: emptyList(), null)
      }
      else -> {
        val done = t as OneShot<*>
        NavHostFragment.findNavController(fragment).navigateUp()
      }
    }
  }
}
