/*
 * Maps each scheduling result onto the view model. ERROR clears loading in both the state copy and
 * setLoading and posts the message, SUCCESS posts a close event, and any other status is ignored.
 */
package reminders

import app.util.OneShot
import greg.io.care_app_android.ui.reminders.CreateReminderViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class SetReminderCollector(
  private val model: CreateReminderViewModel
) : FlowCollector<ApiResult<*>> {
  override suspend fun emit(result: ApiResult<*>) {
    when (result.status) {
      ApiResult.Status.ERROR -> {
        // Loading is reset, and a null message shows as empty text.
        model.state.value = model.state.value?.copy(loading = false)
        model.setLoading(false)
        model.messages.value = OneShot(result.message.orEmpty())
      }
      ApiResult.Status.SUCCESS -> {
        model.closeEvents.value = OneShot(Unit)
      }
      else -> {}
    }
  }
}
