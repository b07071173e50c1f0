/*
 * Four named positions with no fields or behavior of their own.
 */
package greg.io.care_app_android.ui.plantcard

enum class TimelineDetails {
    TOP,
    MIDDLE,
    BOTTOM,
    WHOLE
}
