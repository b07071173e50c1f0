/*
 * Custom ConstraintLayout that only inflates an icon group layout into itself and exposes the
 * binding so callers can fill it.
 */
package greg.io.care_app_android.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IconGroupBinding

class UserAvatarView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val binding: IconGroupBinding = IconGroupBinding.inflate(LayoutInflater.from(context), this, true)
}
