package app.util

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Copies the image behind [uri] (a picked content Uri, or a file) into the app's cache and returns
 * the copy's file Uri, the form the image converter reads.
 */
fun copyToCacheFile(context: Context, uri: Uri): Uri {
    val file = File.createTempFile("photo", ".jpg", context.cacheDir)
    context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    return Uri.fromFile(file)
}
