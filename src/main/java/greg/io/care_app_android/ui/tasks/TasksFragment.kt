/*
 * Shows the care tasks from the activity-scoped tasks view model in a swipeable list and routes
 * taps on tasks, intro buttons and icons to other screens. Both view models live in the activity's
 * store, so other fragments of that activity share their state. The view binding exists only
 * between onCreateView and onDestroyView, and onViewCreated connects the adapter, click listeners
 * and observers to viewLifecycleOwner so that they stop when the view is destroyed. The adapter's
 * item callbacks log an analytics event and then navigate. The notification permission launcher is
 * registered when the fragment is constructed.
 */
package greg.io.care_app_android.ui.tasks

import app.async.LaunchPlantvisionArgs as AddPlantAction
import app.analytics.AnalyticsEvent
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TabbedContentBinding
import app.util.GoToSettingsClickListener
import greg.io.care_app_android.MainViewModel
import greg.io.care_app_android.R
import app.tasks.ui.BaseTasksFragment
import app.tasks.ui.OpenEditPlantArgs as OpenEditPlantAction
import app.tasks.ui.TaskSwipeCallback
import app.tasks.ui.TasksAdapter
import app.tasks.ui.TasksClickListener
import app.tasks.ui.TasksListener
import app.tasks.ui.TasksOasisClickListener
import app.tasks.ui.TasksObserver
import app.tasks.ui.TasksPopupObserver
import app.tasks.ui.TasksResultObserver
import app.tasks.ui.TasksTabListener
import greg.io.models.popups.PopupType
import timber.log.Timber

class TasksFragment : BaseTasksFragment() {
  /**
   * Set in onCreateView and cleared in onDestroyView, so each !! below is valid only while the
   * view exists.
   */
  var binding: TabbedContentBinding? = null
  /**
   * Because it is taken from the activity's ViewModelStore, this is the same instance that other
   * fragments of the activity get, and it survives recreation of this view.
   */
  val tasksViewModel: TasksViewModel by createViewModelLazy(
    TasksViewModel::class,
    { requireActivity().viewModelStore },
    { requireActivity().defaultViewModelCreationExtras },
    { requireActivity().defaultViewModelProviderFactory }
  )
  val mainViewModel: MainViewModel by createViewModelLazy(
    MainViewModel::class,
    { requireActivity().viewModelStore },
    { requireActivity().defaultViewModelCreationExtras },
    { requireActivity().defaultViewModelProviderFactory }
  )
  /**
   * Property initializers run in declaration order, and itemCallbacks is declared below; lazy
   * delays building the adapter until its first use in onViewCreated, when itemCallbacks is
   * already set.
   */
  val adapter by lazy { TasksAdapter(itemCallbacks) }

  private val itemCallbacks = object : TasksListener {
    override fun onFertilizeClicked(plantId: Int) {
      tasksViewModel.logAnalyticEvent(AnalyticsEvent.SCHEDULE_PERSONALIZECARE_PLANT_TAPPED, null)
      // currentDestination can be null when the graph has no current destination; in that case the
      // navigation still happens.
      val currentDestination = findNavController().currentDestination
      // Skip when the edit screen is already shown
      if (currentDestination == null || currentDestination.id != R.id.fragment_edit_plant) {
        findNavController().navigate(OpenEditPlantAction(plantId))
      }
    }

    override fun onWaterClicked(plantId: Int) {
      tasksViewModel.analytics.logEventWithoutProperties(AnalyticsEvent.PLANTCELL_TAPPED)
      // The map always holds "plant", so the check below always passes; for example, plantId 7
      // gives args {plant=7}.
      val bundle = hashMapOf<String, Any>(Pair("plant", plantId))
      val navController = findNavController()
      val args = Bundle()
      if (bundle.containsKey("plant")) {
        args.putInt("plant", bundle["plant"] as Int)
      }
      navController.navigate(R.id.open_plant_card, args, null)
    }

    override fun onAddPlantClicked() {
      tasksViewModel.analytics.logEvent(AnalyticsEvent.ADDPLANT_SCREEN_TRIGGERED, mapOf("location" to "watering_no_plants"))
      findNavController().navigate(AddPlantAction())
    }
  }

  override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
    setHasOptionsMenu(true)
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    return TabbedContentBinding.inflate(inflater, group, false).also {
      binding = it
    }.root
  }


  override fun onDestroyView() {
    super.onDestroyView()

    // Clearing the adapter first unregisters the recycler from it, so the lazy adapter, which
    // outlives the view, keeps no reference to the destroyed recycler.
    binding!!.itemsRecycler.adapter = null
    binding = null
  }

  override fun onResume() {
    super.onResume()

    // postValue applies the value later on the main thread, so observers do not see it during this
    // call.
    mainViewModel.currentScreen.postValue(R.id.fragment_tasks)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding!!.itemsRecycler.run {
      adapter = this@TasksFragment.adapter
      layoutManager = LinearLayoutManager(binding!!.root.context)
    }
    val context = requireContext()
    ItemTouchHelper(TaskSwipeCallback(this, context)).attachToRecyclerView(binding!!.itemsRecycler)

    // Until the tasks load, the take-photo and upload-photo buttons of the intro lead to adding a
    // plant; TasksResultObserver then sets their tagged listeners.
    binding!!.primaryButton.setOnClickListener {
      it.findNavController().navigate(AddPlantAction())
    }

    binding!!.tertiaryButton.setOnClickListener {
      val action = AddPlantAction()
      findNavController().navigate(action)
    }

    binding!!.tabs.addOnTabSelectedListener(TasksTabListener(this))

    binding!!.secondaryButton.setOnClickListener(TasksClickListener(this, 0))

    binding!!.bannerImage.setOnClickListener(TasksOasisClickListener(this, 0))

    // Equal consecutive results are dropped before reaching the adapter.
    tasksViewModel.tasks.distinctUntilChanged().observe(viewLifecycleOwner, TasksResultObserver(this, 0))

    tasksViewModel.proAccess.observe(viewLifecycleOwner, TasksObserver(this, 2))

    // filterOption is converted to LiveData so that it can be observed with the view lifecycle,
    // like the other streams.
    tasksViewModel.filterOption.asLiveData().observe(viewLifecycleOwner, TasksObserver(this, 0))

    tasksViewModel.actionIcon.observe(viewLifecycleOwner, TasksPopupObserver(this, 0))

    // The review prompt after a care action is shown by the activity, like the app-open one.
    tasksViewModel.popupEvent.observe(viewLifecycleOwner) {
      mainViewModel.reviewPrompt.value = it
    }

    tasksViewModel.paywallPopup.observe(viewLifecycleOwner, TasksObserver(this, 1))

    // The care-settings icon opens manage care; while the fertilizer-settings intro is pending, it
    // is marked shown first.
    tasksViewModel.fertilizerSettings.observe(viewLifecycleOwner) { pending ->
      binding!!.avatarImage.setOnClickListener {
        // The comparison with true makes a null value count as not pending.
        if (pending == true) {
          tasksViewModel.comply(PopupType.FERTILIZER_SETTINGS.key)
        }
        findNavController().navigate(R.id.launch_manage_care, Bundle(), null)
      }
    }

    mainViewModel.userSettings.observe(viewLifecycleOwner, TasksResultObserver(this, 2))
  }

  /**
   * Registering in a property initializer meets the rule that registerForActivityResult must be
   * called before the fragment is created.
   */
  val requestPermissionLauncher: ActivityResultLauncher<String> = run {
    val onGrantedCallback: () -> Unit = {}
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
      if (isGranted) {
        onGrantedCallback()
      } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
        Timber.i("User denied notification permissions")
        val options = arrayOf(resources.getString(R.string.go_to_settings))
        // context is null when the fragment is detached; the dialog is then skipped.
        context?.let {
          AlertDialog.Builder(it).setTitle(resources.getString(R.string.action_no_notification_permission_title))
            .setItems(options, GoToSettingsClickListener(options, this)).setCancelable(true).show()
        }
      } else {
        // When the permission is denied and no rationale is allowed, nothing more is shown beyond
        // the log line.
        Timber.w("User permanently denied notification permissions")
      }
    }
  }

  companion object {
    const val DEFAULT_POSITION = 0
  }
}
