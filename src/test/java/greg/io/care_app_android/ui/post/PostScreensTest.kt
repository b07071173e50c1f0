/*
 * Runs the post, notification and member screens of the app that AppHarness starts, and checks
 * both what the views show and what Backend.store received. Tests reach screens through
 * navController or by clicks, then wait with AppHarness.settle on a condition. RecyclerViews are
 * measured and laid out by hand at 1080 by 4000 pixels before holders are looked up, because
 * findViewHolderForAdapterPosition returns null for rows that are not laid out. current reads the
 * last child fragment of the navigation host, so a sheet counts as the current screen while it
 * shows.
 */
package greg.io.care_app_android.ui.post

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.feed.OpenPostDetailsDirections
import app.navigation2.PostViewItem
import greg.io.care_app_android.AppHarness
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.community.CommentPhotoFragment
import greg.io.care_app_android.ui.microcommunities.MemberBottomSheetDialogFragment
import greg.io.care_app_android.ui.notifications.NotificationsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import stubs.backend.Notification
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class PostScreensTest {
    /**
     * Set by openPost or AppHarness.start in each test; current and the helpers need it.
     */
    private lateinit var activity: MainActivity

    @After
    fun stop() = AppHarness.stop()

    /**
     * Throws when the host or its child fragments are missing, so it may only be called after the
     * app has started.
     */
    private fun current(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.fragments.last()

    /**
     * Opens the seeded post with this title, as the feed does, and waits for its thread and for the reloads that
     * follow it (the thread loads again as the user's settings come back; a reload served before a comment was
     * sent would replace the thread without it).
     */
    private fun openPost(title: String): PostFragment {
        activity = AppHarness.start()
        // first throws if no seeded post has this title.
        val post = Backend.store.posts.values.first { it.title == title }
        activity.navController.navigate(OpenPostDetailsDirections(post.id, null, "home_feed"))
        AppHarness.settle { current() is PostFragment }
        val fragment = current() as PostFragment
        // More than one item means the thread holds more than the post's own row.
        AppHarness.settle { fragment.postAdapter.itemCount > 1 }
        AppHarness.settle()
        return fragment
    }

    private fun row(fragment: PostFragment, position: Int): View {
        val list = fragment.binding!!.repliesList
        // Row 0 is the post with its like count, and row 1 holds the first reply, as the tests
        // below use them.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun commentAddedShowsInThreadAndReachesBackend() {
        val fragment = openPost("New leaf!")
        fragment.binding!!.inputText.setText("Lovely leaf")
        fragment.binding!!.attachButton.performClick()
        val shown = { fragment.postAdapter.differ.currentList.any { it is PostViewItem.CommentViewItem && it.comment == "Lovely leaf" } }
        // Waits on the store first, then on the list, since the list can still show a reload
        // served before the comment.
        AppHarness.settle { Backend.store.comments.values.any { it.body == "Lovely leaf" } }
        AppHarness.settle(shown)
        assertTrue(shown())
    }

    private fun choose(item: Int) {
        // Clicks the item at this index in the latest list dialog, then settles so the choice
        // takes effect.
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(item)
        AppHarness.settle()
    }

    @Test
    fun commentWithAPhotoFromTheCameraScreen() {
        val fragment = openPost("New leaf!")
        val uri = Uri.parse("content://photos/1")
        // The content resolver returns these two bytes for the URI, so reading the picked photo
        // succeeds.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(7, 7)))
        fragment.binding!!.actionButton.performClick()
        choose(0)
        AppHarness.settle { current() is CommentPhotoFragment }
        // No camera permission here: the camera screen offers a photo upload instead.
        val asked = shadowOf(activity).lastRequestedPermission
        // Answers the last permission request as denied.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppHarness.settle()
        // The second choice starts an activity for result; its result is delivered on the next
        // line.
        choose(1)
        // Hands the URI back as a RESULT_OK result to the activity that was started.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Waits until postViewModel holds exactly one item that is no longer loading, before the
        // text is sent.
        AppHarness.settle { current() is PostFragment && fragment.postViewModel.items.singleOrNull()?.isLoading == false }
        fragment.binding!!.inputText.setText("With a photo")
        fragment.binding!!.attachButton.performClick()
        AppHarness.settle { Backend.store.comments.values.any { it.body == "With a photo" } }
        assertEquals(1, Backend.store.comments.values.first { it.body == "With a photo" }.images.size)
    }

    @Test
    fun likeOfPostTogglesOnBackend() {
        val fragment = openPost("New leaf!")
        val post = Backend.store.posts.values.first { it.title == "New leaf!" }
        // The like count on the post's row toggles the like.
        row(fragment, 0).requireViewById<TextView>(R.id.like_count).performClick()
        AppHarness.settle { post.likes.isNotEmpty() }
        // The row is fetched again after settling because the list may rebind it once the store
        // changes.
        AppHarness.settle()
        assertEquals("1", row(fragment, 0).requireViewById<TextView>(R.id.like_count).text.toString())
        row(fragment, 0).requireViewById<TextView>(R.id.like_count).performClick()
        AppHarness.settle { post.likes.isEmpty() }
        assertTrue(post.likes.isEmpty())
    }

    @Test
    fun reportedCommentReachesBackend() {
        val fragment = openPost("Yellow leaves?")
        // Takes the first stored comment, which the assertion expects to be the reply in row 1 of
        // this post.
        val comment = Backend.store.comments.values.first()
        row(fragment, 1).requireViewById<View>(R.id.comment_more).performClick()
        AppHarness.settle()
        current().requireView().requireViewById<View>(R.id.action_report).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHarness.settle { Backend.store.reports.isNotEmpty() }
        // Each report is a map keyed by field name.
        assertEquals(comment.id, Backend.store.reports.single()["comment_id"])
    }

    @Test
    fun openedNotificationsAreShownAndMarkedRead() {
        activity = AppHarness.start { me ->
            notifications += List(30) { Notification("n$it", me.id, now().minusSeconds(86400), "Note $it", null, "like", emptyMap(), null).apply { read = true } }
        }
        assertTrue(activity.viewModel.hasUnreadNotifications.value == true)
        activity.navController.navigate(R.id.open_notifications)
        AppHarness.settle { current() is NotificationsFragment }
        val fragment = current() as NotificationsFragment
        // Opening the screen is what marks every stored notification read.
        AppHarness.settle { Backend.store.notifications.all { it.read } }
        AppHarness.settle()
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.recycler)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // Position 1 holds a notification whose title starts with Welcome!, which is none of the
        // thirty added.
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<TextView>(R.id.title).text.startsWith("Welcome!"))
        assertFalse(activity.viewModel.hasUnreadNotifications.value!!)
        // Scrolled past the last page (laid out above, the list asked for page two), the list keeps all 31 notifications.
        AppHarness.settle()
        // Two more loads with true, past the last page, must add no duplicates: the flow keeps 31
        // items.
        repeat(2) { fragment.viewModel.loadNotifications(true); AppHarness.settle() }
        assertEquals(31, fragment.viewModel.notificationsRepository.getNotificationsFlow().value.size)
    }

    /** Laid out by hand: Robolectric does not lay out a list on its own. */
    private fun first(list: RecyclerView): View {
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun memberFollowedAndUnfollowedFromTheTagsMembersSheet() {
        activity = AppHarness.start()
        val ivy = Backend.store.users.values.first { it.username == "ivy" }
        activity.navController.navigate(R.id.launch_community_feed, bundleOf("hashtagItem" to "monstera"))
        // A missing recycler or adapter counts as zero items; the feed must hold more than one.
        AppHarness.settle { current().view?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0 > 1 }
        // Clicking the feed's first row opens the members sheet.
        first(current().requireView().requireViewById(R.id.recycler)).performClick()
        AppHarness.settle { current() is MemberBottomSheetDialogFragment }
        val members = current().requireView().requireViewById<RecyclerView>(R.id.dialog_recycler)
        AppHarness.settle { members.adapter!!.itemCount == 1 }
        first(members).requireViewById<View>(R.id.follow_button).performClick()
        AppHarness.settle { Backend.store.follows.isNotEmpty() }
        assertEquals(View.VISIBLE, first(members).requireViewById<View>(R.id.following_button).visibility)
        // follows is keyed by pairs whose second element is the followed user's id.
        assertTrue(Backend.store.follows.keys.any { it.second == ivy.id })
        // The following button unfollows, and the row switches back to its follow button.
        first(members).requireViewById<View>(R.id.following_button).performClick()
        AppHarness.settle { Backend.store.follows.isEmpty() }
        assertTrue(Backend.store.follows.isEmpty())
        assertEquals(View.VISIBLE, first(members).requireViewById<View>(R.id.follow_button).visibility)
    }
}
