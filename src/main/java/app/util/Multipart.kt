package app.util

import android.net.Uri
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** A form-data body builder holding the JPEG at this file path or file URI as the part [name]. */
fun String?.toMultipartBuilder(name: String): MultipartBody.Builder {
    val file = File(Uri.parse(orEmpty()).path.orEmpty())
    return MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart(name, file.name, file.asRequestBody("image/jpeg".toMediaType()))
}
