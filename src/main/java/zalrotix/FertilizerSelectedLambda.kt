package zalrotix

/**
 * Forwards a chosen position and fertilizer type ID to the listener's add-reminder callback.
 */
class FertilizerSelectedLambda(private val holder: SmartFertilizerRemindersAdapter) :
    Function2<Int, String, Unit> {
    override fun invoke(position: Int, fertilizerTypeId: String) {
        holder.listener.onAddReminderRequested(position, fertilizerTypeId)
    }
}
