/*
 * Turns a horizontal swipe on a water or fertilize task row into a completed-task request and two
 * analytics events. The row is read from the fragment adapter's current list at the swiped
 * position. A right swipe sends the row's primary action. A left swipe sends its secondary action,
 * or a default chosen by task type. Each request goes through the fragment's tasks view model,
 * which also supplies the filter option and the analytics used for logging.
 */
package app.tasks.ui

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.TaskViewItemType
import greg.io.care_app_android.ui.tasks.TasksFragment
import greg.io.care_app_android.ui.tasks.WateringFilterOption
import greg.io.models.task.CompletedTask
import greg.io.models.task.TaskAttributes
import app.util.SwipeActionCallback
import care.CareAction
import care.CareActionMapper
import zalrotix.CareViewItem

class TaskSwipeCallback(
    private val fragment: TasksFragment,
    context: Context
) : SwipeActionCallback(context) {

    /**
     * The direction argument i is compared with ItemTouchHelper.LEFT and RIGHT; any other value
     * skips both the completion and the logging.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {

        var pos = viewHolder.bindingAdapterPosition

        // The position indexes the differ's current list, so that list must still match what the
        // adapter has bound.
        val previousData = fragment.adapter.differ.currentList[pos]

        // Only water and fertilize rows go on; every other view type returns without marking or
        // logging anything.
        if (previousData.viewType != TaskViewItemType.WATER_TASK &&
            previousData.viewType != TaskViewItemType.FERTILIZE_TASK
        ) return // No action from this

        (previousData as CareViewItem.PlantViewItem).isSwiped = true

        val taskViewItem = previousData as CareViewItem.PlantViewItem
        // A row without a plant id stops here, after isSwiped has already been set.
        val plantId: Int = taskViewItem.plantId ?: return

        val taskAdapterPosition = taskViewItem
        val alternative = taskAdapterPosition.secondaryAction
        val taskId = previousData.id
        val fertilizerTypeId = taskViewItem.fertilizerTypeId
        val taskType = taskViewItem.taskType

        // A left swipe on a water task sends the secondary action, falling back to CHECK_SOIL when
        // the row has none.
        if (i == ItemTouchHelper.LEFT && taskType == CareActionMapper.toApiValue(CareAction.WATER)) {// End to start
            val completedTaskDto = CompletedTask(taskId, taskType, alternative ?: CareActionMapper.toApiValue(CareAction.CHECK_SOIL), TaskAttributes(plantId, fertilizerTypeId))
            fragment.tasksViewModel.completeTask(completedTaskDto)
        } else if (i == ItemTouchHelper.LEFT && taskType == CareActionMapper.toApiValue(CareAction.FERTILIZE)) {
            // Snooze Fertilze
            val completedTaskDto = CompletedTask(taskId, taskType, alternative ?: CareActionMapper.toApiValue(CareAction.SNOOZE_FERTILIZING), TaskAttributes(plantId, fertilizerTypeId))
            fragment.tasksViewModel.completeTask(completedTaskDto)
        } else if (i == ItemTouchHelper.RIGHT) {

            // A right swipe sends the row's primary action unchanged for water and fertilize
            // tasks; any other task type sends nothing but is still logged below.
            val action = taskAdapterPosition.primaryAction
            if (taskType == CareActionMapper.toApiValue(CareAction.WATER)) {

                val completedTaskDto = CompletedTask(taskId, taskType, action, TaskAttributes(plantId, fertilizerTypeId))
                fragment.tasksViewModel.completeTask(completedTaskDto)
            } else if (taskType == CareActionMapper.toApiValue(CareAction.FERTILIZE)) {

                val completedTaskDto = CompletedTask(taskId, taskType, action, TaskAttributes(plantId, fertilizerTypeId))
                fragment.tasksViewModel.completeTask(completedTaskDto)
            }
        }

        // Track plant swipe event
        if (i == ItemTouchHelper.LEFT || i == ItemTouchHelper.RIGHT) {
            // Left swipes are recorded as SNOOZE_FERTILIZING for fertilize tasks and CHECK_SOIL otherwise.
            val actionType = when {
                // The logged action follows the direction: a right-swiped fertilize task logs the
                // FERTILIZE value, while a left swipe on the same task logs SNOOZE_FERTILIZING.
                i == ItemTouchHelper.RIGHT -> taskType
                taskType == CareActionMapper.toApiValue(CareAction.FERTILIZE) -> CareActionMapper.toApiValue(CareAction.SNOOZE_FERTILIZING)
                else -> CareActionMapper.toApiValue(CareAction.CHECK_SOIL)
            }

            // Any filter other than TODAY gives the upcoming label, and a fragment with no context
            // gives a null location.
            val locationText = if (fragment.tasksViewModel.filterOption.value == WateringFilterOption.TODAY) {
                fragment.context?.resources?.getString(R.string.today)
            } else {
                fragment.context?.resources?.getString(R.string.upcoming)
            }

            fragment.tasksViewModel.analytics.logEvent(
                AnalyticsEvent.TODAYSPICKS_PLANT_SWIPE,
                mapOf(
                    "action_type" to actionType,
                    "plant_id" to plantId,
                    "location" to locationText,
                    "plant_count" to null,
                    "total_count" to null
                )
            )
            
            // Log CARETAB_TASK_SWIPED event
            val analytics = fragment.tasksViewModel.analytics
            // The property-less event is logged only if logEvent returns null.
            analytics.logEvent(
                AnalyticsEvent.CARETAB_TASK_SWIPED, 
                mapOf( 
                    Pair("task_type", taskType) 
                ) 
            ) ?: analytics.logEventWithoutProperties(AnalyticsEvent.CARETAB_TASK_SWIPED)
        }
    }
}
