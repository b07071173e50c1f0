/*
 * One class serves four callback interfaces, and the interface method being called decides how the
 * three untyped constructor values are cast. For a permission result they are a no-argument
 * granted action, a Fragment and a no-argument gallery action. For configure they are a Context,
 * an ILogger and a nested options configuration, and for execute they are three objects passed to
 * two calls in turn. A value of the wrong type for the method called throws ClassCastException at
 * its cast.
 */
package permissions

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.util.PhotoPickerDialogListener
import greg.io.care_app_android.R
import io.sentry.ILogger
import io.sentry.Sentry
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions

/**
 * Callback holder shared by several callers: the three values are read according to the
 * interface method being called, and [kind] selects the branch taken in [invoke].
 */
@Suppress("UNCHECKED_CAST")
class CameraPermissionCallback(
    val kind: Int,
    val onPermissionsGranted: Any?,
    val fragment: Any?,
    val builderCallback: Any?
) : x8.b_2.a_2<Any?>, qa.l_2.a_2<Any?>, ActivityResultCallback<Boolean>, Sentry.OptionsConfiguration<SentryOptions> {

    override fun onActivityResult(isGranted: Boolean?) {
        val onGranted = onPermissionsGranted as () -> Unit
        val fragment = this.fragment as Fragment
        val openGallery = builderCallback as () -> Unit
        // A null result throws NullPointerException here, before any branch runs.
        if (isGranted!!) {
            onGranted()
        } else if (fragment.shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
            // Denied, but a rationale may still be shown, so only the message is passed on and no
            // dialog appears.
            go.a_2.a.i("User denied camera permissions")
        } else {
            // Denied with no rationale expected is treated as permanent, and the user is offered
            // two choices instead.
            go.a_2.a.w("User permanently denied camera permissions")
            // The order matters: the settings choice is item 0 and the upload choice is item 1,
            // and the listener receives this same array.
            val items = arrayOf(fragment.resources.getString(R.string.go_to_settings), fragment.resources.getString(R.string.upload_photo_instead))
            // A fragment with no context, such as one not attached, gets no dialog.
            fragment.context?.let {
                val builder = md.b_2(it)
                    .setTitle(fragment.resources.getString(R.string.action_no_camera_permission_title))
                val listener = PhotoPickerDialogListener(items, fragment, openGallery)
                // Items, click listener and cancelable flag of the dialog parameters
                val params = builder.a
                params.o = items
                params.q = listener
                params.m = true
                builder.h()
            }
        }
    }

    /**
     * All four values are cast and handed to SentryAndroid.b, with the incoming options narrowed
     * to the Android options type.
     */
    override fun configure(options: SentryOptions) {
        SentryAndroid.b(
            onPermissionsGranted as Context,
            fragment as ILogger,
            builderCallback as Sentry.OptionsConfiguration<SentryAndroidOptions>,
            options as SentryAndroidOptions
        )
    }

    override fun execute(): Any? {
        val scheduler = onPermissionsGranted as u8.b_2
        val eventContext = fragment as p8.s_2
        val event = builderCallback as p8.n_2
        // The r call on d runs before the a call with 1, both on the same context.
        scheduler.d.r(eventContext, event)
        scheduler.a.a(eventContext, 1)
        // The result is always null.
        return null
    }

    // Both kinds only require a non-null listener.
    override fun invoke(listener: Any?) {
        // The only place kind is read; both branches do the same cast.
        when (kind) {
            1 -> {
                (listener as b9.b_2).javaClass
            }
            else -> {
                (listener as b9.b_2).javaClass
            }
        }
    }
}
