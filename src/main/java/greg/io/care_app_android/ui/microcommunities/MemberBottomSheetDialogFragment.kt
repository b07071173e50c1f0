/*
 * Shows a bottom sheet listing the members for the hashtag given in the navigation arguments, with
 * follow and unfollow actions on each row. onCreateView binds the recycler to the adapter and
 * subscribes to feedViewModel.insights. onViewCreated then starts the load, and its result reaches
 * the list only through that observer. All requests run in the activity-scoped view model's scope
 * rather than the fragment's.
 */
package greg.io.care_app_android.ui.microcommunities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.community.feed.MemberArgs
import app.community.feed.MemberPickerAdapter
import app.community.feed.TagActionListener
import greg.io.care_app_android.ui.feed.FeedViewModel
import app.databinding.DialogBase
import app.feed.UnfollowCoroutine
import app.feed.feedFollowCoroutine
import app.feed.hashtagFollowersCoroutine
import kotlinx.coroutines.launch

class MemberBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var binding: DialogBase? = null

    val feedViewModel: FeedViewModel by activityViewModels()
    private val navArgs: MemberArgs by navArgs()
    /**
     * Lazy, so the adapter is built on first use in onCreateView, after memberActionListener below
     * has been initialized.
     */
    private val membersAdapterLazy: Lazy<MemberPickerAdapter> = lazy {
        MemberPickerAdapter(memberActionListener)
    }
    private val memberActionListener: TagActionListener = object : TagActionListener {
        override fun onUnfollowTag(id: String) {
            feedViewModel.viewModelScope.launch(block = UnfollowCoroutine(feedViewModel, id))
        }

        override fun onFollowTag(id: String) {
            feedViewModel.viewModelScope.launch { feedFollowCoroutine(feedViewModel, id) }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBase.inflate(LayoutInflater.from(requireContext()))
        binding!!.apply {
            dialogRecycler.apply {
                adapter = membersAdapterLazy.value
                layoutManager = LinearLayoutManager(root.context)
            }
            doneButton.setOnClickListener {
                this@MemberBottomSheetDialogFragment.dismiss()
            }
        }
        // Bound to the view lifecycle, so updates stop once the sheet's view is destroyed; each
        // emission replaces the whole list.
        feedViewModel.insights.observe(viewLifecycleOwner) { members ->
            membersAdapterLazy.value.submitList(members.data)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // trimStart drops every leading '#', so "#care" and "##care" both request followers of
        // "care".
        feedViewModel.viewModelScope.launch { hashtagFollowersCoroutine(feedViewModel, navArgs.hashtagItem.trimStart('#')) }
        super.onViewCreated(view, savedInstanceState)
    }
}
