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
import app.camera.CallbackDispatcher
import com.amplifyframework.devmenu.a_2
import app.community.feed.BaseCommunityFeedFragment
import communityfeed.CommunityFeedFragmentArgs
import app.community.feed.CommunityFeedListener
import app.community.feed.CommunityFeedObserver
import communityfeed.PostDetailDirections
import app.databinding.ListLoadingBinding
import feedlist.CommunityMembershipCoroutine
import app.feed.FeedAdapter
import app.feed.FeedFollowerCountCoroutine
import feedlist.FeedItem
import app.feed.FeedItemListener
import app.feed.HashtagFollowersCoroutine
import app.feed.PostLikeCoroutine
import app.feed.PostUnlikeCoroutine
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.feed.FeedViewModel
import kotlinx.coroutines.launch
import menus.tintMenuItems
import pagination.PaginationScrollListener
import app.plantcard.ActionDirections
import textutils.removeChar

class CommunityFeedFragment : BaseCommunityFeedFragment() {
    private val viewModel : FeedViewModel by viewModels()
    private lateinit var binding: ListLoadingBinding
    private val args : CommunityFeedFragmentArgs by navArgs()
    /**
     * joined and pending are read only in onCreateOptionsMenu, so a change shows up only when the
     * menu is built again.
     */
    var joined = false
    var pending = false
    private val itemListener = object : FeedItemListener {
        override fun onMemberClick(item: FeedItem.MemberCount) {
            // The member picker is not opened when the count text equals the
            // community_first_member string.
            if (item.memberCountDisplay != resources.getString(R.string.community_first_member)) {
                // The leading '#' is stripped so the member picker gets the bare tag, for example
                // "#roses" becomes "roses", as in every other call here.
                val bundle = bundleOf("hashtagItem" to args.hashtagItem.removeChar('#'))
                findNavController().navigate(R.id.open_member_picker, bundle, null)
            }
        }
        override fun onHashtagClick(hashtagItem: String) {
            // healthCheckPlantId is passed as null so the new feed opens in community mode rather
            // than health-check mode.
            val bundle = bundleOf("hashtagItem" to hashtagItem, "healthCheckPlantId" to null)
            findNavController().navigate(R.id.launch_community_feed, bundle, null)
        }

        override fun onUserClick(postId: String) {
            viewModel.trackEvent(AnalyticsEvent.POST_LIKED, "post")
            viewModel.viewModelScope.launch(block = PostLikeCoroutine(viewModel, postId))
        }

        override fun onPostClick(url: String) {
        }

        override fun onCommentClick(postId: String) {
            viewModel.trackEvent(AnalyticsEvent.POST_UNLIKED, "post")
            viewModel.viewModelScope.launch(block = PostUnlikeCoroutine(viewModel, postId))
        }

        override fun onTagClick(tag: String) {
            findNavController().navigate(ActionDirections.openPostList("question", tag, null, false))
        }

        override fun onShareClick(url: String) {}
        override fun onReportClick(tag: String) {
            findNavController().navigate(ActionDirections.openPostList("post", tag, null, false))
        }
        override fun onLinkClick(postId: String, type: String?) {
            findNavController().navigate(PostDetailDirections(postId, type))
        }

    }

    private val adapter by lazy {
        FeedAdapter(itemListener)
    }

    private fun loadFeed() {
        // Community mode sets its refresh listener here, while health-check mode sets a different
        // one in onViewCreated.
        binding.swipeRefresh.setOnRefreshListener(CommunityFeedObserver(this, 2))
        binding.swipeRefresh.setColorSchemeColors(
            requireContext().getColor(android.R.color.holo_blue_bright),
            requireContext().getColor(android.R.color.holo_green_light),
            requireContext().getColor(android.R.color.holo_orange_light),
            requireContext().getColor(android.R.color.holo_red_light)
        )
        // These run in viewModelScope, so they outlive this view and end only when the ViewModel
        // is cleared.
        viewModel.viewModelScope.launch(block = FeedFollowerCountCoroutine(viewModel, args.hashtagItem.removeChar('#')))
        viewModel.viewModelScope.launch(block = HashtagFollowersCoroutine(viewModel, args.hashtagItem.removeChar('#')))
        viewModel.loadMicroCommunityFeed(args.hashtagItem.removeChar('#'))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.community_feed_menu, menu)
        // While a membership change is pending, both join items are disabled so a second request
        // cannot be sent.
        if (pending){
            menu.findItem(R.id.community_joined).isEnabled = false
            menu.findItem(R.id.community_join).isEnabled = false
        } else {
            menu.findItem(R.id.community_joined).isEnabled = true
            menu.findItem(R.id.community_join).isEnabled = true
        }
        // joined decides which of the two membership items is made visible.
        if (joined) {
            menu.findItem(R.id.community_joined).isVisible = true
        } else {
            menu.findItem(R.id.community_join).isVisible = true
        }
        // This runs after the joined check, so in health-check mode both membership items end up
        // hidden whatever joined is.
        if (!args.healthCheckPlantId.isNullOrEmpty()) {
            menu.findItem(R.id.community_joined).isVisible = false
            menu.findItem(R.id.community_join).isVisible = false
        }
        ContextCompat.getColor(requireContext(), R.color.menu_text_color).tintMenuItems(menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_community_feed, container, false)
        binding = ListLoadingBinding.bind(view)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isHandled = true
        when (item.itemId) {
            R.id.community_join -> {
                viewModel.viewModelScope.launch(block = CommunityMembershipCoroutine(true, viewModel, args.hashtagItem.removeChar('#')))
            }
            R.id.community_joined -> {
                viewModel.viewModelScope.launch(block = CommunityMembershipCoroutine(false, viewModel, args.hashtagItem.removeChar('#')))
            }
            else -> {
                isHandled = super.onOptionsItemSelected(item)
            }
        }
        return isHandled
    }

    private val scrollListener = object : PaginationScrollListener() {
        private var loading = false

        override fun loadMore() {
            // Paging starts only once the adapter holds more than two items, so scrolling a
            // near-empty list never asks for another page.
            if (adapter.itemCount > 2) {
                loading = true
                // Uses the same source that onViewCreated chose: health checks when
                // healthCheckPlantId is non-empty, otherwise the community feed.
                if (args.healthCheckPlantId.isNullOrEmpty()){
                    viewModel.loadMicroCommunityFeed(args.hashtagItem.removeChar('#'))
                } else {
                    viewModel.loadHealthChecks()
                }
            }
        }

        override fun isLoading(): Boolean {
            return loading
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.adapter = adapter
        // The recycler must have a LinearLayoutManager, or this cast throws a ClassCastException.
        scrollListener.layoutManager = binding.recycler.layoutManager as LinearLayoutManager
        binding.recycler.addOnScrollListener(scrollListener)
        // A non-empty healthCheckPlantId switches the whole screen to health checks, and the
        // community observers and action button are then not set up.
        if (!args.healthCheckPlantId.isNullOrEmpty()){
            binding.swipeRefresh.setOnRefreshListener(CommunityFeedListener(this))
            viewModel.healthCheckFeed.observe(
                viewLifecycleOwner, CommunityFeedObserver(this, 0))
        } else {
            loadFeed()
            viewModel.followState.observe(viewLifecycleOwner, CallbackDispatcher(20, this))
            viewModel.followTag.observe(viewLifecycleOwner, CommunityFeedListener(this))
            viewModel.communityFeed.observe(
                viewLifecycleOwner, CommunityFeedObserver(this, 1))
            binding.actionButton.setOnClickListener(a_2(11, this))
        }
    }

    companion object{
        const val FIRST_INDEX = 0
    }

}
