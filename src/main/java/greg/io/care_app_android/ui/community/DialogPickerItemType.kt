/*
 * Lists the kinds of rows a picker dialog can show.
 */
package greg.io.care_app_android.ui.community

enum class DialogPickerItemType {
    PLANT_PICKER,
    NO_PLANTS,
    MEMBER
}
