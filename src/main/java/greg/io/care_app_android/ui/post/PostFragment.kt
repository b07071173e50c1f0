/*
 * Shows one post thread with its replies, plus an input box for writing comments that highlights @
 * and # tags and offers suggestions while typing. PostViewModel is scoped to the post_navigation
 * back stack entry, so every screen in that graph shares it, while TagViewModel is scoped to the
 * activity. Typing runs textWatcher, which colours tags, starts tag searches and records
 * triggerStart, triggerPrefix and inputString. Picking a suggestion then uses those three fields
 * to rewrite the text, and sending hands the text and chosen mentions to jobs launched in the view
 * model's scope before marking the entry as changed. binding exists only between onCreateView and
 * onDestroyView, so listeners that use binding!! must fire only while the view is alive.
 */
package greg.io.care_app_android.ui.post

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.community.compose.ImageCarouselAdapter
import app.community.compose.ImageCarouselItem
import app.community.compose.TagListAdapter
import app.community.compose.ViewItem
import app.databinding.ThreadBinding
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.community.TagViewModel
import greg.io.care_app_android.ui.feed.ContentType
import greg.io.care_app_android.ui.feed.PostBottomSheetDialogFragment.MenuOptions
import app.model.MentionedUser
import app.navigation2.AnnotateCommentAction
import app.navigation2.EditCommentJob
import app.navigation2.OpenBottomMenuArgs
import app.navigation2.PostCommentJob
import app.navigation2.PostActionListener
import app.navigation2.PostFeedAdapter
import app.navigation2.PostFragmentArgs
import app.navigation2.PostFragmentBase
import app.navigation2.PostFragmentResultObserver
import app.navigation2.PostFragmentStateObserver
import app.navigation2.PostLikeCommentJob
import app.navigation2.PostLikeJob
import app.navigation2.PostObserver
import app.navigation2.PostUnlikeCommentJob
import app.navigation2.postUnlikeOnPost
import app.text.collectMentions
import spans.removeSpans
import app.util.BottomSheetWebView
import app.util.ResultCallback
import app.util.SelectionListener
import app.util.ViewUtils
import java.text.DecimalFormat
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class PostFragment : PostFragmentBase() {

    /**
     * Set by afterTextChanged to the edited text and read when a suggestion is chosen; choosing
     * one before any text change would hit an uninitialised lateinit and throw.
     */
    lateinit var inputString: Editable
    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! call outside that
     * window throws.
     */
    var binding: ThreadBinding? = null
    /**
     * Read in onResume: when true, the post is reloaded if it has not loaded yet, and the previous
     * entry's hasChanged flag is reset to false.
     */
    var pendingRefresh = false
    /**
     * When true, giving the input focus opens the legal popup.
     */
    var isFirstLoad = false
    /**
     * Decides whether onViewCreated and onResume load the post, and whether the send button edits
     * or posts; the send handler resets it to false after an edit.
     */
    var hasLoadedOnce = false
    /**
     * Passed as the creator flag when the toolbar action opens the post menu.
     */
    var isPostOwner = false
    /**
     * Passed as the featured flag to both post and comment menus, which selects the variants that
     * start with UNPIN.
     */
    var isPinned = false
    var selectedUserId: String? = null
    val args by navArgs<PostFragmentArgs>()
    val mentionPattern = Pattern.compile("(?<=^|\\W)((?:@)[\\w.-]*|(?:#)[\\w]*)")
    /**
     * Same expression as mentionPattern; the watcher builds a separate matcher from it for its
     * first loop.
     */
    val hashtagPattern = Pattern.compile("(?<=^|\\W)((?:@)[\\w.-]*|(?:#)[\\w]*)")
    /**
     * Users picked from suggestions, with the offsets they had when inserted; sending keeps only
     * those whose name still appears in the text and then clears the list.
     */
    val mentions = mutableListOf<MentionedUser>()
    /**
     * Either just "@" or "#" (set by the watcher's first loop) or the whole typed token (set by
     * the second loop); its length decides how much text a chosen suggestion replaces.
     */
    var triggerPrefix = ""
    /**
     * Start offset of the tag being completed, or -1 before any tag was found; choosing a
     * suggestion does nothing while it is -1.
     */
    var triggerStart = -1

    private val navBackStackEntry by lazy {
        // Looked up on first use; getBackStackEntry throws IllegalArgumentException if
        // post_navigation is not on the back stack.
        findNavController().getBackStackEntry(R.id.post_navigation)
    }

    val postViewModel by createViewModelLazy(
        PostViewModel::class,
        { navBackStackEntry.viewModelStore },
        { navBackStackEntry.defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory },
    )
    val tagViewModel by createViewModelLazy(
        TagViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory },
    )
    /**
     * Lazy because the listeners are declared further down and property initialisers run in order;
     * an eager read here would get null, while lazy defers it to onViewCreated.
     */
    val postAdapter by lazy {
        PostFeedAdapter(postActionListener)
    }

    val userAdapter by lazy {
        ImageCarouselAdapter(reactionListener)
    }

    val hashtagAdapter by lazy {
        TagListAdapter(mentionSelectedListener)
    }

    /**
     * Sent with every URL opened in the bottom-sheet web view; empty unless assigned.
     */
    var headers: Map<String, String> = emptyMap()

    companion object {
        // Groups digits with the default locale's separator, e.g. 1234567 becomes "1,234,567" in
        // an English locale.
        val numberFormat = DecimalFormat("#,###,###")
    }

    val imagePickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.GetContent(),
            PostFragmentResultObserver(0, this),
        )

    fun markChanged() {
        // Stores the flag on this screen's own entry; this screen reads the same key from the
        // previous entry in onCreateView and resets it in onResume.
        findNavController().currentBackStackEntry?.savedStateHandle?.set(
            "hasChanged",
            true,
        )
    }

    fun showContentMenu(
        isCreatedByCurrentUser: Boolean,
        isFeatured: Boolean,
        contentType: ContentType,
        objectId: String,
        selectedItem: String?,
    ) {
        // The first matching branch wins, and each array keeps its order in the menu. An owner's
        // featured post gets UNPIN, SHARE, EDIT_POST, DELETE; a comment by someone else falls to
        // else and gets only REPORT.
        val menuItems =
            when {
                isCreatedByCurrentUser && isFeatured && contentType == ContentType.COMMENT ->
                    intArrayOf(
                        MenuOptions.UNPIN.id,
                        MenuOptions.EDIT_POST.id,
                        MenuOptions.DELETE.id,
                    )
                isCreatedByCurrentUser && isFeatured && contentType == ContentType.POST ->
                    intArrayOf(
                        MenuOptions.UNPIN.id,
                        MenuOptions.SHARE.id,
                        MenuOptions.EDIT_POST.id,
                        MenuOptions.DELETE.id,
                    )
                isCreatedByCurrentUser && contentType == ContentType.COMMENT ->
                    intArrayOf(
                        MenuOptions.EDIT_POST.id,
                        MenuOptions.DELETE.id,
                    )
                isCreatedByCurrentUser && contentType == ContentType.POST ->
                    intArrayOf(
                        MenuOptions.EDIT_POST.id,
                        MenuOptions.DELETE.id,
                        MenuOptions.SHARE.id,
                    )
                // Only non-owners reach this branch; their comments go on to the else branch.
                !isCreatedByCurrentUser && contentType == ContentType.POST ->
                    intArrayOf(
                        MenuOptions.SHARE.id,
                        MenuOptions.REPORT.id,
                    )
                else -> intArrayOf(MenuOptions.REPORT.id)
            }

        findNavController().navigate(
            OpenBottomMenuArgs(
                menuItems,
                objectId,
                selectedItem,
                contentType,
            ),
        )
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are empty.
     */
    val textWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Send is enabled exactly when the input holds text.
                val isEmpty = binding!!.inputText.text.isNullOrEmpty()
                binding!!.attachButton.isEnabled = !isEmpty
                editable?.let { editable ->
                    val mentionMatcher = mentionPattern.matcher(editable.toString())
                    val hashtagMatcher = hashtagPattern.matcher(editable.toString())
                    // Suggestions are hidden and all colour spans removed on every change, so only
                    // the loops below can show the list again, and stale highlights never survive
                    // an edit.
                    binding!!.suggestionsList.visibility = View.GONE
                    editable.removeSpans(ForegroundColorSpan::class.java)
                    editable.removeSpans(BackgroundColorSpan::class.java)
                    val cursorPosition = binding!!.inputText.selectionEnd
                    // Stops at the first tag that does not end at the cursor
                    while (hashtagMatcher.find() && hashtagMatcher.end() == cursorPosition) {
                        val mention = hashtagMatcher.group()
                        var type = "mention"
                        if (mention.startsWith("#")) {
                            type = "hashtag"
                            triggerPrefix = "#"
                        } else {
                            triggerPrefix = "@"
                        }
                        // The first loop searches with an empty query and false. For "@an" with
                        // the cursor at 3, it sets prefix "@" and start 0; the second loop then
                        // matches the same token, searches "@an" with true, and overwrites the
                        // prefix with "@an".
                        tagViewModel.search("", type, args.postId, false)
                        triggerStart = hashtagMatcher.start()
                        binding!!.suggestionsList.visibility = View.VISIBLE
                    }
                    // Every match is coloured, while only a match ending at the cursor starts a
                    // search.
                    while (mentionMatcher.find()) {
                        if (cursorPosition == mentionMatcher.end()) {
                            val mention = mentionMatcher.group()
                            var type = "mention"
                            if (mention.startsWith("#")) {
                                type = "hashtag"
                            }
                            tagViewModel.search(mentionMatcher.group(), type, args.postId, true)
                            triggerPrefix = mentionMatcher.group()
                            triggerStart = mentionMatcher.start()
                            binding!!.suggestionsList.visibility = View.VISIBLE
                        }
                        val mentionColor = resources.getColor(R.color.hashtag_text, null)
                        val hashtagColor = resources.getColor(R.color.hashtag_background, null)
                        val foregroundSpan = ForegroundColorSpan(mentionColor)
                        val backgroundSpan = BackgroundColorSpan(hashtagColor)
                        // Exclusive on both ends, so text typed right next to a tag is not
                        // coloured until the next pass recomputes the spans.
                        editable.setSpan(
                            foregroundSpan,
                            mentionMatcher.start(),
                            mentionMatcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        editable.setSpan(
                            backgroundSpan,
                            mentionMatcher.start(),
                            mentionMatcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                    // Empties the suggestion adapter on every change.
                    hashtagAdapter.submitList(listOf())
                    // Keeps the live Editable for the selection listener.
                    inputString = editable
                }
            }
        }

    val mentionSelectedListener =
        object : SelectionListener {
            override fun onSelected(
                hashtagItem: ViewItem.TagViewItem?,
                mentionItem: ViewItem.MentionViewItem?,
            ) {
                binding!!.suggestionsList.visibility = View.GONE
                // For "hi @an" with triggerStart 3 and triggerPrefix "@an", this gives 5, so the
                // tail starts at 6, right after the typed token. If the prefix is only "@", just
                // that symbol is replaced.
                val headPartEnd = triggerStart + triggerPrefix.length - 1
                val tailPartStart = triggerStart
                if (triggerStart > -1) {
                    // Replaces the typed tag with the selected hashtag or user name
                    val headPart = inputString.subSequence(0, tailPartStart).toString()
                    // A hashtag name takes precedence over a user name.
                    val removedPart = hashtagItem?.name ?: mentionItem?.user?.userName
                    val tailPart = inputString.subSequence(headPartEnd + 1, inputString.length).toString()
                    val mentionStart = headPart.length
                    // Choosing "anna" in "hi @an" gives headPart "hi ", mentionStart 3, mentionEnd
                    // 7 and plainText "hi @anna".
                    val mentionEnd = headPart.length + (removedPart?.length ?: 0)
                    var plainText = ""

                    if (hashtagItem != null) {
                        plainText = "$headPart#$removedPart$tailPart"
                    }
                    if (mentionItem != null) {
                        mentions.add(MentionedUser(mentionItem.user, mentionStart, mentionEnd))
                        plainText = "$headPart@$removedPart$tailPart"
                    }
                    val newText = headPart + removedPart
                    // setText runs textWatcher again, which rebuilds the spans for the new text.
                    binding!!.inputText.setText(plainText)
                    // Adds one for the inserted @ or #; in the example, newText "hi anna" has
                    // length 7, so the cursor lands at 8, the end of "hi @anna".
                    binding!!.inputText.setSelection(newText.length + 1)
                }
            }
        }

    val postActionListener =
        object : PostActionListener {
            override fun onProfileClick(url: String) {
                // Opens the profile URL in a bottom-sheet web view with the current headers.
                BottomSheetWebView(requireContext()).open(url, headers)
            }

            override fun onHashtagClick(hashtagItem: String) {
                val map = HashMap<String, Any?>()
                map["hashtagItem"] = hashtagItem
                map["healthCheckPlantId"] = null
                val navController = this@PostFragment.findNavController()
                val bundle = Bundle()
                // Both keys are always in the map, so both are put, and healthCheckPlantId goes in
                // as null.
                if (map.containsKey("hashtagItem")) {
                    bundle.putString("hashtagItem", map["hashtagItem"] as String?)
                }
                if (map.containsKey("healthCheckPlantId")) {
                    bundle.putString("healthCheckPlantId", map["healthCheckPlantId"] as String?)
                }
                navController.navigate(R.id.launch_community_feed, bundle, null)
            }

            override fun onShareClick(shareUrl: String) {
                BottomSheetWebView(requireContext()).open(shareUrl, headers)
            }

            // Tracks POST_LIKED for "post" and runs PostLikeJob; it is launched in viewModelScope,
            // so it keeps running if this view is destroyed.
            override fun onCommentClick(postId: String) {
                postViewModel.trackEvent(AnalyticsEvent.POST_LIKED, "post")
                markChanged()
                postViewModel.viewModelScope.launch { PostLikeJob(postViewModel, postId).execute() }
            }

            override fun onPhotosClick(
                position: Int,
                photos: List<String>,
            ) {
                // The viewer receives the tapped index together with every photo URL as a string
                // array.
                val photoArray = photos.toTypedArray()
                val map = HashMap<String, Any?>()
                map["position"] = position
                map["photos"] = photoArray
                val navController = this@PostFragment.findNavController()
                val bundle = Bundle()
                if (map.containsKey("position")) {
                    bundle.putInt("position", map["position"] as Int)
                }
                if (map.containsKey("photos")) {
                    @Suppress("UNCHECKED_CAST")
                    bundle.putStringArray("photos", map["photos"] as Array<String>?)
                }
                navController.navigate(R.id.open_photo_viewer, bundle, null)
            }

            override fun onDeleteClick(commentId: String) {
                // Tracks POST_UNLIKED for "comment" and runs PostUnlikeCommentJob for the given
                // id.
                postViewModel.trackEvent(AnalyticsEvent.POST_UNLIKED, "comment")
                markChanged()
                postViewModel.viewModelScope.launch { PostUnlikeCommentJob(postViewModel, commentId).execute() }
            }

            override fun onLikeChanged(
                commentId: String,
                checked: Boolean,
            ) {
                // Opens the comment menu, using checked as the creator flag, the post id as the
                // object and the comment id as the selected item.
                showContentMenu(
                    checked,
                    isPinned,
                    ContentType.COMMENT,
                    args.postId,
                    commentId,
                )
            }

            override fun onEditClick(commentId: String) {
                postViewModel.viewModelScope.launch {
                    AnnotateCommentAction(
                        postViewModel,
                        commentId,
                        true,
                        false,
                    ).execute()
                }
            }

            override fun onReportClick(postId: String) {
                // Tracks POST_UNLIKED for "post" and calls postUnlikeOnPost in the view model's
                // scope.
                postViewModel.trackEvent(AnalyticsEvent.POST_UNLIKED, "post")
                markChanged()
                postViewModel.viewModelScope.launch { postViewModel.postUnlikeOnPost(postId) }
            }

            override fun onMentionClick(commentId: String) {
                // Tracks POST_LIKED for "comment" and runs PostLikeCommentJob.
                postViewModel.trackEvent(AnalyticsEvent.POST_LIKED, "comment")
                markChanged()
                postViewModel.viewModelScope.launch { PostLikeCommentJob(postViewModel, commentId).execute() }
            }

            override fun onRefresh() {
                // Focusing the input can open the legal popup through the focus listener set in
                // onViewCreated when isFirstLoad is true.
                binding!!.inputText.requestFocus()
            }
        }

    val reactionListener =
        object : ResultCallback {
            override fun onResult(item: ImageCarouselItem?) {
                // Expects a non-null ImageCarouselItem.ImageView; it removes that image from the
                // view model's items and stores the result with setItems.
                val updatedItems = postViewModel.items.minus(item as ImageCarouselItem.ImageView)
                postViewModel.setItems(updatedItems)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the toolbar action does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        return inflater.inflate(R.menu.post_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Watches the hasDismissed and hasChanged flags of the previous entry; if there is no
        // previous entry, neither flag is observed.
        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("hasDismissed")?.observe(
            viewLifecycleOwner,
            PostFragmentResultObserver(4, this),
        )
        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("hasChanged")?.observe(
            viewLifecycleOwner,
            PostFragmentStateObserver(4, this),
        )
        binding = ThreadBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters live in fragment fields and outlive the view, while each RecyclerView
        // registers itself with its adapter; detaching them lets the old views be released.
        binding?.repliesList?.adapter = null
        binding?.messagesList?.adapter = null
        binding?.suggestionsList?.adapter = null
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.actions_item) {
            // Opens the post menu with ownership and pin state, the post id and selectedUserId as
            // the selected item.
            showContentMenu(isPostOwner, isPinned, ContentType.POST, args.postId, selectedUserId)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            if (!hasLoadedOnce) {
                postViewModel.loadPost(args.postId)
            }
            // Resetting the previous entry's flag keeps the same change from being acted on again.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "hasChanged",
                false,
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.repliesList.run {
            adapter = postAdapter
            layoutManager = LinearLayoutManager(binding!!.root.context)
        }

        binding!!.inputText.addTextChangedListener(textWatcher)
        binding!!.inputText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // Opens the legal popup only when focus is gained while it is due.
            if (hasFocus && isFirstLoad) {
                findNavController().navigate(R.id.launch_legal_popup, Bundle(), null)
            }
        }
        // Send stays disabled until the watcher sees text, whatever the comment id.
        binding!!.attachButton.isEnabled = false
        if (args.commentId.isNullOrEmpty()) {
            binding!!.attachButton.isEnabled = false
        }
        binding!!.attachButton.setOnClickListener {
            val text = binding!!.inputText.text.toString()
            // Usernames of the mentions that still appear in the text
            val mentionNames = mentions.map { it.user.userName }.filter { it.isNotEmpty() && text.contains(it) }
            // Empty text yields no mentions, and collectMentions is skipped.
            val processedMentions = if (text.isNotEmpty()) collectMentions(text, mentionNames) else emptyList()
            // Snapshot of the attached images at the moment send is pressed.
            val items = postViewModel.itemsLiveData.value
            // With hasLoadedOnce true the text edits a comment and the flag drops, so the next
            // send posts a new comment; the keyboard is hidden only after an edit.
            if (hasLoadedOnce) {
                hasLoadedOnce = false
                postViewModel.viewModelScope.launch { EditCommentJob(postViewModel, text, processedMentions, items).run() }
                view?.let { ViewUtils.hideKeyboard(it) }
            } else {
                postViewModel.viewModelScope.launch {
                    PostCommentJob(postViewModel, text, args.postId, processedMentions, items).execute()
                }
            }
            // The jobs have already received the text, so clearing is safe for them; clearing also
            // runs the watcher, which hides suggestions and disables send.
            binding!!.inputText.text.clear()
            mentions.clear()
            markChanged()
        }
        binding!!.messagesList.run {
            adapter = userAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        binding!!.suggestionsList.run {
            adapter = hashtagAdapter
            // reverseLayout fills the suggestion list from the bottom.
            layoutManager = LinearLayoutManager(binding!!.root.context, RecyclerView.VERTICAL, true)
        }
        binding!!.actionButton.setOnClickListener {
            binding!!.suggestionsList.visibility = View.GONE
            // At most five images: with 4 attached the source picker opens, with 5 the limit
            // dialog shows instead.
            if ((postViewModel.itemsLiveData.value?.size ?: 0) >= 5) {
                AlertDialog.Builder(requireContext()).setTitle(R.string.max_image_title)
                    .setMessage(R.string.max_image_subtitle).setPositiveButton(R.string.ok, null)
                    .setCancelable(true).show()
            } else {
                // Choice 0 opens the camera and choice 1 the gallery picker, following the order
                // of photo_source_options.
                AlertDialog.Builder(requireContext()).setItems(R.array.photo_source_options) { _, which ->
                    when (which) {
                        0 -> findNavController().navigate(R.id.openCamera, Bundle(), null)
                        1 -> imagePickerLauncher.launch("image/*")
                    }
                }.show()
            }
        }
        // Skipped when the post has already loaded, so a recreated view reuses the shared view
        // model's data.
        if (!hasLoadedOnce) {
            postViewModel.loadPost(args.postId)
        }

        // All observers use viewLifecycleOwner, so they stop at onDestroyView and are not attached
        // twice when the view is recreated.
        postViewModel.commentEvent.observe(viewLifecycleOwner, PostFragmentStateObserver(0, this))
        postViewModel.viewState.observe(viewLifecycleOwner, PostFragmentResultObserver(1, this))
        postViewModel.booleanState.observe(viewLifecycleOwner, PostFragmentStateObserver(1, this))
        postViewModel.firstAnswer.observe(viewLifecycleOwner, PostObserver(1, this))
        postViewModel.answerEvent.observe(viewLifecycleOwner, PostFragmentResultObserver(2, this))
        postViewModel.result.observe(viewLifecycleOwner, PostFragmentStateObserver(2, this))
        postViewModel.reportComplete.observe(viewLifecycleOwner, PostObserver(2, this))
        postViewModel.stringEvent.observe(viewLifecycleOwner, PostFragmentResultObserver(3, this))
        postViewModel.boolEvent.observe(viewLifecycleOwner, PostFragmentStateObserver(3, this))
        postViewModel.itemsLiveData.observe(viewLifecycleOwner, PostObserver(3, this))

        // Receives the results of the searches started by textWatcher.
        tagViewModel.results.observe(viewLifecycleOwner, PostObserver(0, this))
    }
}
