/*
 * No-argument function that forwards a retry request to the host adapter's listener.
 */
package app.plantcard

class RetryCallback(val host: PlantCardAdapter) : Function0<Unit> {
  override fun invoke() {
    host.listener.retry()
  }
}
