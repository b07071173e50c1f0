/*
 * Two filter choices, MY_PLANTS and FRIENDS, declared without properties or behaviour.
 */
package greg.io.care_app_android.ui.oasis

enum class OasisFilterOption { MY_PLANTS, FRIENDS}
