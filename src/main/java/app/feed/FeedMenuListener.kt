/*
 * Handles the feed's popup menu. The ask-question and create-post items each navigate with
 * OpenComposeArgs, which carries "question" or "post" and otherwise the same false and null
 * arguments.
 */
package app.feed

import android.view.MenuItem
import android.widget.PopupMenu
import androidx.navigation.fragment.findNavController
import app.async.OpenComposeArgs
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.feed.FeedFragment

class FeedMenuListener(
    @JvmField val fragment: FeedFragment
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        with(fragment) {
            when (menuItem.itemId) {

                R.id.ask_question -> {
                    val aq = OpenComposeArgs("question", false, null)
                    findNavController().navigate(aq)
                }

                R.id.create_post -> {
                    val cp = OpenComposeArgs("post", false, null)
                    findNavController().navigate(cp)
                }
            }
        }
        // Returns true for every item, including ids neither branch matches, so every click is
        // reported as handled.
        return true
    }
}
