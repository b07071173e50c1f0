/*
 * Lets the user write a note for a plant and save it through TimelineEventsViewModel. onCreateView
 * starts loading user settings, observes the view model's action result and settings, inflates the
 * compose layout and watches the text box. The save menu item only exists after
 * onCreateOptionsMenu runs, so the text watcher and that method each set its enabled state and
 * color. Tapping save sends the plant argument and the typed text to saveTimelineNote, and
 * runNoteActionResult reacts to the outcome. Both observers write the shared loading indicator, so
 * whichever result arrives last decides whether it shows.
 */
package greg.io.care_app_android.ui.plantcard

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import coil.load
import greg.io.models.user.UserSettingsDto
import greg.io.models.util.ApiResult
import mf.SnackbarUtils
import androidx.navigation.fragment.navArgs
import app.databinding.ComposePostBaseBinding
import app.plantcard.InjectableAddNoteFragment
import app.plantcard.TimelineAddNoteFragmentArgs
import app.util.ViewUtils
import greg.io.care_app_android.R

internal class TimelineAddNoteFragment : InjectableAddNoteFragment() {

    private val viewModel by viewModels<TimelineEventsViewModel>()

    private var _binding: ComposePostBaseBinding? = null
    /**
     * The !! throws if this is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private val argsLazy by navArgs<TimelineAddNoteFragmentArgs>()
    /**
     * Stays null until onCreateOptionsMenu runs, so every use goes through a safe call.
     */
    private var saveMenuItem: MenuItem? = null

    // Once the note is saved the screen closes; a failure shows its message.
    private val runNoteActionResult = Observer<ApiResult<Unit>> { result ->
        binding.loadingIndicator.visibility = if (result.status == ApiResult.Status.LOADING) View.VISIBLE else View.GONE
        // LOADING and any other status take the empty branch, leaving only the indicator change
        // above.
        when (result.status) {
            ApiResult.Status.SUCCESS -> findNavController().navigateUp()
            ApiResult.Status.ERROR -> SnackbarUtils.showSnackbar(binding.root, result.message.orEmpty())
            else -> {}
        }
    }

    // The user's avatar beside the note.
    private val setGridSize = Observer<ApiResult<UserSettingsDto>> { result ->
        binding.loadingIndicator.visibility = if (result.status == ApiResult.Status.LOADING) View.VISIBLE else View.GONE
        // When data is null the avatar is left unchanged.
        result.data?.let { binding.userAvatar.load(it.avatarUrl) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel.loadUserSettings()
        // Observers on the view lifecycle only receive values once the view is started, which is
        // after binding is assigned below. LiveData then delivers its latest value, so starting
        // the load first loses nothing.
        viewModel.actionResult.observe(viewLifecycleOwner, runNoteActionResult)
        viewModel.userSettings.observe(viewLifecycleOwner, setGridSize)
        // Without this, onCreateOptionsMenu is never called and saveMenuItem stays null.
        setHasOptionsMenu(true)
        _binding =
            ComposePostBaseBinding.inflate(inflater, container, false)
        binding.contentInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads the box's current text, so pasting or deleting is handled the same way as
                // typing.
                val enable = binding.contentInput.text.toString().isNotEmpty()
                saveMenuItem?.isEnabled = enable
                // Returns early if the menu is not built yet; onCreateOptionsMenu then sets the
                // initial state itself.
                val originalText = saveMenuItem?.title ?: return
                val spanned = SpannableString(originalText)
                // Typing "a" into an empty box turns the title cornflower; deleting back to empty
                // turns it gray_5.
                @ColorRes val colorRes = if(enable) R.color.cornflower else R.color.gray_5
                val color = getColor(binding.root.context, colorRes)
                spanned.setSpan(ForegroundColorSpan(color), 0, spanned.length, 0)
                saveMenuItem?.title = spanned
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { //no op
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) { //no op
            }
        })
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.timeline_save_menu, menu)
        // Menu items start out tinted gray_5, which matches the disabled color used by the text
        // watcher.
        ViewUtils.tintMenuItems(getColor(requireContext(), R.color.gray_5), menu)
        saveMenuItem = menu.findItem(R.id.save_item)
        // Starts enabled only if the compose box already holds text; otherwise the first non-empty
        // edit enables it.
        saveMenuItem?.isEnabled = _binding?.contentInput?.text?.isNotEmpty() == true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.save_item) {
            // The outcome comes back through actionResult; on SUCCESS runNoteActionResult
            // navigates up.
            viewModel.saveTimelineNote(argsLazy.plant, binding.contentInput.text.toString())
            true
        } else {
            super.onOptionsItemSelected(item)

        }

}
