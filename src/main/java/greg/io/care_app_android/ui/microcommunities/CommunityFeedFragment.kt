/*
 * Shows a hashtag community feed or, when a healthCheckPlantId argument is present, a health-check
 * feed, in one RecyclerView backed by a FeedAdapter. onCreateView must run first because it sets
 * the lateinit binding that onViewCreated, loadFeed and the scroll listener read. onViewCreated
 * attaches the adapter and pagination listener, then picks the mode: health-check mode observes
 * healthCheckFeed, while community mode calls loadFeed and observes the follow state, followTag
 * and communityFeed LiveData. The joined and pending fields drive the Join/Joined options menu,
 * which invalidateOptionsMenu rebuilds whenever the follow state arrives.
 */
package greg.io.care_app_android.ui.microcommunities

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.community.feed.BaseCommunityFeedFragment
import communityfeed.CommunityFeedFragmentArgs
import app.community.feed.CommunityFeedListener
import app.community.feed.CommunityFeedObserver
import app.databinding.ListLoadingBinding
import feedlist.CommunityMembershipCoroutine
import app.feed.FeedAdapter
import app.feed.FeedItem
import app.feed.OpenPostDetailsDirections
import app.feed.feedFollowerCountCoroutine
import app.feed.hashtagFollowersCoroutine
import app.feed.FeedItemListener
import app.feed.PostLikeCoroutine
import app.feed.PostUnlikeCoroutine
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.feed.FeedViewModel
import kotlinx.coroutines.launch
import app.util.ViewUtils
import pagination.PaginationScrollListener

class CommunityFeedFragment : BaseCommunityFeedFragment() {
    val viewModel : FeedViewModel by viewModels()
    /**
     * Set in onCreateView and never cleared, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ListLoadingBinding
    val args : CommunityFeedFragmentArgs by navArgs()
    /**
     * Read only by onCreateOptionsMenu; while pending is true, both membership items are disabled.
     */
    var joined = false
    var pending = false
    private val itemListener = object : FeedItemListener {
        override fun onMemberClick(item: FeedItem.MemberCount) {
            // The member picker opens only when the displayed count differs from the
            // community_first_member string.
            if (item.memberCountDisplay != resources.getString(R.string.community_first_member)) {
                // trimStart removes every leading '#', so "##plants" becomes "plants".
                val bundle = bundleOf("hashtagItem" to args.hashtagItem.trimStart('#'))
                findNavController().navigate(R.id.open_member_picker, bundle, null)
            }
        }
        override fun onHashtagClick(hashtagItem: String) {
            // Passing a null healthCheckPlantId makes the opened feed take the community branch of
            // onViewCreated.
            val bundle = bundleOf("hashtagItem" to hashtagItem, "healthCheckPlantId" to null)
            findNavController().navigate(R.id.launch_community_feed, bundle, null)
        }

        // Despite its name, this records POST_LIKED and launches the like coroutine for postId.
        override fun onUserClick(postId: String) {
            viewModel.trackEvent(AnalyticsEvent.POST_LIKED, "post")
            viewModel.viewModelScope.launch(block = PostLikeCoroutine(viewModel, postId))
        }

        override fun onPostClick(url: String) {
        }

        // Records POST_UNLIKED and launches the unlike coroutine for postId.
        override fun onCommentClick(postId: String) {
            viewModel.trackEvent(AnalyticsEvent.POST_UNLIKED, "post")
            viewModel.viewModelScope.launch(block = PostUnlikeCoroutine(viewModel, postId))
        }

        override fun onTagClick(tag: String) {
            // Opens the composer as a "question" prefilled with the tag; onReportClick does the
            // same with "post".
            findNavController().navigate(R.id.open_compose, bundleOf("optionType" to "question", "hashtagItem" to tag, "editPost" to false, "diagnoseMode" to false))
        }

        override fun onShareClick(url: String) {}
        override fun onReportClick(tag: String) {
            findNavController().navigate(R.id.open_compose, bundleOf("optionType" to "post", "hashtagItem" to tag, "editPost" to false, "diagnoseMode" to false))
        }
        override fun onLinkClick(postId: String, type: String?) {
            findNavController().navigate(OpenPostDetailsDirections(postId, type, null))
        }

    }

    /**
     * Lazy and owned by the fragment, so one adapter is reused across view recreations and is
     * first built in onViewCreated.
     */
    val adapter by lazy {
        FeedAdapter(itemListener)
    }

    fun loadFeed() {
        // Community mode replaces any refresh listener with this observer; the two count requests
        // below run concurrently with no ordering between them.
        binding.swipeRefresh.setOnRefreshListener(CommunityFeedObserver(this, 2))
        binding.swipeRefresh.setColorSchemeColors(
            requireContext().getColor(android.R.color.holo_blue_bright),
            requireContext().getColor(android.R.color.holo_green_light),
            requireContext().getColor(android.R.color.holo_orange_light),
            requireContext().getColor(android.R.color.holo_red_light)
        )
        viewModel.viewModelScope.launch { feedFollowerCountCoroutine(viewModel, args.hashtagItem.trimStart('#')) }
        viewModel.viewModelScope.launch { hashtagFollowersCoroutine(viewModel, args.hashtagItem.trimStart('#')) }
        viewModel.loadMicroCommunityFeed(args.hashtagItem.trimStart('#'))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.community_feed_menu, menu)
        // The enabled state comes from pending and the visibility from joined; only one item is
        // made visible here, and the other keeps the visibility the menu resource gives it.
        if (pending){
            menu.findItem(R.id.community_joined).isEnabled = false
            menu.findItem(R.id.community_join).isEnabled = false
        } else {
            menu.findItem(R.id.community_joined).isEnabled = true
            menu.findItem(R.id.community_join).isEnabled = true
        }
        if (joined) {
            menu.findItem(R.id.community_joined).isVisible = true
        } else {
            menu.findItem(R.id.community_join).isVisible = true
        }
        // This runs last, so a health-check feed hides both items whatever joined says.
        if (!args.healthCheckPlantId.isNullOrEmpty()) {
            menu.findItem(R.id.community_joined).isVisible = false
            menu.findItem(R.id.community_join).isVisible = false
        }
        ViewUtils.tintMenuItems(ContextCompat.getColor(requireContext(), R.color.menu_text_color), menu)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it lets the destroyed RecyclerView be
        // released.
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_community_feed, container, false)
        binding = ListLoadingBinding.bind(view)
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
        // getRoot(): the binding's field `root` is the question button.
        return binding.getRoot()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isHandled = true
        when (item.itemId) {
            R.id.community_join -> {
                // true joins the trimmed tag; the Joined item below passes false to leave it.
                viewModel.viewModelScope.launch(block = CommunityMembershipCoroutine(true, viewModel, args.hashtagItem.trimStart('#')))
            }
            R.id.community_joined -> {
                viewModel.viewModelScope.launch(block = CommunityMembershipCoroutine(false, viewModel, args.hashtagItem.trimStart('#')))
            }
            else -> {
                // Unknown ids fall through to the superclass, whose result is returned.
                isHandled = super.onOptionsItemSelected(item)
            }
        }
        return isHandled
    }

    val scrollListener = object : PaginationScrollListener() {
        override var isLoading = false

        override fun loadMore() {
            // Paging is skipped while the adapter holds two items or fewer, e.g. an empty list or
            // a list with only header rows.
            if (adapter.itemCount > 2) {
                isLoading = true
                // Mirrors the mode choice in onViewCreated, so the next page comes from the same
                // source as the first.
                if (args.healthCheckPlantId.isNullOrEmpty()){
                    viewModel.loadMicroCommunityFeed(args.hashtagItem.trimStart('#'))
                } else {
                    viewModel.getHealthChecks()
                }
            }
        }
    }

    /** After a list commit: scrolls to the top when the list had fewer than 3 rows before. */
    fun scrollToTopRunnable(flag: Boolean) = Runnable { if (flag) binding.recycler.scrollToPosition(0) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.adapter = adapter
        // The cast throws if the layout uses any manager other than LinearLayoutManager.
        scrollListener.layoutManager = binding.recycler.layoutManager as LinearLayoutManager
        binding.recycler.addOnScrollListener(scrollListener)
        // A non-empty healthCheckPlantId selects health-check mode; null or "" selects the
        // community feed.
        if (!args.healthCheckPlantId.isNullOrEmpty()){
            binding.swipeRefresh.setOnRefreshListener(CommunityFeedListener(this))
            viewModel.healthCheckFeed.observe(
                viewLifecycleOwner, CommunityFeedObserver(this, 0))
        } else {
            loadFeed()
            viewModel.followState.observe(viewLifecycleOwner) { result ->
                // Whether the user follows the tag decides the Join / Joined menu item.
                result.data?.let {
                    joined = it
                    // Rebuilding the menu re-runs onCreateOptionsMenu with the new joined value.
                    requireActivity().invalidateOptionsMenu()
                }
            }
            viewModel.followTag.observe(viewLifecycleOwner, CommunityFeedListener(this))
            viewModel.communityFeed.observe(
                viewLifecycleOwner, CommunityFeedObserver(this, 1))
            binding.root.setOnClickListener {
                // Unlike the other navigations, this passes hashtagItem untrimmed, keeping any
                // leading '#'.
                findNavController().navigate(R.id.open_compose, bundleOf("optionType" to "question", "hashtagItem" to args.hashtagItem, "editPost" to false, "diagnoseMode" to false))
            }
        }
    }

    companion object{
        const val FIRST_INDEX = 0
    }

}
