/*
 * Defines one privilege value, PRIVATE_EXPERT_RESOLUTION, as a typed constant.
 */
package greg.io.care_app_android.ui.community

enum class PrivilegeType {
    PRIVATE_EXPERT_RESOLUTION
}
