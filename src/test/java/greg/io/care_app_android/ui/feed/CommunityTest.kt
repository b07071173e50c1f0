/*
 * Tests the community screens: the home feed with its paging, likes and hashtag taps, hashtag
 * feeds, composing posts and questions, and the guidelines popup shown before a first post.
 * homeFeed can remove the guidelines from the store's default popups, then starts the app, opens
 * the Home tab and waits for posts. The helpers read the top fragment's list, its post items and
 * their titles. Changes are made either through taps and menu items or directly on the backend
 * store, where setting hasChanged in the savedStateHandle makes the feed reload. stop puts the
 * guidelines back at the front of the default popups before ending the app.
 */
package greg.io.care_app_android.ui.feed

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PostDetailBaseBinding
import app.feed.FeedAdapter
import app.feed.FeedItem
import app.feed.RoundedImageViewHolder
import greg.io.care_app_android.AppHarness
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubs.backend.Backend
import stubs.backend.Post

/** The community: home feed, hashtag feeds and composing posts, through the app's start. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    /**
     * The popup type used both in the store's default popups and in the user's popups.
     */
    private val legal = "legal_community_feature_guidelines"
    private val store get() = Backend.store
    private val me get() = store.users.values.first { it.sub == "test-user" }

    @After
    fun stop() {
        // Restores the guidelines that homeFeed(false) removed, at the front of the list. The
        // check keeps a test that never removed them from adding a second copy.
        if (legal !in store.defaultPopups) store.defaultPopups.add(0, legal)
        AppHarness.stop()
    }

    /**
     * Takes the last fragment under the nav host as the one on screen. The cast throws if the host
     * fragment is not a NavHostFragment.
     */
    private fun MainActivity.top(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.fragments.last()

    private fun MainActivity.list() = top().requireView().requireViewById<RecyclerView>(R.id.recycler)

    /**
     * Only the post items from the adapter's current list, skipping any other kind of feed item.
     */
    private fun MainActivity.posts() =
        (list().adapter as FeedAdapter).differ.currentList.filterIsInstance<FeedItem.Post>()

    /**
     * A post with no title is matched by its body. A composed post fills only its body.
     */
    private fun MainActivity.titles() = posts().map { it.title ?: it.body }

    private fun MainActivity.text(id: Int) = top().requireView().requireViewById<EditText>(id)

    /** Signs in, with or without the community guidelines still to accept, and opens the Home tab. */
    private fun homeFeed(guidelines: Boolean = true): MainActivity {
        // This has to happen before start, which seeds the signed-in user.
        if (!guidelines) store.defaultPopups.remove(legal)
        val activity = AppHarness.start()
        activity.bottomNav.selectedItemId = R.id.fragment_feed
        AppHarness.settle { activity.top() is FeedFragment && activity.titles().isNotEmpty() }
        return activity
    }

    /** Taps [tag] where it shows in the feed row of the post titled [post], in the text that [text] picks from the row. */
    private fun MainActivity.tapTag(post: String, tag: String, text: (PostDetailBaseBinding) -> TextView) {
        // The adapter position of the post whose title, or body when it has no title, equals post.
        val index = (list().adapter as FeedAdapter).differ.currentList.indexOfFirst { (it as? FeedItem.Post)?.run { title ?: body } == post }
        list().scrollToPosition(index)
        // Moves Robolectric's clock so the scroll and layout frames run and the row gets a view
        // holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val view = text((list().findViewHolderForAdapterPosition(index) as RoundedImageViewHolder.PostViewHolder).binding)
        // indexOf finds the #, and adding 2 lands on the tag's second character, inside its text.
        // For example, #ferns at offset 19 gives offset 21.
        val at = view.text.indexOf(tag) + 2
        // The x coordinate is the character's horizontal position plus the left padding. The y
        // coordinate is one pixel below the top of its line plus the top padding. Both are in the
        // view's own coordinates.
        val x = view.totalPaddingLeft + view.layout.getPrimaryHorizontal(at)
        val y = view.totalPaddingTop + view.layout.getLineTop(view.layout.getLineForOffset(at)) + 1f
        // Sends a down and then an up at the same point, which the text's touch handling treats as
        // a tap on that spot.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
    }

    /** Opens compose through the feed's share menu. */
    private fun MainActivity.compose(item: Int) {
        top().requireView().requireViewById<View>(R.id.share_icon).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's click listener directly with the chosen item, the same as tapping that
        // item.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
        AppHarness.settle()
    }

    @Test
    fun homeFeedShowsPostsAndPagesOn() {
        val activity = homeFeed()
        // The three posts seeded in the store.
        assertEquals(setOf("New leaf!", "Yellow leaves?", "Cuttings"), activity.titles().toSet())
        val ivy = store.users.values.first { it.username == "ivy" }
        // Twelve posts by ivy, p0 through p11, dated 10 to 21 days back.
        repeat(12) { i ->
            store.posts["p$i"] = Post("p$i", ivy.id, "post", store.now().minus(Duration.ofDays(10L + i))).apply { title = "Post $i" }
        }
        // Another screen reports a change: the feed starts over, then the next page follows the scroll.
        activity.navController.currentBackStackEntry!!.savedStateHandle["hasChanged"] = true
        AppHarness.settle { "Post 6" in activity.titles() }
        // After the reload only the first page has arrived, and it stops before Post 11.
        assertFalse("Post 11" in activity.titles())
        // Scrolled to its end in the window, the list lays out its last row, which asks for the next page.
        activity.list().run { scrollToPosition(adapter!!.itemCount - 1) }
        AppHarness.settle { "Post 11" in activity.titles() }
        // The 3 seeded posts plus the 12 added ones.
        assertEquals(15, activity.titles().size)
        // The next page is requested with cursor=10 in its query.
        assertTrue(AppHarness.requests().any { it.startsWith("GET /plants/feed/") && "cursor=10" in it })
        // Tapping Home again scrolls the feed back to the top.
        fun first() = activity.list().run { layout(0, 0, 1080, 300); (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() }
        activity.list().scrollToPosition(14)
        assertTrue(first() > 0)
        // Selects Home again while it is already showing.
        activity.bottomNav.selectedItemId = R.id.fragment_feed
        AppHarness.settle()
        assertEquals(0, first())
    }

    @Test
    fun likingAPostCountsTheLike() {
        val activity = homeFeed()
        val index = (activity.list().adapter as FeedAdapter).differ.currentList.indexOfFirst { (it as? FeedItem.Post)?.title == "New leaf!" }
        activity.list().scrollToPosition(index)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val row = activity.list().findViewHolderForAdapterPosition(index) as RoundedImageViewHolder.PostViewHolder
        // handleView is the like control in this row, and its text is the like count.
        row.binding.handleView.performClick()
        AppHarness.settle { store.posts.values.first { it.title == "New leaf!" }.likes.isNotEmpty() }
        // The likes stored on the backend hold just the signed-in user.
        assertEquals(setOf(me.id), store.posts.values.first { it.title == "New leaf!" }.likes)
        assertEquals("1", row.binding.handleView.text.toString())
    }

    @Test
    fun composedPostShowsInTheFeedAndUnderItsTag() {
        // With the guidelines removed, compose opens straight away.
        val activity = homeFeed(guidelines = false)
        activity.compose(R.id.create_post)
        activity.text(R.id.compose_post).setText("Fresh fronds on my #ferns")
        shadowOf(activity).clickMenuItem(R.id.compose_item)
        AppHarness.settle { activity.top() is FeedFragment && "Fresh fronds on my #ferns" in activity.titles() }
        // The stored post has type post, not a question.
        assertEquals("post", store.posts.values.single { it.body == "Fresh fronds on my #ferns" }.type)
        // Opened once the feed's reloads that follow the post have come back: each one writes back the whole
        // map of feeds that it read when it started, so one still running would drop the tag feed loaded meanwhile.
        AppHarness.settle()
        // In this row the tag shows in timeView, so the tap lands there.
        activity.tapTag("Fresh fronds on my #ferns", "#ferns") { it.timeView }
        AppHarness.settle { activity.top() is greg.io.care_app_android.ui.microcommunities.CommunityFeedFragment && activity.titles().isNotEmpty() }
        // The tag feed holds only the post just composed.
        assertEquals(listOf("Fresh fronds on my #ferns"), activity.titles())
    }

    @Test
    fun aHashtagInAPostTitleOpensItsFeed() {
        val activity = homeFeed()
        // Edits the seeded post's title directly on the backend, then flags a change so the feed
        // reloads and shows the new title.
        store.posts.values.first { it.title == "Cuttings" }.title = "Cuttings of my #pothos"
        activity.navController.currentBackStackEntry!!.savedStateHandle["hasChanged"] = true
        AppHarness.settle { "Cuttings of my #pothos" in activity.titles() }
        // Here the title with its tag shows in sharesView.
        activity.tapTag("Cuttings of my #pothos", "#pothos") { it.sharesView }
        AppHarness.settle { activity.navController.currentDestination?.id == R.id.fragment_community_feed }
        // The tag is passed to the community feed under hashtagItem, with its # kept.
        assertEquals("#pothos", activity.navController.currentBackStackEntry!!.arguments?.getString("hashtagItem"))
    }

    @Test
    fun gotItAfterAPostedQuestionClosesCompose() {
        val activity = homeFeed(guidelines = false)
        activity.compose(R.id.ask_question)
        activity.text(R.id.compose_title).setText("Why do my fronds curl?")
        shadowOf(activity).clickMenuItem(R.id.compose_item)
        // A posted question shows a tutorial popup. Confirming it must return to the feed, not to
        // compose.
        AppHarness.settle { activity.navController.currentDestination?.id == R.id.fragment_tutorial_popup }
        activity.top().requireView().requireViewById<View>(R.id.popup_confirm_button).performClick()
        AppHarness.settle { activity.navController.currentDestination?.id == R.id.fragment_feed }
        assertEquals(R.id.fragment_feed, activity.navController.currentDestination?.id)
        // The question was stored exactly once, as a title or as a body.
        assertEquals(1, store.posts.values.count { "Why do my fronds curl?" in listOf(it.title, it.body) })
    }

    @Test
    fun hashtagFeedShowsItsPostsAndJoinFollowsTheTag() {
        val activity = homeFeed()
        // Opens the pothos tag feed directly, with the tag given without its #.
        activity.navController.navigate(R.id.launch_community_feed, bundleOf("hashtagItem" to "pothos"))
        AppHarness.settle { activity.titles().isNotEmpty() }
        assertEquals(listOf("Yellow leaves?"), activity.titles())
        shadowOf(activity).clickMenuItem(R.id.community_join)
        // Joining adds the signed-in user to the tag's followers on the backend.
        AppHarness.settle { me.id in store.tags.getValue("pothos").followers }
        assertTrue(me.id in store.tags.getValue("pothos").followers)
    }

    @Test
    fun guidelinesShowBeforeTheFirstPostAndAgreeingKeepsCompose() {
        val activity = homeFeed()
        activity.compose(R.id.ask_question)
        // While the guidelines are still pending, compose goes to the guidelines popup first.
        assertEquals(R.id.fragment_legal_popup, activity.navController.currentDestination?.id)
        activity.top().requireView().requireViewById<View>(R.id.agree_button).performClick()
        AppHarness.settle { activity.navController.currentDestination?.id == R.id.fragment_compose }
        assertEquals(R.id.fragment_compose, activity.navController.currentDestination?.id)
        // Agreeing removes the guidelines popup from the user's record on the backend.
        assertFalse(me.popups.any { it.type == legal })
    }

    @Test
    fun goingBackFromTheGuidelinesClosesCompose() {
        val activity = homeFeed()
        activity.compose(R.id.create_post)
        activity.top().requireView().requireViewById<View>(R.id.go_back_button).performClick()
        AppHarness.settle { activity.navController.currentDestination?.id == R.id.fragment_feed }
        assertEquals(R.id.fragment_feed, activity.navController.currentDestination?.id)
        // Going back leaves the guidelines popup on the user's record.
        assertTrue(me.popups.any { it.type == legal })
    }

    /** A photo picked while the one before is still being copied: each keeps an id of its own. */
    @Test
    fun photosPickedWhileOneCopiesKeepTheirOwnIds() {
        val activity = homeFeed(guidelines = false)
        activity.compose(R.id.create_post)
        val model = (activity.top() as greg.io.care_app_android.ui.community.ComposeFragment).composeViewModel
        // Adds two content URIs to the compose model's cached photos, as picking each one does,
        // before either copy finishes.
        listOf("content://a", "content://b").forEach { app.community.compose.SetPhotoPathAction.LoadPhotoUri.AddCachedPhoto(model, it).add() }
        // The first copy finishes. Its entry, matched by content URI, is replaced by the file URI,
        // and the expected order then puts it after b.
        app.community.compose.SetPhotoPathAction.LoadPhotoUri.ReplaceCachedPhoto(model, android.net.Uri.parse("file:///a.jpg"), "content://a").replace()
        assertEquals(listOf("content://b", "file:///a.jpg"), model.selectedItems.map { it.photoUrl })
        // Two distinct ids: the replaced photo did not take b's id.
        assertEquals(2, model.selectedItems.map { it.id }.toSet().size)
    }

    @Test
    fun questionOverTheLimitIsNotSent() {
        val activity = homeFeed(guidelines = false)
        activity.compose(R.id.ask_question)
        // A title of 151 characters, over the limit.
        activity.text(R.id.compose_title).setText("?".repeat(151))
        shadowOf(activity).clickMenuItem(R.id.compose_item)
        AppHarness.settle()
        // A dialog shows instead, and no post request reaches the backend.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(AppHarness.requests().any { it.startsWith("POST /plants/community/post/") })
    }
}
