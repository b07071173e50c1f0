/*
 * Forwards a plant id and optional hashtag to the adapter listener's ask-question handler.
 */
package app.plantcard

class PlantIdCallback(val host: PlantCardAdapter) : Function2<String, String?, Unit> {
  override fun invoke(plantId: String, hashtag: String?) {
    host.listener.onAskQuestionClicked(plantId, hashtag)
  }
}
