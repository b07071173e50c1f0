/*
 * Runs one deferred action chosen by kind, with first and second cast to the types that action
 * expects, so a mismatched pair throws ClassCastException at run time. Kind 0 hands the event to
 * the EventHandler stored as the map entry's key. Kind 1 passes both values to a static method of
 * the Purchases helper class. Kind 2 starts loading the camera provider for the view. Every other
 * kind passes both values to SendCachedEnvelopeFireAndForgetIntegration.
 */
package task.dispatch

import androidx.camera.lifecycle.ProcessCameraProvider
import com.android.billingclient.api.a_2
import com.revenuecat.purchases.`Purchases$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.interfaces.Callback
import compat.ContextColors
import events.Event
import events.EventHandler
import greg.io.care_app_android.ui.plantvision.ARPIView
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration
import io.sentry.SentryOptions
import dorvetix.ARPIConfig
import runnables.IndexedRunnable

class TaskRunner(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val entry = first as Map.Entry<*, *>
                val event = second as Event
                (entry.key as EventHandler).handle(event)
            }
            1 -> `Purchases$Companion$canMakePayments$2$1`.b(first as a_2, second as Callback<Boolean>)
            2 -> {
                val view = first as ARPIView
                val config = second as ARPIConfig
                val binding = view.binding
                val future = ProcessCameraProvider.getInstance(binding.root.context)
                // Runs once the provider future completes, on the main executor.
                future.addListener(
                    IndexedRunnable(6, future, config, view),
                    ContextColors.getMainExecutor(binding.root.context)
                )
            }
            else -> {
                SendCachedEnvelopeFireAndForgetIntegration.a(
                    first as SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget,
                    second as SentryOptions
                )
            }
        }
    }
}
