/*
 * Forwards a plant id and an optional name, even if null, to onAskQuestionClicked.
 */
package app.plantcard

internal class PlantIdPairLambda(private val owner: PlantCardAdapter) : (String, String?) -> Unit {
    override fun invoke(plantId: String, name: String?) {
        owner.listener.onAskQuestionClicked(plantId, name)
    }
}
