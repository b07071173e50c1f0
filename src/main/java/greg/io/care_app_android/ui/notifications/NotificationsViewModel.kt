/*
 * Turns repository notifications into a display list for a notifications screen, exposed through
 * LiveData. The init block starts three coroutines: one stores the auth repository's header map as
 * labels, one keeps the pagination cursor current, and one rebuilds the item list each time the
 * notifications flow emits. loadNotifications asks the repository to fetch. It writes only
 * LOADING, ERROR or empty-result states into the same LiveData, because fetched items reach the
 * screen through the flow collector. The first load is requested only after all three collectors
 * have been launched.
 */
package greg.io.care_app_android.ui.notifications

import app.analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import dates.isToday
import greg.io.care_app_android.R
import greg.io.models.util.ApiResult
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mapping.toNotificationItem
import notifications.list.NotificationItem
import app.repository.NotificationsRepository
import ui.AnalyticsViewModel

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    val notificationsRepository: NotificationsRepository,
    val authRepository: AuthRepository,
    analytics: AnalyticsTracker,
    @ApplicationContext context: Context,
) : AnalyticsViewModel(analytics) {
    private val resources = context.resources

    /**
     * Holds the latest value from observeCursor and is read when a load starts with isPagination
     * true.
     */
    private var cursor: String? = null

    /**
     * Stays null until the first write; the screen reads both the status and the list from this
     * single holder.
     */
    private val _notifications = MutableLiveData<ApiResult<List<NotificationItem>>?>()
    val notifications: LiveData<ApiResult<List<NotificationItem>>?> = _notifications

    private val _labels = MutableLiveData(emptyMap<String, String>())
    val labels: LiveData<Map<String, String>> = _labels

    init {
        viewModelScope.launch {
            // The initial empty map is replaced once getHttpAuthHeaders returns.
            _labels.value = authRepository.getHttpAuthHeaders()
        }

        viewModelScope.launch {
            // collectLatest overwrites the field on every emission, so a pagination load uses
            // whatever cursor was stored last.
            notificationsRepository.observeCursor().collectLatest { newCursor ->
                cursor = newCursor
            }
        }

        viewModelScope.launch {
            notificationsRepository
                .getNotificationsFlow()
                .collect { apiResult ->
                    val notifications = apiResult
                    // Each createdAt instant is converted to a date in the device's default time
                    // zone before the isToday check. For example, an instant late in the UTC day
                    // can fall on the next local date in a zone ahead of UTC.
                    val todayNotifications =
                        notifications.filter {
                            LocalDateTime
                                .ofInstant(it.createdAt, ZoneId.systemDefault())
                                .toLocalDate()
                                .isToday
                        }
                    // Repeats the same conversion with the result negated, so each notification
                    // lands in exactly one of the two groups.
                    val earlierNotifications =
                        notifications.filter {
                            !LocalDateTime
                                .ofInstant(it.createdAt, ZoneId.systemDefault())
                                .toLocalDate()
                                .isToday
                        }

                    val items = mutableListOf<NotificationItem>()
                    if (todayNotifications.isNotEmpty()) {
                        // Header ids are fixed, "0" for today and "1" for earlier, so the two
                        // headers stay distinct from each other.
                        items.add(NotificationItem.Header("0", resources.getString(R.string.today)))
                        items.addAll(todayNotifications.map { it.toNotificationItem(resources) })
                    }
                    if (earlierNotifications.isNotEmpty()) {
                        items.add(
                            NotificationItem.Header("1", resources.getString(R.string.earlier)),
                        )
                        items.addAll(earlierNotifications.map { it.toNotificationItem(resources) })
                    }
                    // The placeholder is added only when both groups are empty and the repository
                    // flow's current value is also empty.
                    if (todayNotifications.isEmpty() &&
                        earlierNotifications.isEmpty() &&
                        notificationsRepository.getNotificationsFlow().value.isEmpty()
                    ) {
                        items.add(
                            NotificationItem.EmptyItem(),
                        )
                    }
                    // The pagination marker depends only on the size of this emission. For
                    // example, 25 notifications add the marker, while 24 or 26 do not.
                    if (notifications.isNotEmpty() && notifications.size == 25) {
                        items.add(NotificationItem.PaginationItem())
                    }

                    // Every emission is wrapped as SUCCESS, which replaces any LOADING state left
                    // by loadNotifications.
                    _notifications.value =
                        ApiResult(status = ApiResult.Status.SUCCESS, data = items, error = null, message = null)
                }
        }

        // The first fetch passes no cursor.
        loadNotifications(isPagination = false)
    }

    fun loadNotifications(isPagination: Boolean) {
        viewModelScope.launch {
            // The stored cursor is sent only for pagination; a normal load passes null.
            notificationsRepository
                .getNotifications(if (isPagination) cursor else null)
                .collect { result ->
                    when (result?.status) {
                        ApiResult.Status.LOADING -> {
                            // The current items are copied into the LOADING result, so the list
                            // stays visible while the fetch runs.
                            _notifications.value =
                                ApiResult(
                                    status = ApiResult.Status.LOADING,
                                    data = ArrayList(_notifications.value?.data ?: emptyList()),
                                    error = null,
                                    message = null,
                                )
                        }

                        ApiResult.Status.SUCCESS -> {
                            // Data is emitted via observeNotifications Flow,
                            // but if the list is empty, we still want to clear the LOADING state.
                            if (result.data?.notifications?.isEmpty() == true) {
                                _notifications.value =
                                    ApiResult(
                                        status = ApiResult.Status.SUCCESS,
                                        data = _notifications.value?.data ?: emptyList(),
                                        error = null,
                                        message = null,
                                    )
                            }
                        }

                        ApiResult.Status.ERROR -> {
                            reportError("notificationTab", "Could not load notifications")
                            // The error result carries no data, so the list is cleared, and it
                            // uses a fixed message that matches the reported error.
                            _notifications.value =
                                ApiResult(
                                    status = ApiResult.Status.ERROR,
                                    data = null,
                                    error = result.error,
                                    message = "Could not load notifications",
                                )
                        }

                        else -> {}
                    }
                }
        }
    }
}
