/*
 * Lists the kinds of rows in the notifications list, each paired with the layout resource its row
 * inflates.
 */
package greg.io.care_app_android.ui.notifications

import androidx.annotation.LayoutRes
import greg.io.care_app_android.R

enum class NotificationViewItemType(@LayoutRes val layoutId: Int) {
    HEADER(R.layout.notification_header_view_item),
    NOTIFICATION(R.layout.notification_view_item),
    PAGINATION_ITEM(R.layout.pagination_view_item),
    EMPTY_ITEM(R.layout.notifications_empty_view_item),
}
