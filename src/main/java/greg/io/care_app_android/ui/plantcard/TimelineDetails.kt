package greg.io.care_app_android.ui.plantcard

internal enum class TimelineDetails {
    TOP,
    MIDDLE,
    BOTTOM,
    WHOLE
}
