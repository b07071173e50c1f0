/*
 * Runs the screen that edits one plant: a name field, a photo, a list of option rows, a Save menu
 * item and a delete button. All state lives in an EditPlantViewModel held by the
 * edit_plant_navigation back stack entry, so every destination in that graph shares it. Tapping a
 * row calls OptionPickerListener, which opens a single-choice dialog or a date picker with the
 * current answer from the view state's plantDto preselected; OptionSelectionListener or
 * AcquiredDateListener receive the choice. Before most actions the typed name is copied into the
 * view model with updatePlantName. Save, delete and random-name work run in viewModelScope, and
 * the actionStatus observer shows progress and navigates up after a success.
 */
package greg.io.care_app_android.ui.editplant

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.care.questions.CyvaToQuestion
import app.databinding.ActionFormBindingBase
import app.editplant.callbacks.AcquiredDateListener
import app.editplant.callbacks.DeletePlantContinuation
import app.editplant.callbacks.EditPlantAdapter
import app.editplant.callbacks.EditPlantCallbacks
import app.editplant.callbacks.EditPlantFragmentArgs
import app.editplant.callbacks.InjectableFragment
import app.editplant.callbacks.OptionSelectionListener
import app.editplant.callbacks.RandomNameContinuation
import app.editplant.callbacks.submit
import app.util.ViewUtils
import app.util.toLocalDate2
import coil.load
import coil.transform.RoundedCornersTransformation
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import greg.io.models.util.ApiResult
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.launch

class EditPlantFragment : InjectableFragment() {

  private val navArgs: EditPlantFragmentArgs by navArgs()
  /**
   * Lazy because findNavController needs the fragment to be attached, and the entry exists only
   * while the edit_plant_navigation graph is on the back stack.
   */
  private val backStackEntry by lazy {
    findNavController().getBackStackEntry(R.id.edit_plant_navigation)
  }

  /**
   * Uses the graph entry's store and extras instead of the fragment's, so the view model outlives
   * this fragment while it stays inside the graph, for example across the camera destination.
   */
  private val viewModelLazy = createViewModelLazy(
    EditPlantViewModel::class,
    { backStackEntry.viewModelStore },
    { backStackEntry.defaultViewModelCreationExtras },
    { defaultViewModelProviderFactory }
  )

  val viewModel
    get() = viewModelLazy.value

  /**
   * Set in onCreateView; reading it before then throws.
   */
  lateinit var binding: ActionFormBindingBase

  /**
   * id is a CyvaToQuestion name, dialogTitle heads the dialog, and optionValue holds the labels
   * shown in the order the index mappings below assume.
   */
  interface OptionPickerListener {
    fun onOptionPicked(id: String, dialogTitle: String, optionValue: List<String>)
  }

  private val optionPickerListener: OptionPickerListener = object : OptionPickerListener {
    override fun onOptionPicked(
      id: String,
      dialogTitle: String,
      optionValue: List<String>
    ) {
      // Copies the typed name into the view model before a dialog takes over, so the text is held
      // there along with the answer.
      viewModel.updatePlantName(binding.inputField.text.toString())
      viewModel.analytics.logEventWithoutProperties(AnalyticsEvent.EDITPLANT_BUTTON_PRESSED)
      val context = binding.root.context
      val plantDto = viewModel.viewState.value?.data?.plantDto
      // Each branch works out the position of the stored answer within optionValue; -1 tells
      // setSingleChoiceItems to check no item.
      when (id) {
        CyvaToQuestion.ENVIRONMENT_TYPE.name -> {
          // Upper-cases the first letter so a stored value such as "indoor" matches the label
          // "Indoor"; a null type yields -1.
          val environmentType =
            plantDto?.environmentType?.replaceFirstChar {
              if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
          val index = optionValue.indexOf(environmentType).takeIf { it != -1 }
          AlertDialog.Builder(context)
            .setTitle(dialogTitle).setCancelable(true)
            .setSingleChoiceItems(
              optionValue.toTypedArray(),
              index ?: -1,
              OptionSelectionListener(id, this@EditPlantFragment, optionValue)
            ).show()
        }
        CyvaToQuestion.GROW_LIGHT.name -> {
          // true checks the first option, false the second, and null checks none.
          val index = booleanToIndex(plantDto?.growLight)
          AlertDialog.Builder(context)
            .setTitle(dialogTitle).setCancelable(true)
            .setSingleChoiceItems(
              optionValue.toTypedArray(),
              index,
              OptionSelectionListener(id, this@EditPlantFragment, optionValue)
            ).show()
        }
        CyvaToQuestion.DIRECT_SUNLIGHT.name -> {
          val index = booleanToIndex(plantDto?.directSunlight)
          AlertDialog.Builder(context)
            .setTitle(dialogTitle).setCancelable(true)
            .setSingleChoiceItems(
              optionValue.toTypedArray(),
              index,
              OptionSelectionListener(id, this@EditPlantFragment, optionValue)
            ).show()
        }

        CyvaToQuestion.POT_MATERIAL_TYPE.name -> {
          val potMaterialType = plantDto?.potMaterialType.orEmpty()
          // The stored id is looked up in eligiblePotMaterialTypes to get its label; an unknown id
          // gives a null label, which matches no option.
          val materialLabel =
            plantDto?.eligiblePotMaterialTypes?.get(potMaterialType)?.label
          val index = optionValue.indexOf(materialLabel)
          AlertDialog.Builder(context)
            .setTitle(dialogTitle).setCancelable(true)
            .setSingleChoiceItems(
              optionValue.toTypedArray(),
              index,
              OptionSelectionListener(id, this@EditPlantFragment, optionValue)
            ).show()
        }

        CyvaToQuestion.POT_DRAINAGE.name -> {
          val index = booleanToIndex(plantDto?.potDrainage)
          AlertDialog.Builder(context)
            .setTitle(dialogTitle).setCancelable(true)
            .setSingleChoiceItems(
              optionValue.toTypedArray(),
              index,
              OptionSelectionListener(id, this@EditPlantFragment, optionValue)
            ).show()
        }

        CyvaToQuestion.SOIL_TYPE.name -> {
          val soilTypeId = plantDto?.soilVariety.orEmpty()
          val soilLabel =
            plantDto?.eligibleSoilTypes?.get(soilTypeId)?.label
          val index = optionValue.indexOf(soilLabel)
          AlertDialog.Builder(context)
            .setTitle(dialogTitle).setCancelable(true)
            .setSingleChoiceItems(
              optionValue.toTypedArray(),
              index,
              OptionSelectionListener(id, this@EditPlantFragment, optionValue)
            ).show()
        }
        CyvaToQuestion.HOURS_OF_SUNLIGHT.name -> {
          // Stored codes map to fixed positions, so "3_to_6" checks the third option; any other
          // code, or null, checks none.
          val index =
            when (plantDto?.sunlightHours) {
              "0" -> 0
              "1_to_3" -> 1
              "3_to_6" -> 2
              "6_plus" -> 3
              else -> null
            }
          AlertDialog.Builder(context)
            .setTitle(dialogTitle).setCancelable(true)
            .setSingleChoiceItems(
              optionValue.toTypedArray(),
              index ?: -1,
              OptionSelectionListener(id, this@EditPlantFragment, optionValue)
            ).show()
        }
        CyvaToQuestion.WINDOW_ORIENTATION.name -> {
          // Positions follow the order north, south, east, west, then the four diagonals;
          // optionValue has to list them the same way.
          val index = when (plantDto?.windowDirectionCardinal) {
            "north" -> 0
            "south" -> 1
            "east" -> 2
            "west" -> 3
            "northwest" -> 4
            "northeast" -> 5
            "southwest" -> 6
            "southeast" -> 7
            else -> null
          }
          AlertDialog.Builder(context)
            .setTitle(dialogTitle)
            .setCancelable(true)
            .setSingleChoiceItems(
              optionValue.toTypedArray(),
              index ?: -1,
              OptionSelectionListener(id, this@EditPlantFragment, optionValue)
            )
            .show()
        }

        CyvaToQuestion.WINDOW_DISTANCE_METERS.name -> {
          // The Float's text must equal an option string exactly; when the distance is null the
          // text is "null", so nothing is checked.
          val currentValue = plantDto?.windowDistanceMeters.toString()
          val index = optionValue.indexOf(currentValue).takeIf { it != -1 }
          AlertDialog.Builder(context)
            .setTitle(dialogTitle).setCancelable(true)
            .setSingleChoiceItems(
              optionValue.toTypedArray(),
              index ?: -1,
              OptionSelectionListener(id, this@EditPlantFragment, optionValue)
            ).show()
        }
        CyvaToQuestion.WINDOW_DISTANCE_FEET.name -> {
          // one foot is 0.3048 meters
          val currentValue = plantDto?.windowDistanceMeters
            ?.let { feetInMeters -> feetInMeters / 0.3048f }
            .toString()
          // The converted Float's text has to equal an option exactly for it to be preselected.
          val index = optionValue.indexOf(currentValue).takeIf { it != -1 }
          AlertDialog.Builder(context)
            .setTitle(dialogTitle).setCancelable(true)
            .setSingleChoiceItems(
              optionValue.toTypedArray(),
              index ?: -1,
              OptionSelectionListener(id, this@EditPlantFragment, optionValue)
            ).show()
        }
        CyvaToQuestion.NEAR_HEATER.name -> {
          val index = booleanToIndex(plantDto?.nearHeater)
          AlertDialog.Builder(context)
            .setTitle(dialogTitle).setCancelable(true)
            .setSingleChoiceItems(
              optionValue.toTypedArray(),
              index,
              OptionSelectionListener(id, this@EditPlantFragment, optionValue)
            ).show()
        }

        CyvaToQuestion.NEAR_AIR_CONDITIONING.name -> {
          val index = booleanToIndex(plantDto?.nearAirConditioning)
          AlertDialog.Builder(context)
            .setTitle(dialogTitle).setCancelable(true)
            .setSingleChoiceItems(
              optionValue.toTypedArray(),
              index,
              OptionSelectionListener(id, this@EditPlantFragment, optionValue)
            ).show()
        }

        CyvaToQuestion.NEAR_HUMIDIFIER.name -> {
          val index = booleanToIndex(plantDto?.nearHumidifier)
          AlertDialog.Builder(context)
            .setTitle(dialogTitle).setCancelable(true)
            .setSingleChoiceItems(
              optionValue.toTypedArray(),
              index,
              OptionSelectionListener(id, this@EditPlantFragment, optionValue)
            ).show()
        }
        CyvaToQuestion.POT_SIZE_INCHES.name -> {
          val currentPotSizeInInches = plantDto?.potSizeInches.toString()
          // The stored size's text with " in" appended must equal an option label.
          val potSize = optionValue.indexOf("$currentPotSizeInInches in").takeIf { it != -1 }
          AlertDialog.Builder(context)
            .setTitle(dialogTitle).setCancelable(true)
            .setSingleChoiceItems(
              optionValue.toTypedArray(),
              potSize ?: -1,
              OptionSelectionListener(id, this@EditPlantFragment, optionValue)
            ).show()
        }
        CyvaToQuestion.POT_SIZE_CM.name -> {
          val currentPotSizeCm = plantDto?.potSizeCentimeters.toString()
          val potSizeCm = optionValue.indexOf("$currentPotSizeCm cm").takeIf { it != -1 }
          AlertDialog.Builder(context)
            .setTitle(dialogTitle).setCancelable(true)
            .setSingleChoiceItems(
              optionValue.toTypedArray(),
              potSizeCm ?: -1,
              OptionSelectionListener(id, this@EditPlantFragment, optionValue)
            ).show()
        }
        CyvaToQuestion.BIRTHDATE.name -> {
          // Falls back to today when no birth date is stored.
          val acquiredDate = (plantDto?.bornAt ?: Instant.now()).toLocalDate2()
          // DatePickerDialog counts months from zero, hence monthValue - 1: March, value 3, is
          // passed as 2.
          DatePickerDialog(requireContext(),
            AcquiredDateListener(this@EditPlantFragment),
            acquiredDate.year,
            acquiredDate.monthValue - 1,
            acquiredDate.dayOfMonth
          ).apply {
            // Dates after the current moment cannot be picked.
            datePicker.maxDate = System.currentTimeMillis()
          }.show()
        }
      }
    }
  }
  /**
   * Held by the fragment, not the view, so one adapter is reused whenever the view is recreated.
   */
  val optionsAdapterLazy by lazy { EditPlantAdapter(optionPickerListener) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The action bar is touched only when hosted by MainActivity. It holds Save (save_menu), so it
    // shows, as MainActivity shows it for this screen.
    when (val activity = getActivity()) {
      is MainActivity -> {
        activity.supportActionBar?.show()
      }
    }
    // Without this call onCreateOptionsMenu is never invoked and Save does not appear.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.save_menu, menu)
    val textColor = ContextCompat.getColor(requireContext(), R.color.menu_text_color)
    ViewUtils.tintMenuItems(textColor, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean =
    when (item.itemId) {
      // true.apply returns true, which marks the click as handled.
      R.id.save_item -> true.apply {
        val model = viewModel
        val plantName = binding.inputField.text.toString()
        // The submit runs in viewModelScope, so it keeps going after the screen leaves; navigation
        // happens later in the actionStatus observer.
        model.viewModelScope.launch { model.submit(plantName) }
        // Sets the "hasChanged" flag on the previous screen's saved state right away, without
        // waiting for the submit to finish.
        this@EditPlantFragment.findNavController()
          .previousBackStackEntry
          ?.savedStateHandle?.set("hasChanged", true)
      }
      else -> super.onOptionsItemSelected(item)
    }

  override fun onDestroyView() {
    // Detaches the long-lived adapter from the RecyclerView that is being destroyed, so the
    // adapter keeps no reference to the old view.
    binding.itemRecycler.adapter = null
    super.onDestroyView()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_edit_plant, container, false)
    binding = ActionFormBindingBase.bind(view)
    optionsAdapterLazy.apply {
      binding.itemRecycler.adapter = this
    }
    binding.itemRecycler.layoutManager = LinearLayoutManager(binding.root.context)
    // The observers use viewLifecycleOwner, so they stop when the view is destroyed even though
    // the view model lives on.
    viewModel.apply {
      // The chosen photo shows in the hero image (the app's branch of the merged CallbackDispatcher, kind 14).
      selectedPhotoPath.observe(viewLifecycleOwner) { uri ->
        binding.photoView.load(uri) {
          crossfade(true)
          placeholder(R.color.gray_3)
          val dimension = requireContext().resources.getDimension(R.dimen.image_corner_radius)
          transformations(RoundedCornersTransformation(dimension, dimension, dimension, dimension))
          error(R.color.gray_3)
        }
      }
      // A finished save or delete leaves the screen; loading shows the progress bar.
      actionStatus.observe(viewLifecycleOwner) { event ->
        val status = event.take() ?: return@observe
        binding.loadingBar.visibility = if (status == ApiResult.Status.LOADING) View.VISIBLE else View.GONE
        // SUCCESS follows both a save and a delete, and in both cases the screen is left.
        if (status == ApiResult.Status.SUCCESS) findNavController().navigateUp()
      }
      viewState.observe(
        viewLifecycleOwner,
        EditPlantCallbacks(this@EditPlantFragment)
      )
    }
    // Photo: take one or choose one from the gallery (the app's branches of the merged
    // ScreenClickListener, kind 8, and DialogActionListener, kind 0).
    binding.photoView.setOnClickListener {
      viewModel.analytics.logEvent(AnalyticsEvent.EDITPLANT_BUTTON_PRESSED, mapOf("detail" to "photo"))
      viewModel.updatePlantName(binding.inputField.text.toString())
      AlertDialog.Builder(requireContext())
        .setItems(arrayOf(getString(R.string.take_photo), getString(R.string.choose_from_gallery))) { _, which ->
          when (which) {
            0 -> {
              viewModel.updatePlantName(binding.inputField.text.toString())
              findNavController().navigate(R.id.openCamera, Bundle(), null)
            }
            // Opens the system content picker limited to images; the result goes to
            // resultLauncher.
            1 -> resultLauncher.launch("image/*")
          }
        }
        .show()
    }
    // Delete, after a confirmation (the merged ClickDispatcher, kind 8, and FragmentDialogClickListener, kind 1).
    binding.actionButton.setOnClickListener {
      viewModel.updatePlantName(binding.inputField.text.toString())
      viewModel.analytics.logEventWithoutProperties(AnalyticsEvent.DELETEPLANT_BUTTON_PRESSED)
      AlertDialog.Builder(binding.root.context)
        .setTitle(resources.getString(R.string.delete_plant_confirmation))
        .setPositiveButton(resources.getString(R.string.yes)) { dialog, _ ->
          val model = viewModel
          // Deletion starts only after Yes is tapped; the No button, with a null listener, just
          // closes the dialog.
          model.viewModelScope.launch { DeletePlantContinuation(model).run() }
          dialog.dismiss()
        }
        .setNegativeButton(resources.getString(R.string.no), null)
        .show()
    }
    // A random name (the merged ActionClickListener, kind 5).
    binding.avatarView.setOnClickListener {
      // Turns the avatar 359 degrees in 300 ms at a constant speed while a new name is fetched.
      it.animate().rotationBy(359f).setDuration(300).setInterpolator(LinearInterpolator()).start()
      val model = viewModel
      model.viewModelScope.launch { RandomNameContinuation(model).run() }
    }
    return view
  }

  /**
   * Converts a yes/no answer to a dialog position to match the Yes, No order of the options.
   */
  private fun booleanToIndex(value: Boolean?): Int = when (value) {
    true -> 0
    false -> 1
    null -> -1
  }

  /**
   * Uses the same yes/no/not set mapping to produce a display string instead of a position.
   */
  fun booleanToText(value: Boolean?): String = resources.getString(
    when (value) {
      true -> R.string.yes
      false -> R.string.no
      null -> R.string.not_set
    }
  )

  companion object {
    // Adding an Int to this Double makes a Double, so 2 is printed as "2.0".
    const val ZERO = 0.0

    // Builds the labels from start to end in half steps; for 1 and 3 it returns "1.0", "1.5",
    // "2.0", "2.5", "3.0". When start > end the list is empty.
    fun halfStepRange(start: Int, end: Int): ArrayList<String> {
      val result = ArrayList<String>()
      if (start <= end) {
        for (i in start..end) {
          val a = ZERO + i
          val b = i + 0.5
          result.add(a.toString())
          // Stops after end itself, so no half step past end is added.
          if (a < end) {
            result.add(b.toString())
          } else break
        }
      }
      return result
    }
  }

  /**
   * Registered when the fragment is constructed, because the activity result API requires
   * registration before the fragment is created.
   */
  val resultLauncher = registerForActivityResult(
    ActivityResultContracts.GetContent(),
    EditPlantCallbacks(this)
  )
}
