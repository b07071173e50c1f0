package greg.io.care_app_android.ui.tasks

import addplant.AddPlantAction
import app.analytics.AnalyticsEvent
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TabbedContentBinding
import greg.io.care_app_android.MainViewModel
import greg.io.care_app_android.R
import app.tasks.ui.BaseTasksFragment
import tasks.OpenEditPlantAction
import app.tasks.ui.TaskSwipeCallback
import app.tasks.ui.TasksAdapter
import tasks.TasksAdapterListener
import tasks.TasksFilterListener

class TasksFragment : BaseTasksFragment() {
  private var binding: TabbedContentBinding? = null
  /**
   * Scoped to the activity, so the instance is shared with other fragments and outlives this
   * fragment's view.
   */
  private val tasksViewModel: TasksViewModel by createViewModelLazy(
    TasksViewModel::class,
    { requireActivity().viewModelStore },
    { requireActivity().defaultViewModelCreationExtras },
    { requireActivity().defaultViewModelProviderFactory }
  )
  private val mainViewModel: MainViewModel by createViewModelLazy(
    MainViewModel::class,
    { requireActivity().viewModelStore },
    { requireActivity().defaultViewModelCreationExtras },
    { requireActivity().defaultViewModelProviderFactory }
  )
  /**
   * Lazy because itemCallbacks is declared below; an eager initializer would run before it is
   * assigned.
   */
  private val adapter by lazy { TasksAdapter(itemCallbacks) }

  private val itemCallbacks = object : TasksAdapterListener {
    override fun onEditPlantClick(plantId: Int) {
      tasksViewModel.logAnalyticEvent(AnalyticsEvent.SCHEDULE_PERSONALIZECARE_PLANT_TAPPED, null)
      val currentDestination = findNavController().currentDestination
      // Skip when the edit screen is already shown
      if (currentDestination == null || currentDestination.id != R.id.fragment_edit_plant) {
        findNavController().navigate(OpenEditPlantAction(plantId))
      }
    }

    override fun onPlantClick(plantId: Int) {
      tasksViewModel.analytics.logEventWithoutParams(AnalyticsEvent.PLANTCELL_TAPPED)
      val bundle = hashMapOf<String, Any>(Pair("plant", plantId))
      val navController = findNavController()
      val args = Bundle()
      if (bundle.containsKey("plant")) {
        args.putInt("plant", bundle["plant"] as Int)
      }
      navController.navigate(R.id.open_plant_card, args, null)
    }

    override fun onAddPlantClick() {
      tasksViewModel.analytics.logEvent(AnalyticsEvent.ADDPLANT_SCREEN_TRIGGERED, mapOf("location" to "watering_no_plants"))
      findNavController().navigate(AddPlantAction())
    }
  }

  override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
    setHasOptionsMenu(true)
    return TabbedContentBinding.inflate(inflater, group, false).also {
      binding = it
    }.root
  }


  override fun onDestroyView() {
    super.onDestroyView()

    // The binding is only valid between onCreateView and onDestroyView; the binding!! calls rely
    // on this.
    binding = null
  }

  override fun onResume() {
    super.onResume()

    mainViewModel.currentScreen.j(R.id.fragment_tasks)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding!!.tasksRecyclerView.run {
      adapter = this@TasksFragment.adapter
      layoutManager = LinearLayoutManager(binding!!.root.context)
    }
    val context = requireContext()
    ItemTouchHelper(TaskSwipeCallback(this, context)).attachToRecyclerView(binding!!.tasksRecyclerView)

    binding!!.addPlantTopButton.setOnClickListener {
      it.findNavController().navigate(AddPlantAction())
    }

    binding!!.addPlantBottomButton.setOnClickListener {
      val action = AddPlantAction()
      findNavController().navigate(action)
    }

    binding!!.filterTabs.a(TasksFilterListener(this))

    binding!!.plantGuideButton.setOnClickListener {
      tasksViewModel.navigateToShowPlantGuide()
    }

    binding!!.addPlantEmptyButton.setOnClickListener {
      findNavController().navigate(AddPlantAction())
    }

    // Equal consecutive lists are dropped before reaching the adapter.
    tasksViewModel.tasks.distinctUntilChanged().observe(viewLifecycleOwner) {
      adapter.submitList(it)
    }

    tasksViewModel.hasTodayTasks.observe(viewLifecycleOwner) {
      // Buttons show when today has tasks or upcoming is known empty; an unset upcoming value
      // counts as not empty. Example: today false, upcoming true hides them.
      val isVisible = it || tasksViewModel.hasUpcomingTasks.value == false
      binding!!.addPlantTopButton.isVisible = isVisible
      binding!!.addPlantEmptyButton.isVisible = isVisible
    }

    tasksViewModel.hasUpcomingTasks.observe(viewLifecycleOwner) {
      // Same rule as the today observer, mirrored, so whichever emits last decides.
      val isVisible = it || tasksViewModel.hasTodayTasks.value == false
      binding!!.addPlantTopButton.isVisible = isVisible
      binding!!.addPlantEmptyButton.isVisible = isVisible
    }

    tasksViewModel.openAddPlant.observe(viewLifecycleOwner) {
      if (it) {
        findNavController().navigate(AddPlantAction())
      }
    }

    tasksViewModel.requestNotificationPermission.observe(viewLifecycleOwner) {
      if (it) {
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
      }
    }

    tasksViewModel.showPlantGuide.observe(viewLifecycleOwner) {
      binding!!.plantGuideButton.isVisible = it
    }

    tasksViewModel.selectedFilter.observe(viewLifecycleOwner) {
      // The list itself is unchanged here, so every row is redrawn to apply the new filter.
      adapter.notifyDataSetChanged()
    }

    mainViewModel.user.observe(viewLifecycleOwner) {
      if (it != null) {
        // A signed-in user forces both buttons visible and overrides the task-based rule until the
        // next task emission.
        binding!!.addPlantTopButton.isVisible = true
        binding!!.addPlantEmptyButton.isVisible = true
      }
    }
  }

  /**
   * Registered while the fragment is constructed, since registration is only allowed before it is
   * created.
   */
  private val requestPermissionLauncher: ActivityResultLauncher<String> = run {
    val onGrantedCallback: () -> Unit = {}
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
      if (isGranted) {
        onGrantedCallback()
      }
    }
  }

  companion object {
    const val DEFAULT_POSITION = 0
  }
}
