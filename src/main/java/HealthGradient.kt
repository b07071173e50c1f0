import android.view.View
import app.cyvato.NotificationKind
import greg.io.care_app_android.R

/** Colours the plant card's top gradient by the plant's health status. */
fun applyHealthGradient(view: View, status: NotificationKind?) {
    view.setBackgroundResource(
        when (status) {
            NotificationKind.PERFECT, NotificationKind.POST_WATER, NotificationKind.POST_SNOOZE -> R.color.greg_green
            NotificationKind.LIGHT -> R.color.daffodil
            NotificationKind.WATER -> R.color.cerulean
            else -> R.color.gray_3
        }
    )
}
