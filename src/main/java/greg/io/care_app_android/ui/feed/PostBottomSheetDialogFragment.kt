/*
 * Shows a bottom-sheet menu of actions on a post or a comment. Navigation arguments supply the
 * content type, the post and comment ids, and an array of option ids to show. onViewCreated links
 * each MenuOptions entry to its button, sets the edit label, attaches the click handlers and hides
 * any option whose id is not in that array. Editing works through a PostViewModel scoped to a
 * navigation graph. onDestroyView clears the button links that onViewCreated stored in the enum.
 */
package greg.io.care_app_android.ui.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.async.OpenComposeArgs
import app.community.compose.ImageCarouselItem
import app.databinding.ButtonBarBaseBinding
import app.feed.ConfirmDialogClickListener
import app.feed.PostBottomSheetDialogFragmentArgs
import app.feed.PostMenuClickListener
import app.feed.PostShareClickListener
import app.navigation2.PostViewItem
import app.util.OneShot
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.post.PostViewModel

class PostBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Enum constants are single objects for the whole process, so the button field is state shared
     * by every instance of this fragment. Visibility is decided by matching id, not declaration
     * order: DELETE is declared third but has id 5.
     */
    enum class MenuOptions (val id: Int, var button: AppCompatButton?) {
        REPORT(1, null),
        EDIT_POST(2, null),
        DELETE(5, null),
        UNPIN(3, null),
        SHARE(4, null)
    }

    companion object {
            const val DEFAULT_VALUE = 0
    }

    private var binding: ButtonBarBaseBinding? = null

    private val navArgs: PostBottomSheetDialogFragmentArgs by navArgs()

    /**
     * lazy defers reading the navigation arguments until first use in onViewCreated, when the
     * arguments are available.
     */
    private val optionsToShow: IntArray by lazy { navArgs.optionsToShow }

    /**
     * The cancel button has a null listener, so it only dismisses the dialog. Because the dialog
     * is cancelable, back or an outside tap also dismisses it without running onConfirm.
     */
    fun showConfirmationDialog(confirmText: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(requireContext()).setTitle(getString(R.string.action_confirmation_title))
            .setPositiveButton(confirmText, ConfirmDialogClickListener(onConfirm, this))
            .setNegativeButton(getString(R.string.dialog_cancel), null)
            .setCancelable(true).show()
    }

    val args: PostBottomSheetDialogFragmentArgs get() = navArgs
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflater: LayoutInflater = LayoutInflater.from(requireContext())
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_bottom_sheet_dialog, null, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            MenuOptions.UNPIN.button = unpinButton
            MenuOptions.REPORT.button = reportButton
            MenuOptions.DELETE.button = deleteButton
            MenuOptions.EDIT_POST.button = editButton
            MenuOptions.SHARE.button = shareButton
            // Any other content type keeps the edit label from the layout.
            when (navArgs.contentType) {
                ContentType.POST -> editButton.text = getString(R.string.edit_post)
                ContentType.COMMENT -> editButton.text = getString(R.string.edit_comment)
                else -> {}
            }
            reportButton.setOnClickListener(PostMenuClickListener(this@PostBottomSheetDialogFragment, 0))
            deleteButton.setOnClickListener(PostShareClickListener(this@PostBottomSheetDialogFragment, 0))
            editButton.setOnClickListener {
                when (args.contentType) {
                    // If there is no view state yet, the compose type falls back to an empty
                    // string.
                    ContentType.POST -> findNavController().navigate(
                        OpenComposeArgs(viewModel.viewState.value?.composeType ?: "", true, args.postId),
                    )
                    // A comment edit happens only when commentId is set; otherwise the click does
                    // nothing.
                    ContentType.COMMENT -> args.commentId?.let { commentId ->
                        findNavController().navigateUp()
                        // Clears the image list so earlier items don't remain while the comment's
                        // photos are loaded or the post is reloaded.
                        viewModel.setItems(emptyList())
                        val comments = viewModel.viewState.value?.items?.data?.filterIsInstance<PostViewItem.CommentViewItem>()
                        // This is null if there is no view state, no items, or no comment with
                        // that id.
                        val comment = comments?.firstOrNull { it.id == commentId }
                        // Without the post state the post is reloaded by postId, if one is set.
                        if (comment == null) {
                            viewModel.postId?.let { viewModel.loadPost(it) }
                        } else {
                            // Open the comment, seeding the image list with its photos
                            viewModel.setItems(comment.photos.orEmpty().map {
                                ImageCarouselItem.ImageView(it.id, it.sortIndex, it.url.toString(), false)
                            })
                            // comments cannot be null here, because comment was found in it. The
                            // flag is true if any loaded comment is pinned.
                            viewModel.mutableCommentEvent.value =
                                OneShot(comment.copy(postHasPinnedComment = comments.any { it.isPinned }))
                        }
                    }
                    else -> {}
                }
            }
            unpinButton.setOnClickListener(PostMenuClickListener(this@PostBottomSheetDialogFragment, 1))
            shareButton.setOnClickListener(PostShareClickListener(this@PostBottomSheetDialogFragment, 1))
        }

        // Only the options listed in the navigation arguments are shown
        MenuOptions.values().forEach {
            val button = it.button
            if (button != null)
                button.visibility = if (optionsToShow.indexOf(it.id) >= 0) View.VISIBLE else View.GONE
        }
    }


    /**
     * The view model is scoped to the post_navigation graph, so other destinations in that graph
     * get the same instance while the graph is on the back stack.
     */
    val postViewModel: PostViewModel by navGraphViewModels(R.id.post_navigation) {
        defaultViewModelProviderFactory
    }

    val viewModel: PostViewModel get() = postViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // The enum outlives the view, so clearing it here stops it from holding buttons of a
        // destroyed view.
        MenuOptions.values().forEach { it.button = null }
    }

}
