/*
 * Lists the two watering filter choices: today and upcoming.
 */
package greg.io.care_app_android.ui.tasks

enum class WateringFilterOption {
  TODAY,
  UPCOMING
}
