/*
 * Shows a paged, pull-to-refresh feed read from the feed LiveData of a FeedViewModel scoped to
 * this fragment, drawn by a FeedAdapter in the layout's recycler. Scrolling near the end calls
 * loadFeed, and swipe-refresh or a true hasChanged result calls reload. Every SUCCESS or ERROR
 * result then clears both the refresh spinner and the pagination loading flag, so those calls and
 * the feed observer work as a pair. Item taps go through feedItemListener to analytics, like or
 * unlike coroutines, a web bottom sheet or navigation. The activity-scoped MainViewModel drives
 * the notification icon and the pending count.
 */
package greg.io.care_app_android.ui.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.databinding.RefreshableListBinding
import app.feed.AutoScrollToTopListener
import app.feed.FeedAdapter
import app.feed.FeedFragmentObserver
import app.feed.FeedItem
import app.feed.FeedItemListener
import app.feed.FeedMenuListener
import app.feed.HiltFragmentBase
import app.feed.OpenPostDetailsDirections
import app.feed.PostLikeCoroutine
import app.feed.PostUnlikeCoroutine
import pagination.PaginationScrollListener
import app.util.BottomSheetWebView
import greg.io.care_app_android.MainViewModel
import greg.io.care_app_android.R
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch

class FeedFragment : HiltFragmentBase() {

    /**
     * Set only between onCreateView and onDestroyView; every binding!! below assumes it is called
     * inside that window.
     */
    var binding: RefreshableListBinding? = null

    private var autoScrollToTopListener: AutoScrollToTopListener? = null

    /**
     * Returns this fragment, so the viewModels call below stores FeedViewModel in this fragment's
     * own store, while mainViewModel is shared with the activity.
     */
    private val owner: ViewModelStoreOwner
        get() = this
    private val feedViewModel: FeedViewModel by viewModels(
        ownerProducer = { owner },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Lazy because property initializers run in order: built eagerly here, it would receive
     * feedItemListener before that field, declared below, is assigned.
     */
    private val adapter by lazy {
        FeedAdapter(feedItemListener)
    }

    /**
     * isLoading is set to true here and is cleared only by the feed observer on SUCCESS or ERROR,
     * which keeps repeated scroll events from requesting the same page twice.
     */
    private val paginationScrollListener = object : PaginationScrollListener() {

        override var isLoading: Boolean = false

        override fun loadMore() {
            // With zero or one item in the adapter, no further page is requested.
            if (adapter.itemCount > 1) {
                isLoading = true
                feedViewModel.loadFeed()
            }
        }
    }

    private val feedItemListener = object : FeedItemListener {

        override fun onShareClick(url: String) {
            // Falls back to an empty map when followedTags has no value yet.
            BottomSheetWebView(requireContext()).open(
                url,
                feedViewModel.followedTags.value ?: emptyMap()
            )
        }

        override fun onTagClick(tag: String) {
        }

        override fun onMemberClick(item: FeedItem.MemberCount) {
        }

        override fun onReportClick(tag: String) {
        }

        override fun onCommentClick(postId: String) {
            feedViewModel.trackEvent(AnalyticsEvent.POST_UNLIKED, "post")
            // Runs in viewModelScope, so the request keeps going if this view is destroyed before
            // it finishes.
            feedViewModel.viewModelScope.launch(block = PostUnlikeCoroutine(feedViewModel, postId))
        }

        override fun onUserClick(postId: String) {
            feedViewModel.trackEvent(AnalyticsEvent.POST_LIKED, "post")
            feedViewModel.viewModelScope.launch(block = PostLikeCoroutine(feedViewModel, postId))
        }

        override fun onLinkClick(postId: String, profileImageUrl: String?) {
            feedViewModel.analytics.logEventWithoutProperties(AnalyticsEvent.HOME_FEED_ITEM_TAPPED)
            // The third argument, "home_feed", passes on which screen the post was opened from.
            findNavController().navigate(
                OpenPostDetailsDirections(
                    postId,
                    profileImageUrl,
                    "home_feed"
                )
            )
        }

        override fun onHashtagClick(hashtagItem: String) {
            // healthCheckPlantId is put in the bundle explicitly as null alongside the tapped
            // hashtag.
            findNavController().navigate(
                R.id.launch_community_feed,
                bundleOf(
                    "hashtagItem" to hashtagItem,
                    "healthCheckPlantId" to null
                )
            )
        }

        override fun onPostClick(url: String) {
            BottomSheetWebView(requireContext()).open(
                url,
                feedViewModel.followedTags.value ?: emptyMap()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_feed,
            container,
            false
        )

        // Create a PopupMenu
        val wrapper = ContextThemeWrapper(context, R.style.Greg_PopupMenu)
        // The menu is built once per view creation, anchored to shareIcon and styled through the
        // theme wrapper, and is then reshown on each tap.
        val popupMenu = PopupMenu(wrapper, binding!!.shareIcon)
        popupMenu.inflate(R.menu.community_post_menu)

        popupMenu.setOnMenuItemClickListener(FeedMenuListener(this@FeedFragment))

        // Set up a click listener for the ImageView to show the popup menu
        binding!!.shareIcon.setOnClickListener {
            popupMenu.show()
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, not the view, so its observer and its link to
        // the recycler are removed here to let the old view be released.
        autoScrollToTopListener?.let { adapter.unregisterAdapterDataObserver(it) }
        autoScrollToTopListener = null
        binding?.recycler?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Another screen can set hasChanged on this back-stack entry's saved state; a true value
        // reloads the feed, and a false value or no saved state does nothing.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("hasChanged")
            ?.observe(viewLifecycleOwner) { shouldReload ->
                if (shouldReload) {
                    feedViewModel.reload()
                }
            }

        binding!!.swipeRefresh.setOnRefreshListener {
            // The spinner started by this gesture is turned off in the feed observer once a
            // SUCCESS or ERROR arrives.
            feedViewModel.reload()
        }

        // Colors of the pull-to-refresh indicator
        binding!!.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), android.R.color.holo_blue_bright),
            ContextCompat.getColor(requireContext(), android.R.color.holo_green_light),
            ContextCompat.getColor(requireContext(), android.R.color.holo_orange_light),
            ContextCompat.getColor(requireContext(), android.R.color.holo_red_light)
        )

        val recycler = binding!!.recycler

        // Registered before the adapter is attached, so the first list submitted already goes
        // through this observer.
        autoScrollToTopListener = AutoScrollToTopListener(recycler).also {
            adapter.registerAdapterDataObserver(it)
        }
        recycler.adapter = adapter

        (recycler.layoutManager as LinearLayoutManager).run {
            paginationScrollListener.layoutManager = this
        }

        recycler.addOnScrollListener(paginationScrollListener)

        // Shown until the first SUCCESS result carries items.
        binding!!.emptyContainer.visibility = View.VISIBLE


        // Set up onClickListener for closeIcon
        binding!!.closeIcon.setOnClickListener {
            findNavController().navigate(R.id.open_notifications)
        }

        // Set up onClickListener for filterIcon
        binding!!.filterIcon.setOnClickListener {
            findNavController().navigate(
                R.id.followedTagsFragment,
            )
        }

        // Set up onClickListener for backIcon
        binding!!.backIcon.setOnClickListener {
            // Navigate back to the previous screen
            findNavController().popBackStack()
        }

        mainViewModel.hasUnreadNotifications.observe(viewLifecycleOwner) {
            // Switches between the filled and outline bell icons as the unread flag changes.
            binding!!.closeIcon.setImageResource(
                if (it) R.drawable.baseline_notifications_24
                else R.drawable.baseline_notifications_none_24
            )
        }

        mainViewModel.pendingCount.observe(viewLifecycleOwner, FeedFragmentObserver(this, 1))

        mainViewModel.userSettings.observe(viewLifecycleOwner) {
        }

        feedViewModel.feed.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                ApiResult.Status.SUCCESS -> {
                    binding!!.swipeRefresh.isRefreshing = false
                    paginationScrollListener.isLoading = false
                    // A null data payload counts as an empty list, for example SUCCESS with no
                    // data shows the empty container and submits zero items.
                    val items = result.data.orEmpty()
                    binding!!.emptyContainer.visibility =
                        if (items.isEmpty()) View.VISIBLE else View.GONE
                    adapter.submitList(items, viewLifecycleOwner) {}
                }
                // On failure the items already shown stay in place; only the two loading
                // indicators are reset, so a later scroll or pull can try again.
                ApiResult.Status.ERROR -> {
                    binding!!.swipeRefresh.isRefreshing = false
                    paginationScrollListener.isLoading = false
                }
                // Nothing changes while loading, since the swipe and scroll paths have already set
                // their own indicators.
                ApiResult.Status.LOADING -> {
                }
            }
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
