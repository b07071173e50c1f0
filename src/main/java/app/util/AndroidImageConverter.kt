/*
 * Prepares a local image file for use: it decodes the file, scales large images down, applies the
 * EXIF rotation, can center-crop to a square, and writes the result as a JPEG at quality 80 into a
 * new cache file. convert returns that file's URI string on success. On an empty path, a failed
 * compress or any exception it logs and returns the input unchanged. ScaleWidthFunction and
 * ScaleHeightFunction give the target size, and the private rotate helper makes each rotated copy.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

class AndroidImageConverter(private val context: Context) : ImageConverter {
    override fun convert(filePath: String, squareCrop: Boolean): String {
        var imageUri = filePath

        try {
            val imageSrc = Uri.parse(imageUri)
            val path = imageSrc?.encodedPath ?: ""
            if (path.isEmpty()) {
                Timber.w(
                    IllegalArgumentException(),
                    "Requested converting empty image path."
                )
            } else {
                val originalImageFile = File(path)
                // decodeFile gives null for an unreadable file, and reading width then throws; the
                // catch below turns that into returning the original path.
                var bitmap = BitmapFactory.decodeFile(imageSrc?.encodedPath)
                val maxImageDimension = 2048
                // Scaling happens only when both sides exceed 2048, and the short side becomes
                // 2048. For 4000x3000 the result is 2730x2048, since 2048*4000/3000 = 2730, which
                // keeps the aspect ratio.
                if (maxImageDimension < bitmap.width && maxImageDimension < bitmap.height) {
                    bitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        ScaleWidthFunction.invoke(maxImageDimension, bitmap.width, bitmap.height),
                        ScaleHeightFunction.invoke(maxImageDimension, bitmap.width, bitmap.height),
                        true
                    )
                }
                val convertedImageFile = createTempImageFile(context)

                val ei = ExifInterface(originalImageFile.path)
                val orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    0
                )
                // EXIF orientations 3, 6 and 8 mean the pixels must turn 180, 90 and 270 degrees
                // clockwise. Mirrored and unknown values are left as stored.
                when (orientation) {
                    3 -> bitmap = rotate(bitmap, 180f)
                    6 -> bitmap = rotate(bitmap, 90f)
                    8 -> bitmap = rotate(bitmap, 270f)
                    else -> {}
                }
                // The crop runs after rotation, so the square comes from the upright image. For
                // 3000x2000 the square is 2000 wide and starts at x = 1500 - 1000 = 500.
                if (squareCrop) {
                    bitmap = if (bitmap.width >= bitmap.height) {
                        Bitmap.createBitmap(
                            bitmap,
                            bitmap.width / 2 - bitmap.height / 2,
                            0,
                            bitmap.height,
                            bitmap.height
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap,
                            0,
                            bitmap.height / 2 - bitmap.width / 2,
                            bitmap.width,
                            bitmap.width
                        )
                    }
                }
                val fOut = FileOutputStream(convertedImageFile)
                // use closes the stream even if compress throws, and compress returns false when
                // encoding fails.
                val compressedSuccessfully = fOut.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                if (compressedSuccessfully) {
                    // On success the caller gets a file URI string rather than a plain path like
                    // the input.
                    imageUri = Uri.fromFile(convertedImageFile).toString()
                } else {
                    Timber.w(
                        IOException(),
                        "Error saving the image. The original image Uri was returned"
                    )
                }
            }
        } catch (w: Exception) {
            Timber.w(w, "Error converting the image. The original image Uri is being returned")
        }
        return imageUri
    }

    companion object {

        /**
         * helper function to rotate an image based on [ExifInterface.TAG_ORIENTATION]
         */
        private fun rotate(bm: Bitmap, degrees: Float): Bitmap {
            // createBitmap with a matrix sizes the result to the rotated bounds, so a 90 degree
            // turn of 400x300 gives 300x400. The true flag filters the resampled pixels.
            val matrix = Matrix().apply { postRotate(degrees) }
            return Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
        }
    }
}

/** A new temporary JPEG file in the app's cache. */
fun createTempImageFile(context: Context): File = File.createTempFile("image", ".jpg", context.cacheDir)
