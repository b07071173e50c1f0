/*
 * Parcelable state for a tutorial popup. It holds a drawable resource, a title, styled body text,
 * a button label, the popup type and an optional post id.
 */
package greg.io.care_app_android.ui.popup

import android.os.Parcelable
import androidx.annotation.DrawableRes
import greg.io.models.popups.PopupType
import kotlinx.parcelize.Parcelize

@Parcelize
data class TutorialViewState(
    @DrawableRes val image: Int,
    val title: String,
    val body: CharSequence,
    val buttonText: String,
    val popupType: PopupType,
    val postId: String?,
) : Parcelable
