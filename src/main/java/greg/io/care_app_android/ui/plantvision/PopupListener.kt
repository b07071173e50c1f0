/*
 * Callbacks a popup row raises, each carrying the popup's key.
 */
package greg.io.care_app_android.ui.plantvision

interface PopupListener {
    fun onPopupAction(key: String)
    fun onPopupSkip(key: String)
    fun onPopupComplete(key: String)
    fun onPopupClose(key: String)
}
