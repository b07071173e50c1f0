/*
 * Accepts only post view items whose view type is NO_COMMENTS, usable wherever a Predicate is
 * expected.
 */
package app.navigation2

import greg.io.care_app_android.ui.post.PostViewItemType
import java.util.function.Predicate

class NoCommentsFilter : Predicate<PostViewItem>  {
    override fun test(item: PostViewItem): Boolean {
        return item.viewItemType == PostViewItemType.NO_COMMENTS
    }
}
