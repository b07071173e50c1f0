package app.community.compose

import android.content.Context
import android.net.Uri
import java.io.File

/** Copies the picked image into the app's cache; the copy's file Uri, which the image converter reads. */
fun copyToCache(context: Context, uri: Uri): Uri {
    val file = File.createTempFile("photo", ".jpg", context.cacheDir)
    context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    return Uri.fromFile(file)
}
