package imaging

import android.graphics.Bitmap
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.ImageConvertUtils

/** The image as an upright bitmap, or null where it can't be converted. */
fun InputImage.safeBitmap(): Bitmap? = try {
    ImageConvertUtils.getInstance().getUpRightBitmap(this)
} catch (e: MlKitException) {
    null
}
