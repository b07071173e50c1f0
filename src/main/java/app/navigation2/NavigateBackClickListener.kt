/*
 * Dialog button handler that pops the post fragment's back stack when clicked, but only if it was
 * built with shouldNavigateBack true.
 */
package app.navigation2

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import greg.io.care_app_android.ui.post.PostFragment

class NavigateBackClickListener(
    val shouldNavigateBack: Boolean,
    val fragment: PostFragment,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (shouldNavigateBack) {
            fragment.findNavController().popBackStack()
        }
    }
}
