/*
 * Runs the screen for writing or editing a community "post" or "question", chosen by the
 * optionType navigation argument, and submits it through ComposeViewModel. Each text change in an
 * active input goes through highlight, which colours @mention and #hashtag tokens, finds the token
 * ending at the cursor and asks TagViewModel for suggestions. Picking a suggestion calls the
 * selection listener, which rewrites the text using triggerIndex, currentPrefix and inputString as
 * highlight last left them. The menu item's enabled state follows the required input. Submitting
 * collects the mentions still present in the text and launches submitPost in the view model's
 * scope.
 */
package greg.io.care_app_android.ui.community

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.community.compose.BaseHiltFragment
import app.community.compose.ComposeActionClickListener
import app.community.compose.ComposeAttachClickListener
import app.community.compose.ComposeFragmentArgs
import app.community.compose.ComposeFragmentObserver
import app.community.compose.ComposeResultObserver
import app.community.compose.ComposeResultObserver2
import app.community.compose.ImageCarouselAdapter
import app.community.compose.ImageCarouselItem
import app.community.compose.TagListAdapter
import app.community.compose.ViewItem
import app.community.compose.ViewItem2
import app.databinding.FilterFormBindingBase
import app.model.MentionedUser
import app.text.collectMentions
import app.text.findMatches
import app.util.ResultCallback
import app.util.SelectionListener
import app.util.ViewUtils
import greg.io.care_app_android.R
import greg.io.models.util.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 * Expects binding and composeType to be set in onCreateView before any watcher, listener or menu
 * callback reads them.
 */
class ComposeFragment : BaseHiltFragment() {

    /**
     * Assigned in onCreateView; the back callback, the menu code and all text watchers read it, so
     * none of them may run before the view is inflated.
     */
    lateinit var binding: FilterFormBindingBase
    /**
     * Copied from args.optionType; only "post" and "question" configure inputs, and any other
     * value makes onOptionsItemSelected return false.
     */
    lateinit var composeType: String
    private var menuItem: MenuItem? = null
    /**
     * Held so a second edit-mode load cancels the first, leaving at most one loadPost running from
     * this fragment.
     */
    private var loadPostJob: Job? = null
    /**
     * Latest text from whichever watched input changed last; the selection listener splices into
     * it, so it must be set before a suggestion is picked.
     */
    private lateinit var inputString: Editable
    /**
     * The input that is currently being edited: fixed to bodyInput for posts, switched by the
     * watchers for questions. Cursor reads and writes in highlight, insertTag and the selection
     * listener all go through it.
     */
    private lateinit var composeTypeDescription: EditText
    /**
     * Set by insertTag and cleared by the next highlight run after moving the cursor to the end.
     */
    private var moveCursorToEnd = false

    /**
     * Scoped to the compose_navigation graph, so every destination in that graph shares one
     * instance and it outlives this fragment's view.
     */
    val composeViewModel: ComposeViewModel by navGraphViewModels(R.id.compose_navigation) { defaultViewModelProviderFactory }
    /**
     * Activity-scoped, so search state persists while the activity lives.
     */
    private val tagViewModel: TagViewModel by activityViewModels()
    val args: ComposeFragmentArgs by navArgs()
    val isDiagnoseMode: Boolean by lazy { args.isDiagnoseMode }
    /**
     * Lazy because imageRemovalListener is declared further down; property initializers run in
     * order, and deferring construction to onCreateView guarantees the listener already exists.
     */
    val mentionAdapter by lazy { ImageCarouselAdapter(imageRemovalListener) }
    /**
     * Lazy for the same reason: mentionSelectionListener is initialized later in the class body.
     */
    val tagAdapter by lazy { TagListAdapter(mentionSelectionListener) }

    /** Mention and hashtag syntax regex **/
    private val validInputPattern =
        Pattern.compile("(?<=^|\\W)((?:@)[\\w.-]*|(?:#)[\\w]*)")
    private val singleTagPattern =
        Pattern.compile("(?<=^|\\W)((?:@)[\\w.-]*|(?:#)[\\w]*)")
    private var currentPrefix = ""
    /**
     * Start index of that token; -1 until highlight finds one, and the selection listener does
     * nothing while it is -1.
     */
    private var triggerIndex = -1

    /**
     * Each picked mention with its start and end offsets; on submit, only entries whose username
     * still occurs in the text are sent.
     */
    private val mentions: MutableList<MentionedUser> = mutableListOf()

    /** Whether the community guidelines were accepted on this screen; the legal popup opens only while false. */
    var legalAccepted = false

    /** OnBackPressed **/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    when {
                        // Any typed text or any attached image counts as unsaved work and triggers
                        // the confirmation; otherwise the screen closes at once.
                        binding.tagInput.text.isNotEmpty() ||
                            binding.bodyInput.text.isNotEmpty() ||
                            binding.titleInput.text.isNotEmpty() ||
                            binding.captionText.text.isNotEmpty() ||
                            mentionAdapter.itemCount > 0 -> {
                            /** Show alert dialog asking if user wants to pop the back stack **/
                            AlertDialog.Builder(binding.root.context)
                                .setTitle(resources.getString(R.string.exit_compose_confirmation))
                                .setPositiveButton(
                                    resources.getString(R.string.yes)
                                ) { _, _ -> findNavController().popBackStack() }
                                .setNegativeButton(resources.getString(R.string.no), null)
                                .show()
                        }
                        else -> {
                            // Nothing was entered, so nothing is lost by leaving.
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        )
    }

    /** OnCreate **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh creation: the graph-scoped view model may hold selections or a picked
        // plant from an earlier visit. On recreation the saved state is kept instead.
        if (savedInstanceState == null) {
            composeViewModel.setSelectedItems(emptyList())
            composeViewModel.postResultLiveData.value =
                ApiResult(ApiResult.Status.LOADING, null, null, null)
        }
    }

    /** Inflates Compose menu items **/
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.compose_menu, menu)
        // Diagnose mode is checked second, so when both flags are set the send label wins over the
        // save label.
        if (args.isEditPost) {
            menu.findItem(R.id.compose_item).title = getString(R.string.save_button)
        }
        if (isDiagnoseMode) {
            menu.findItem(R.id.compose_item).title = getString(R.string.send_button)
        }
        ViewUtils.tintMenuItems(ContextCompat.getColor(requireContext(), R.color.gray_5), menu)
        // Starts disabled, then updateSendState re-enables it if the required field already has
        // text, e.g. a prefilled hashtag.
        menuItem = menu.findItem(R.id.compose_item)
        menuItem?.isEnabled = false
        // Posts are gated on the body text and questions on tagInput; other types leave the item
        // disabled.
        when (composeType) {
            "post" -> updateSendState(binding.bodyInput.text.toString())
            "question" -> updateSendState(binding.tagInput.text.toString())
        }
    }

    override fun onDestroyView() {
        // The adapters are lazy fields that live as long as the fragment, but the views are
        // recreated. Detaching them here releases the old RecyclerViews.
        binding.mediaRecycler.adapter = null
        binding.listRecycler.adapter = null
        super.onDestroyView()
    }

    /** OnCreateView **/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /** Fetching the dismissal result passed back through the saved state **/
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("hasDismissed")
            ?.observe(
                viewLifecycleOwner,
                ComposeResultObserver(this, 0)
            )
        setHasOptionsMenu(true)
        /** ViewModel observes **/
        composeViewModel.userSettings.observe(
            viewLifecycleOwner,
            ComposeResultObserver(this, 4)
        )
        val view = inflater.inflate(R.layout.compose_fragment, container, false)
        // Must precede every binding access below; the observers registered above only fire later,
        // when the lifecycle allows.
        binding = FilterFormBindingBase.bind(view)
        with(binding.mediaRecycler) {
            adapter = mentionAdapter
            // Horizontal strip for attached images; listRecycler below shows suggestions
            // vertically.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        with(binding.listRecycler) {
            adapter = tagAdapter
            layoutManager =
                LinearLayoutManager(binding.root.context)
        }
        composeType = args.optionType
        // Edit mode loads the existing post by id; launching in viewModelScope lets the load
        // finish even if the view is destroyed.
        if (args.isEditPost) {
            args.postId?.let {
                loadPostJob?.cancel()
                loadPostJob = composeViewModel.viewModelScope.launch {
                    composeViewModel.loadPost(it)
                }
            }
            // In edit mode these buttons are deactivated; a new post gets them activated.
            binding.clearButton.isActivated = false
            binding.attachButton.isActivated = false
        } else {
            binding.clearButton.isActivated = true
            binding.attachButton.isActivated = true
        }
        /** When the compose option selected is "post" **/
        if (composeType == "post") {
            // A post has only one text field, so the editing target never changes in this branch.
            composeTypeDescription = binding.bodyInput
            binding.bodyInput.visibility = View.VISIBLE
            binding.iconView.visibility = View.VISIBLE
            /** If fragment is launched with a hashtag **/
            args.hashtagItem?.let {
                // A value without a leading "#" is formatted through the tag_x string; one that
                // already starts with "#" is used unchanged.
                when (!it.startsWith("#")) {
                    true -> {
                        binding.bodyInput.setText(resources.getString(R.string.tag_x, it))
                    }
                    else -> binding.bodyInput.setText(it)
                }
            }
            // Added after the prefill above, so the prefilled text does not run highlight.
            binding.bodyInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(q: Editable?) {
                    // Recomputed on every edit, so clearing the body disables the menu item again.
                    updateSendState(binding.bodyInput.text.toString())
                    if (q != null) {
                        highlight(q)
                        inputString = q
                    }
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    /** intentionally kept empty */
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    /** intentionally kept empty */
                }
            })
            /** When the compose option selected is "question" **/
        } else if (composeType == "question") {
            // Diagnose mode only swaps the hints; the fields and their roles stay the same.
            if (isDiagnoseMode) {
                binding.tagInput.hint = getString(R.string.diagnose_hint_title)
                binding.titleInput.hint = getString(R.string.diagnose_hint_description)
            }
            binding.titleInput.visibility = View.VISIBLE
            binding.tagInput.visibility = View.VISIBLE
            binding.imageView.visibility = View.VISIBLE
            // tagInput gets two watchers: this one updates the character counter, and the one
            // below handles send state and highlighting.
            binding.tagInput.addTextChangedListener(charLimitWatcher)
            args.hashtagItem?.let {
                when (!it.startsWith("#")) {
                    true -> {
                        binding.titleInput.setText(resources.getString(R.string.tag_x, it))
                    }
                    else -> binding.titleInput.setText(it)
                }
            }
            binding.tagInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(q: Editable?) {
                    // For questions only tagInput decides whether sending is enabled; titleInput
                    // is optional.
                    updateSendState(binding.tagInput.text.toString())
                    // Marks tagInput as the active field before highlight reads its cursor.
                    composeTypeDescription = binding.tagInput
                    if (q != null) {
                        highlight(q)
                        inputString = q
                    }
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    /** intentionally kept empty */
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    /** intentionally kept empty */
                }
            })

            binding.titleInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(q: Editable?) {
                    // Makes titleInput the active field but leaves send state unchanged.
                    composeTypeDescription = binding.titleInput
                    if (q != null) {
                        highlight(q)
                        inputString = q
                    }
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    /** intentionally kept empty */
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    /** intentionally kept empty */
                }
            })
        }
        /** More Observers **/
        composeViewModel.postDetail.observe(viewLifecycleOwner, ComposeResultObserver(this, 2))
        composeViewModel.selectedItemsLiveData.observe(
            viewLifecycleOwner,
            ComposeResultObserver2(this, 1)
        )
        composeViewModel.isLoading.observe(viewLifecycleOwner, ComposeFragmentObserver(this, 0))
        composeViewModel.saveResultLiveData.observe(
            viewLifecycleOwner,
            ComposeResultObserver(this, 3)
        )
        composeViewModel.postResult.observe(
            viewLifecycleOwner,
            ComposeResultObserver2(this, 2)
        )
        composeViewModel.pickerItems.observe(viewLifecycleOwner, ComposeFragmentObserver(this, 1))

        /** Click listeners for the compose buttons **/
        binding.attachButton.setOnClickListener(ComposeActionClickListener(this, 0))
        binding.clearButton.setOnClickListener(ComposeAttachClickListener(this, 0))
        binding.moreButton.setOnClickListener {
            // Removes the picked plant: the result goes back to LOADING and the plant card hides.
            if (composeViewModel.postResult.value?.data != null) {
                composeViewModel.postResultLiveData.value = ApiResult(ApiResult.Status.LOADING, null, null, null)
                binding.rootLayout.visibility = View.GONE
                binding.moreButton.visibility = View.GONE
            }
        }
        binding.sendButton.setOnClickListener(ComposeActionClickListener(this, 1))
        binding.closeButton.setOnClickListener(ComposeAttachClickListener(this, 1))

        return binding.root
    }

    /**
     * Called from every watcher with the current text. It resets the toolbar, clears old colour
     * spans, reads the cursor position, opens the suggestion list when a token ends at the cursor,
     * and colours every token.
     */
    private fun highlight(editable: Editable?) {
        if (editable == null) {
            return
        }
        val validInput = validInputPattern.matcher(editable.toString())
        val singleTagInput = singleTagPattern.matcher(editable.toString())

        // Default layout when no token is at the cursor: suggestions hidden and all action buttons
        // shown; the loops below override this.
        binding.listRecycler.visibility = View.GONE
        binding.attachButton.visibility = View.VISIBLE
        binding.clearButton.visibility = View.VISIBLE
        binding.sendButton.visibility = View.VISIBLE
        binding.closeButton.visibility = View.VISIBLE

        // titleInput exists only for questions, so posts never show it.
        if (composeType != "post") {
            binding.titleInput.visibility = View.VISIBLE
        }

        /** Resets color spans **/
        editable.findMatches(ForegroundColorSpan::class.java)
        editable.findMatches(BackgroundColorSpan::class.java)

        /** Moves cursor to end of string if string appended during anywhere but at end **/
        if (moveCursorToEnd) {
            // Consumes the flag set by insertTag, moving the cursor of whichever field is active
            // to its end.
            when (composeTypeDescription) {
                binding.tagInput -> binding.tagInput.setSelection(binding.tagInput.length())
                binding.titleInput -> binding.titleInput.setSelection(binding.titleInput.length())
                binding.bodyInput -> binding.bodyInput.setSelection(binding.bodyInput.length())
            }
            moveCursorToEnd = false
        }

        /** Getting cursor position **/
        val start = composeTypeDescription.selectionEnd

        // Matches do not overlap and each has at least one character, so match ends strictly
        // increase. The body therefore runs at most once, and only if the first match ends at the
        // cursor. For "#a #b" with the cursor at 5, the first match ends at 2 and the loop stops.
        while (singleTagInput.find() && singleTagInput.end() == start) {
            val finalTerm = singleTagInput.group()
            val type = if (finalTerm.startsWith("#")) "hashtag" else "mention"
            // Only the sigil is stored here; the second loop replaces it with the full token when
            // it matches at the cursor.
            currentPrefix = "#"
            if (type == "mention") {
                currentPrefix = "@"
            }
            /** resets search data to empty state **/
            tagViewModel.search("", type, null, false)
            // Recorded so a selection made now replaces text from this index.
            val startIndex = singleTagInput.start()
            triggerIndex = startIndex
            if (composeTypeDescription === binding.tagInput) {
                binding.titleInput.visibility = View.GONE
            }
            binding.attachButton.visibility = View.VISIBLE
            binding.clearButton.visibility = View.VISIBLE
            binding.listRecycler.visibility = View.VISIBLE
            // While suggestions are shown, send and close are hidden so the list has room.
            binding.sendButton.visibility = View.GONE
            binding.closeButton.visibility = View.GONE
        }
        // Visits every token: any token ending at the cursor starts a live search, and every token
        // gets coloured.
        while (validInput.find()) {
            if (start == validInput.end()) {
                val finalTerm = validInput.group()
                val type = if (finalTerm.startsWith("#")) "hashtag" else "mention"
                tagViewModel.search(
                    validInput.group(),
                    type,
                    null,
                    true
                )
                // Example: in "hi @bo" with the cursor at 6, the token "@bo" gives currentPrefix
                // "@bo" and triggerIndex 3.
                currentPrefix = validInput.group()
                triggerIndex = validInput.start()
                binding.listRecycler.visibility = View.VISIBLE
                binding.attachButton.visibility = View.GONE
                binding.closeButton.visibility = View.GONE
                binding.sendButton.visibility = View.GONE
                binding.clearButton.visibility = View.GONE
                if (composeTypeDescription === binding.tagInput) {
                    binding.titleInput.visibility = View.GONE
                }
            }
            val textColor = resources.getColor(R.color.hashtag_text, null)
            val backColor = resources.getColor(R.color.hashtag_background, null)
            val spanText = ForegroundColorSpan(textColor)
            val spanBack = BackgroundColorSpan(backColor)

            // Exclusive at both ends, so text typed right before or after a token stays uncoloured
            // until the next pass recolours by match.
            editable.setSpan(
                spanText,
                validInput.start(),
                validInput.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            editable.setSpan(
                spanBack,
                validInput.start(),
                validInput.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Empties the visible suggestion list; results come later through the tagViewModel.results
        // observer.
        tagAdapter.submitList(listOf())
    }

    /** Focuses the input and observes search results **/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focuses the required field for the type, then toggles the keyboard for it.
        when (composeType) {
            "question" -> {
                binding.tagInput.requestFocus()
            }
            "post" -> {
                binding.bodyInput.requestFocus()
            }
        }
        ViewUtils.toggleKeyboard(view)
        tagViewModel.results.observe(viewLifecycleOwner, ComposeResultObserver2(this, 0))
    }

    /** OnDestroy **/
    override fun onDestroy() {
        super.onDestroy()
        // The fragment's own view is already gone here, so the activity's decor view is used to
        // hide the keyboard.
        activity?.window?.decorView?.let { ViewUtils.hideKeyboard(it) }
    }

    /** Inserts the selected tag or mention into the text **/
    private val mentionSelectionListener: SelectionListener =
        object : SelectionListener {
            // Replaces the token from triggerIndex through the end of currentPrefix with the
            // chosen name and a sigil chosen by the item type. A mention also records its offsets
            // in mentions.
            override fun onSelected(
                tag: ViewItem.TagViewItem?,
                mention: ViewItem.MentionViewItem?
            ) {
                binding.listRecycler.visibility = View.GONE
                /** getting the cursor position **/
                val endIndex = triggerIndex + currentPrefix.length - 1
                // Example: text "hi @bo there", triggerIndex 3 and prefix "@bo" give endIndex 5,
                // beforeTarget "hi " and afterTarget " there"; picking "bob" yields "hi @bob
                // there".
                if (triggerIndex > -1) {
                    val beforeTarget =
                        inputString.subSequence(0, triggerIndex).toString()
                    val targetName = tag?.name ?: mention?.user?.userName
                    val afterTarget = inputString
                        .subSequence(endIndex + 1, inputString.length).toString()
                    val pre = beforeTarget.length
                    // For that example pre is 3 and post is 6: the start of "@" plus the name
                    // length.
                    val post = pre + (targetName?.length ?: 0)
                    // A tag builds its text here; a mention overwrites result below.
                    var result = if (tag != null) "$beforeTarget#$targetName$afterTarget" else ""

                    if (mention != null) {
                        mentions.add(
                            MentionedUser(
                                mention.user,
                                pre,
                                post
                            )
                        )
                        result = "$beforeTarget@$targetName$afterTarget"
                    }
                    val cursorOffset = beforeTarget + targetName
                    // setText fires the watcher again, which re-highlights the new text and
                    // refreshes inputString.
                    composeTypeDescription.setText(result)
                    /** moves cursor to end of target phrase **/
                    composeTypeDescription.setSelection(cursorOffset.length + 1)
                }
            }
        }

    /** When the text is null or empty it disables the "send button" for questions and posts **/
    private fun updateSendState(text: String?) {
        // Null and empty both disable sending. The title is recoloured with a span, gray when
        // disabled and cornflower when enabled.
        if (text.isNullOrEmpty()) {
            menuItem?.isEnabled = false
            // Before onCreateOptionsMenu has run, menuItem is null and the method returns here
            // with no effect.
            val title = menuItem?.title ?: return
            val string = SpannableString(title)
            val color = ContextCompat
                .getColor(binding.root.context, R.color.gray_5)
            val foregroundColorSpan = ForegroundColorSpan(color)
            string.setSpan(
                foregroundColorSpan, 0, string.length,
                0
            )
            menuItem?.title = string
        } else {
            menuItem?.isEnabled = true
            val title = menuItem?.title ?: return
            val string = SpannableString(title)
            val color = ContextCompat
                .getColor(binding.root.context, R.color.cornflower)
            val foregroundColorSpan = ForegroundColorSpan(color)
            string.setSpan(
                foregroundColorSpan, 0, string.length,
                0
            )
            menuItem?.title = string
        }
    }

    /** Appends tag to the end of the text **/
    fun insertTag(field: EditText, tag: String) {
        // Appends the tag to the field's current text and sets moveCursorToEnd, so the highlight
        // run triggered by setText also moves the cursor.
        val contentString = field.text.subSequence(
            0,
            field.length()
        ).toString()
        val newContent = contentString + tag
        moveCursorToEnd = true
        /** Inserts tag **/
        field.setText(newContent)
        /** moves cursor to end of new string **/
        composeTypeDescription.setSelection(newContent.length)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Per type: posts send the body as input and no title; questions send tagInput as the
        // title and titleInput as the input, or null when it is empty.
        val validInput: String?
        val validTitle: String?
        when (composeType) {
            "post" -> {
                validInput = binding.bodyInput.text.toString()
                binding.titleView.visibility = View.GONE
                validTitle = null
            }
            "question" -> {
                validTitle = binding.tagInput.text.toString()
                binding.titleView.visibility = View.VISIBLE
                validInput = if (binding.titleInput.text.toString() != "") {
                    binding.titleInput.text.toString()
                } else {
                    null
                }
            }
            else -> return false
        }

        return when (item.itemId) {
            R.id.compose_item -> {
                // Stays empty when there is no input text, e.g. a question with an empty
                // titleInput.
                var mentionNames: List<String> = emptyList()

                validInput?.let {
                    mentionNames = collectMentions(
                        it,
                        mentions
                            .filter { mentionedUser ->
                                val mentionName = mentionedUser?.user?.userName
                                // Drops mentions whose username was deleted from the text after
                                // being picked; the match is a plain substring check.
                                !mentionName.isNullOrEmpty() &&
                                    /** Checks to see if user inserted text and if tag still exists within **/
                                    it.contains(mentionName)
                            }
                            .map { mentionedUser -> mentionedUser!!.user.userName }
                    )
                }

                // A null title counts as -1 and never exceeds the limit. Only a title longer than
                // the limit blocks sending, while the counter already turns red when the length
                // equals it.
                if (composeType == "question" && (validTitle?.length ?: -1) > resources.getInteger(
                        R.integer.char_limit_max_characters
                    )
                ) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.oops_title))
                        .setMessage(getString(R.string.post_max_chars_hit))
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                } else {
                    val postId = args.postId
                    val isEditPost = args.isEditPost
                    val type = composeType
                    val selectedItems = composeViewModel.selectedItemsLiveData.value
                    // Null data gives a null plant.
                    val plant = composeViewModel.postResult.value?.data
                    val diagnose = isDiagnoseMode
                    val names = mentionNames
                    // Values are copied into locals first so the coroutine uses what was on screen
                    // when the item was tapped.
                    composeViewModel.viewModelScope.launch {
                        composeViewModel.submitPost(
                            isEditPost,
                            postId,
                            selectedItems,
                            plant,
                            diagnose,
                            validTitle,
                            type,
                            validInput,
                            names
                        )
                    }
                    // Tells the previous screen that content changed, except in diagnose mode.
                    if (!isDiagnoseMode) {
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("hasChanged", true)
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private val imageRemovalListener: ResultCallback =
        object : ResultCallback {
            override fun onResult(item: ImageCarouselItem?) {
                // The cast requires a non-null ImageCarouselItem.ImageView; any other item throws
                // instead of being removed.
                composeViewModel.setSelectedItems(composeViewModel.selectedItems - item as ImageCarouselItem.ImageView)
            }
        }

    /**
     * Registered as a property initializer because activity-result registration must happen before
     * the fragment is created; GetContent takes a MIME type string when launched.
     */
    val resultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), ComposeResultObserver(this, 1))

    private val charLimitWatcher = object : TextWatcher {
        // Shows the tagInput length, e.g. 0 for empty or null text, and turns red once the length
        // reaches the configured maximum.
        override fun afterTextChanged(p0: Editable?) {
            binding.titleView.text = resources.getString(R.string.char_limit_count, p0?.length ?: 0)
            if ((p0?.length ?: 0) >= resources.getInteger(R.integer.char_limit_max_characters)) {
                binding.titleView.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.red)
                )
            } else {
                binding.titleView.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.cornflower)
                )
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }
}
