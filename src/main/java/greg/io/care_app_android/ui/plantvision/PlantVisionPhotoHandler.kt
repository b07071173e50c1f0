/*
 * Serves the capture fragment in two roles. As an observer of user settings, it loads the avatar
 * image with the default profile drawable as a fallback. As the gallery picker's result callback,
 * it decodes the chosen image into a mutable ARGB_8888 bitmap. It hands that bitmap first to the
 * preview view's listener and then stores it in the view model's photo state, keeping the other
 * photo-state fields.
 */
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

class PlantVisionPhotoHandler(val fragment: PlantVisionCaptureFragment) :
    Observer<kotlin.Any?>,
    ActivityResultCallback<Uri?> {

    override fun onChanged(o: kotlin.Any?) {
        // The cast accepts null, so a missing settings value passes a null URL to the loader and
        // relies on the placeholder and error drawables.
        val value = o as UserSettingsDto?
        val binding = fragment.binding!!
        val avatarView = binding.avatar
        avatarView.load(value?.avatarUrl) {
            applyDefaultAvatar()
            placeholder(R.drawable.ic_default_profile_avatar)
            error(R.drawable.ic_default_profile_avatar)
        }
    }

    override fun onActivityResult(uri: Uri?) {
        // A cancelled pick delivers null, which leaves the preview and the photo state unchanged.
        if (uri != null) {
            Timber.i("Selected from gallery: $uri")
            // ImageDecoder exists only from API 28. Older versions fall back to MediaStore.
            val decoded = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ImageDecoder.decodeBitmap(
                ImageDecoder.createSource(
                    fragment.requireContext().contentResolver,
                    uri
                )
            ) else MediaStore.Images.Media.getBitmap(
                fragment.requireContext().contentResolver,
                uri
            )
            // Copy into a mutable software bitmap
            val bitmap =
                decoded.copy(Bitmap.Config.ARGB_8888, true)
            fragment.binding!!.arpiView.listener?.onBitmapLoaded(bitmap)
            val model = fragment.addPlantViewModel
            // If photo state has no value yet, the safe-call copy yields null and the state is set
            // to null rather than created.
            model.mutablePhotoState.value =
                model.photoState.value?.copy(bitmap = bitmap)
        }
    }
}
