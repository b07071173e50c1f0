package app.async

import com.google.android.gms.tasks.OnSuccessListener
import greg.io.care_app_android.MainActivity

/**
 * Once the TFLite runtime is ready, the on-device plant identifier loads its models.
 */
class TfLiteReadyListener(private val activity: MainActivity) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        activity.yoloEngine.loadModels()
    }
}
