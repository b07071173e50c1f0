package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object CollectionUtils {
    /** Opens this app's page in the system settings, where its permissions can be changed. */
    fun openAppSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
