/*
 * Shows a searchable friend list backed by FriendSearchViewModel. The binding exists only between
 * onCreateView and onDestroyView, so any use of it must fall inside that window. onViewCreated
 * sets up the recycler, starts an unfiltered search and observes the friends LiveData, turning
 * each successful result into adapter items. Row actions come back through shareListener: follow
 * and unfollow go to the view model, and open shows a bottom sheet with the current filters.
 */
package greg.io.care_app_android.ui.oasis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchListBinding
import greg.io.care_app_android.R
import greg.io.models.friend.FriendDto
import greg.io.models.util.ApiResult
import app.oasis.BaseFriendSearchFragment
import app.oasis.FriendActionListener
import app.oasis.FriendFilterOffLambda
import app.oasis.FriendFilterOnLambda
import app.oasis.FriendAdapter
import app.mapping.CollectionUtils
import app.util.BottomSheetWebView
import app.util.ViewUtils

class FriendSearchFragment : BaseFriendSearchFragment() {

    companion object {
      val defaultIndex = 0
    }

    /**
     * Nullable so the view can be released in onDestroyView while the fragment itself lives on.
     */
    private var binding: SearchListBinding? = null
    val viewModel: FriendSearchViewModel by viewModels()
  /**
   * Lazy so the adapter is built on first use in onViewCreated, because shareListener is declared
   * below and an eager initializer would run before it is assigned.
   */
  private val friendsAdapter: FriendAdapter by lazy { FriendAdapter(shareListener) }


  private val shareListener = object : FriendActionListener {
    override fun onOpen(shareUrl: String) {
      val filters = viewModel.filters.value ?: emptyMap()
      BottomSheetWebView(requireContext()).open(shareUrl, filters)
    }

    override fun onRemove(friendId: String) {
      viewModel.unfollow(friendId)
    }

    override fun onFollow(friendId: String) {
      viewModel.follow(friendId)
    }


  }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_friend_search, container, false)
        binding = SearchListBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter first breaks the recycler's link to it before the binding is
        // dropped.
        binding?.resultsRecycler?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.resultsRecycler.adapter = friendsAdapter
        binding!!.resultsRecycler.layoutManager =
            LinearLayoutManager(binding!!.root.context)
        // Empty text with no debounce loads the full list right away.
        viewModel.onSearchTextChanged("", debounce = false)
        ViewUtils.setQueryListeners(
            binding!!.searchView,
            FriendFilterOffLambda(this),
            FriendFilterOnLambda(this)
        )
        viewModel.friends.observe(viewLifecycleOwner, Observer<ApiResult<List<FriendDto>>> {
            // Loading and error results are skipped, so the list keeps its last successful
            // contents.
            if (it == null || it.status != ApiResult.Status.SUCCESS) return@Observer
            friendsAdapter.friendItems = it.data.orEmpty().map { friend -> CollectionUtils.toFriendViewItem(friend, resources) }
        })
    }
}
