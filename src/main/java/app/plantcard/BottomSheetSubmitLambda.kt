/*
 * Deletes the timeline note named in the fragment's arguments by launching the deletion in the
 * view model's scope; with no note id it does nothing.
 */
package app.plantcard

import androidx.lifecycle.viewModelScope
import greg.io.care_app_android.ui.plantcard.TimelineBottomSheetDialogFragment
import kotlinx.coroutines.launch

internal class BottomSheetSubmitLambda(
    private val fragment: TimelineBottomSheetDialogFragment,
) : () -> Unit {
    override fun invoke() {
        val f = fragment
        val noteId = f.args.plantNoteId ?: return
        val vm = f.viewModel
        val plantId = f.args.plantId
        // toInt throws NumberFormatException for a non-numeric id.
        val parsedNoteId = noteId.toInt()
        vm.viewModelScope.launch {
            vm.deleteTimelineNote(plantId, parsedNoteId)
        }
    }
}
