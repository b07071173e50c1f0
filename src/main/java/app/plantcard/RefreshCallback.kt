/*
 * No-argument function that reports a saved care action to the host adapter's listener.
 */
package app.plantcard

class RefreshCallback(val host: PlantCardAdapter) : Function0<Unit> {
  override fun invoke() {
    host.listener.onCareSaved()
  }
}
