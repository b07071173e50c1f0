package greg.io.care_app_android.ui.addplant

import android.content.Context
import android.net.Uri
import java.io.File

/** Copies the picked image into the app's cache; the copy's path. */
fun copyToCache(context: Context, uri: Uri): String {
    val file = File.createTempFile("photo", ".jpg", context.cacheDir)
    context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
    return file.path
}
