/*
 * Forwards a plant id and a note id, in that order, to listener.onNameChanged.
 */
package app.plantcard

class ForwardPlantNoteCallback(val adapter: TimelineAdapter) : (String, String) -> Unit {
    override fun invoke(plantId: String, plantNoteId: String) {
        adapter.listener.onNameChanged(plantId, plantNoteId)
    }
}
