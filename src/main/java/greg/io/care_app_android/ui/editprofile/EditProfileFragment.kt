/*
 * Drives a profile edit screen: it loads the shared view model's settings into text fields, a
 * switch and an avatar, and sends the edited values back through the Save item in the options
 * menu. Edits reach EditProfileViewModel through submit on Save, persistUiState on pause, and
 * setOptIn, updateAvatar and the image picker for immediate changes. Each change comes back
 * through the settings or statusMessage LiveData and is redrawn by the observers set up in
 * onViewCreated. Save results arrive through saveEvent: LOADING shows the progress bar and SUCCESS
 * leaves the screen.
 */
package greg.io.care_app_android.ui.editprofile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.databinding.PlantSettingsBinding
import app.model.GoalType
import app.editprofile.BaseEditProfileFragment
import app.editprofile.SetPhotoPathCoroutine
import app.model.parseGoalType
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import greg.io.models.user.UserSettingsDto
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import app.util.ViewUtils
import app.util.applyDefaultAvatar
import mf.SnackbarUtils

@AndroidEntryPoint
class EditProfileFragment : BaseEditProfileFragment() {

    /**
     * Assigned in onCreateView; onViewCreated, onPause and both watchers read it, so none of them
     * may run before the view exists.
     */
    private lateinit var binding: PlantSettingsBinding

    // Shared with the other screens of the edit-profile navigation graph.
    private val viewModel: EditProfileViewModel by navGraphViewModels(
        R.id.edit_profile_navigation
    ) { defaultViewModelProviderFactory }

    /**
     * Mirrors the username field into wateredLabel as a share link built from the share_url_prefix
     * format, refreshed after each edit.
     */
    private val shareUrlWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            binding.wateredLabel.setText(
                resources.getString(R.string.share_url_prefix, s.toString())
            )
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    /**
     * Shows the bio length in nameLabel; for example, a 12-character bio renders bio_count with
     * 12.
     */
    private val bioWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            binding.nameLabel.setText(
                resources.getString(R.string.bio_count, s?.length ?: 0)
            )
            // Highlight the counter once the bio reaches its limit.
            if ((s?.length ?: 0) >= resources.getInteger(R.integer.bio_max_characters)) {
                // The check is inclusive, so a bio of exactly bio_max_characters already turns
                // red, while one character fewer turns it back to cornflower.
                binding.nameLabel.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.red)
                )
            } else {
                binding.nameLabel.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.cornflower)
                )
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    /**
     * Registered as a property so it exists before the fragment starts, as the result API
     * requires. A cancelled pick gives a null uri and leaves the avatar unchanged; a picked one
     * becomes the avatar path that the save uploads.
     */
    private val imagePicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                SetPhotoPathCoroutine(viewModel, it.toString(), viewModel.viewModelScope)()
            }
        }

    /**
     * Picking an item reports its index and closes the dialog at once, while back or a tap outside
     * closes it without calling onSelected; a checkedItem of -1 shows no item selected.
     */
    fun showSingleChoiceDialog(
        title: String,
        items: Array<String>,
        checkedItem: Int,
        onSelected: (Int) -> Unit,
    ) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setCancelable(true)
            .setSingleChoiceItems(items, checkedItem) { dialog, which ->
                onSelected(which)
                dialog.dismiss()
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.let {
            // The action bar holds Save (save_menu), so it shows, as MainActivity shows it here.
            it.supportActionBar?.show()
        }
        // Without this flag onCreateOptionsMenu is not called and Save never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        val tint = ContextCompat.getColor(requireContext(), R.color.menu_text_color)
        // Tints every item of the inflated menu with menu_text_color.
        ViewUtils.tintMenuItems(tint, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_edit_profile, container, false)
        // The layout is inflated by resource id and then bound, so fragment_edit_profile must
        // contain every view that PlantSettingsBinding expects.
        binding = PlantSettingsBinding.bind(view)
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Save sends speciesInput as species, wateredInput as lastWatered and nameField as bio,
        // and consumes the click; other items get the default handling.
        return if (item.itemId == R.id.save_item) {
            viewModel.submit(
                species = binding.speciesInput.text.toString(),
                lastWatered = binding.wateredInput.text.toString(),
                bio = binding.nameField.text.toString(),
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Writes the two text fields back into settings so that a later SUCCESS redraw restores
        // them rather than the last loaded values; bio is not passed here.
        viewModel.persistUiState(
            species = binding.speciesInput.text.toString(),
            lastWatered = binding.wateredInput.text.toString(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lastWateredValue.setOnClickListener { onLastWateredClicked() }
        binding.speciesValue.setOnClickListener { onSpeciesClicked() }
        binding.dividerView.setOnClickListener { onMoreOptionsClicked() }
        binding.wateredInput.addTextChangedListener(shareUrlWatcher)
        binding.nameField.addTextChangedListener(bioWatcher)
        binding.heroImage.setOnClickListener { onSelectImageClicked() }
        // Each toggle emits a new settings value, which the settings observer below redraws.
        binding.switchToggle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setOptIn(isChecked)
        }
        // Shows the bundled default avatar until a loaded URL or a picked photo replaces it.
        binding.heroImage.load(ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.ic_default_profile_avatar,
        )) {
            applyDefaultAvatar()
        }
        // statusMessage holds the avatar path: the loaded avatar URL or a picked photo.
        viewModel.statusMessage.observe(viewLifecycleOwner) {
            binding.heroImage.load(it) { applyDefaultAvatar() }
        }
        // Only a non-null take() result is passed on to handleSaveResult.
        viewModel.saveEvent.observe(viewLifecycleOwner) { event ->
            event.take()?.let(::handleSaveResult)
        }
        viewModel.settings.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                // LOADING for settings changes nothing here; only the ERROR and SUCCESS branches
                // hide the progress bar.
                Status.LOADING -> Unit

                Status.ERROR -> {
                    result.message?.let { SnackbarUtils.showSnackbar(binding.root, it) }
                    binding.loadingBar.visibility = View.GONE
                }

                Status.SUCCESS -> {
                    // A SUCCESS with null data, which setOptIn or updateAvatar produce before
                    // settings have loaded, leaves the screen untouched.
                    result.data?.let { dto ->
                        binding.loadingBar.visibility = View.GONE
                        // username fills wateredInput and firstName fills speciesInput, the
                        // same pairing that submit and persistUiState write back. These setText
                        // calls also fire the watchers, so the share URL and the bio counter
                        // follow the loaded values.
                        binding.wateredInput.setText(dto.username)
                        binding.speciesInput.setText(dto.firstName)
                        binding.nameField.setText(dto.bio)
                        // city_name (EditProfileCallbacks' line): the chosen city.
                        binding.emptyText.text = dto.city?.cityName ?: ""
                        // The switch shows a private profile; a null isPublic shows as off. The change listener fires only if the state
                        // differs. It then emits a new SUCCESS, and this block runs once more with
                        // an unchanged value, which ends the cycle.
                        binding.switchToggle.isChecked = dto.isPublic == false
                        // Runs on every SUCCESS, so each settings change reloads dto.avatarUrl
                        // into heroImage.
                        binding.heroImage.load(dto.avatarUrl) {
                            applyDefaultAvatar()
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the goal type picker with the stored goal type preselected: a stored value that parses
     * to BALANCED gives checkedItem 1, and a null or unparsed value gives -1, so nothing is
     * selected.
     */
    private fun onLastWateredClicked() {
        val goalTypes = GoalType.values()
        val checkedItem =
            when (viewModel.settings.value?.data?.goalType?.parseGoalType()) {
                // The indices 0 to 2 must follow the declaration order of GoalType, because the
                // chosen index is read back through values().
                GoalType.CONVENIENCE -> 0
                GoalType.BALANCED -> 1
                GoalType.GROWTH -> 2
                else -> -1
            }
        // The chosen type is stored through updateAvatar, which writes it into settings as
        // goalType.
        showSingleChoiceDialog(
            getString(R.string.goal_type),
            goalTypes.map { it.name }.toTypedArray(),
            checkedItem,
        ) { which ->
            viewModel.updateAvatar(goalType = goalTypes[which])
        }
    }

    private fun onSpeciesClicked() {
        binding.speciesInput.requestFocus()
    }

    private fun onMoreOptionsClicked() {
        // Opens the city screen; the graph-scoped view model keeps this screen's state while it is
        // shown.
        findNavController().navigate(R.id.setCity)
    }

    private fun onSelectImageClicked() {
        // Limits the picker to image MIME types; the result arrives in the imagePicker callback.
        imagePicker.launch("image/*")
    }

    /**
     * Reflects one save result: LOADING shows the bar, ERROR shows the message (empty if there is
     * none) and hides the bar, and SUCCESS hides the bar and leaves the screen.
     */
    private fun handleSaveResult(result: ApiResult<*>) {
        when (result.status) {
            Status.LOADING -> {
                binding.loadingBar.visibility = View.VISIBLE
            }

            Status.ERROR -> {
                SnackbarUtils.showSnackbar(
                    binding.root,
                    result.message.orEmpty(),
                )
                // INVISIBLE keeps the bar's space in the layout, unlike the GONE used by the
                // settings observer.
                binding.loadingBar.visibility = View.INVISIBLE
            }

            Status.SUCCESS -> {
                binding.loadingBar.visibility = View.INVISIBLE
                findNavController().navigateUp()
            }
        }
    }
}
