/*
 * Opens the community guidelines page in a bottom-sheet web view using the owning fragment's
 * context; requireContext throws if the fragment is detached.
 */
package popup

import greg.io.care_app_android.ui.popup.LegalPopupFragment
import app.util.BottomSheetWebView

internal class CommunityGuidelinesAction(private val fragment: LegalPopupFragment) :
    Function0<Unit> {
    override fun invoke() {
        val ctx = fragment.requireContext()
        BottomSheetWebView(ctx)
            .open("https://app.example/community-guidelines/?utm_source=android_app", emptyMap())
    }
}
