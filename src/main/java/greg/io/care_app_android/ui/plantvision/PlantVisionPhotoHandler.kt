package greg.io.care_app_android.ui.plantvision

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import coil.load
import greg.io.care_app_android.R
import greg.io.models.user.UserSettingsDto
import timber.log.Timber
import app.util.applyDefaultAvatar

/**
 * Serves both as the user-settings observer for the avatar and as the gallery picker callback.
 */
class PlantVisionPhotoHandler(val photo: PlantVisionCaptureFragment) :
    Observer<kotlin.Any?>,
    ActivityResultCallback<Uri?> {

    override fun onChanged(o: kotlin.Any?) {
        val value = o as UserSettingsDto?
        val convertView = photo.binding!!
        val avatarView = convertView.avatar
        avatarView.load(value?.avatarUrl) {
            applyDefaultAvatar()
            placeholder(R.drawable.ic_default_profile_avatar)
            error(R.drawable.ic_default_profile_avatar)
        }
    }

    /**
     * A null uri means nothing was picked, so nothing changes.
     */
    override fun onActivityResult(o: Uri?) {
        val uri = o
        if (uri != null) {
            Timber.i("Selected from gallery: $uri")
            // ImageDecoder exists only from API 28 (0x1C). Older versions fall back to MediaStore.
            val parts = if (Build.VERSION.SDK_INT >= 0x1C) ImageDecoder.decodeBitmap(
                ImageDecoder.createSource(
                    photo.requireContext().contentResolver,
                    uri
                )
            ) else MediaStore.Images.Media.getBitmap(
                photo.requireContext().contentResolver,
                uri
            )
            // Copy into a mutable software bitmap
            val bitmap =
                parts.copy(Bitmap.Config.ARGB_8888, true)
            // arpiView and the photo state both receive the same copied bitmap.
            photo.binding!!.arpiView.listener?.onBitmapLoaded(bitmap)
            val model = photo.addPlantViewModel
            model.mutablePhotoState.value =
                model.photoState.value?.copy(bitmap = bitmap)
        }
    }
}
