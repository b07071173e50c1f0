/*
 * Shows one plant's card as a grid list. onCreate asks PlantCardViewModel to load the plant named
 * by the navigation argument and a batch. onCreateView binds the layout, attaches observers to the
 * view model's LiveData and sets up a RecyclerView whose rows come from PlantCardAdapter. Row
 * interactions arrive through the CardListener `actions` and the PlantActionCallbacks `callbacks`,
 * which log analytics and navigate, mostly keyed by the id of the plant currently held in
 * plantView. The span lookup and the spacing decoration share one position range to lay guide
 * items out in columns, while the scroll listener's running offset moves the overlays and slides
 * the bottom buttons.
 */
package greg.io.care_app_android.ui.plantcard

import app.analytics.AnalyticsEvent
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListScreenBindingBase
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.MainViewModel
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.CareDetailsTypeInfo
import greg.io.models.plant.FertilizerInfoItem
import greg.io.models.plant.PlantDtoV2
import greg.io.models.task.CompletedTask
import greg.io.models.task.TaskAttributes
import greg.io.models.task.TaskItem
import app.plantcard.GridSpacingDecoration
import app.plantcard.MessageObserver
import app.plantcard.PlantActionCallbacks
import app.plantcard.PlantCardAdapter
import app.plantcard.PlantCardBaseFragment
import app.plantcard.PlantCardButtonClickListener
import app.plantcard.PlantCardFragmentArgs
import app.plantcard.ActionDirections
import app.plantcard.PlantCardViewItem
import app.plantcard.PlantCardMenuClickListener
import app.plantcard.PlantCardObserver
import app.plantcard.PlantCardObserver2
import app.plantcard.PlantSnoozeClickListener
import app.async.OpenTimelineBottomMenuArgs
import app.util.BottomSheetWebView

class PlantCardFragment : PlantCardBaseFragment() {

    /**
     * Assigned in onCreateView; as a lateinit property it throws if read earlier, and both the
     * scroll listener and the button animation read it.
     */
    lateinit var binding: ListScreenBindingBase

    /**
     * Scoped to this fragment, while mainViewModel below is scoped to the hosting activity and
     * shared with its other fragments.
     */
    val viewModel: PlantCardViewModel by viewModels()

    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Read by openPhotoGallery to pick the gallery title; while null, the generic gallery title is
     * used.
     */
    var plantName: String? = null
    /**
     * When true, onResume reloads the currently shown plant and writes false to the back stack
     * entry's "hasChanged" key.
     */
    var refreshOnResume: Boolean = false

    var isFlagged: Boolean = false
    /**
     * Chooses the branch in onEnableFertilizerReminder: set the reminder directly, or navigate to
     * launch_super_greg instead.
     */
    var fertilizerRemindersEnabled: Boolean = false

    val args: PlantCardFragmentArgs by navArgs()

    /**
     * Lazy because actions and callbacks are declared further down; an eager initializer would run
     * before them and receive null. First access happens in onCreateView, after all properties are
     * set.
     */
    val adapter: PlantCardAdapter by lazy { PlantCardAdapter(actions, callbacks) }
    /**
     * Its firstPosition and lastPosition are also read by spanSizeLookup, so both agree on which
     * rows form the guide grid; spanCount is set in onCreateView.
     */
    val spacingDecoration = GridSpacingDecoration()

    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Lazy because resources need an attached context, which the fragment lacks while its
        // properties are initialized.
        private val columns: Int by lazy { resources.getInteger(R.integer.plant_card_guide_columns) }
        // Items inside the guide range of spacingDecoration take a single column, all others span
        // the full row. With both ends at -1 the range holds no real position.
        override fun getSpanSize(position: Int): Int {
            if (position in spacingDecoration.firstPosition..spacingDecoration.lastPosition)
                return 1
            // Example: with 2 columns and a guide range of 3..6, positions 3 to 6 take one column
            // each, two per row, while position 7 takes both columns.
            return columns
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Running vertical offset in pixels; it grows as the content scrolls up. It lives as long
        // as the fragment, not the view.
        private var totalDy = 0

        private val jumboMargin: Int by lazy { resources.getDimensionPixelSize(R.dimen.jumbo_margin) }
        private val extraLargeMargin: Int by lazy { resources.getDimensionPixelSize(R.dimen.extra_large_margin) }
        // Negative margin that pushes the tertiary button below the bottom edge by its own height
        // plus the extra large margin. The height is measured once, at first use.
        private val collapseLimit: Int by lazy { -extraLargeMargin - binding.tertiaryButton.measuredHeight }
        private val animationListener: MarginAnimatorListener = MarginAnimatorListener()
        private val interpolator = AccelerateDecelerateInterpolator()

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Scrolls add their exact delta. RecyclerView reports (0, 0) after a layout, e.g. when a
            // recreated view restores its position; the offset is then read back from the list.
            totalDy = if (dy == 0) recyclerView.computeVerticalScrollOffset() else totalDy + dy
            // Moving the empty state and the overlay by the negative offset keeps them in step
            // with the list content.
            binding.emptyState.translationY = -totalDy.toFloat()
            binding.overlay.translationY = -totalDy.toFloat()
            // Slide the bottom buttons out of view once scrolled past the threshold, and back in when returning.
            (binding.tertiaryButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin.let { startMargin ->
                if (startMargin >= extraLargeMargin && totalDy > jumboMargin)
                    // Example: with extraLargeMargin 32, jumboMargin 64 and a 48 px button,
                    // collapseLimit is -80, so at margin 32 and totalDy 70 the buttons animate
                    // from 32 to -80. While a margin lies between the two limits, neither branch
                    // fires, so a running animation is not restarted. At exactly jumboMargin,
                    // neither branch fires either.
                    animateButtons(startMargin, collapseLimit)
                else if (startMargin <= collapseLimit && totalDy < jumboMargin)
                    animateButtons(startMargin, extraLargeMargin)
            }
            // Hidden while the offset is below jumboMargin, shown from there on.
            binding.contentGroup.visibility = if (totalDy < jumboMargin) View.INVISIBLE else View.VISIBLE
        }

        // Each call starts a new ValueAnimator with the default duration, but they all share one
        // listener. That listener writes the same margin to all three buttons, so they move
        // together.
        private fun animateButtons(startMargin: Int, endMargin: Int) {
            // Reassigned on every call, so after the view is recreated the listener updates the
            // current binding's buttons.
            animationListener.views = listOf(binding.tertiaryButton, binding.primaryButton, binding.secondaryButton)
            val animator = ValueAnimator.ofInt(startMargin, endMargin)
            animator.interpolator = interpolator
            animator.addUpdateListener(animationListener)
            animator.start()
        }
    }

    /**
     * Passed to PlantCardAdapter. Most handlers read the id from viewModel.plantView and do
     * nothing when no plant is loaded yet.
     */
    private val actions = object : CardListener {
        override fun onPlantEditClicked() {

            viewModel.trackEvent(AnalyticsEvent.PLANTCARD_EDITPLANT_PRESSED)
            viewModel.plantView.value?.id?.let {
                val action = ActionDirections.OpenEditPlantAction(it)
                findNavController().navigate(action)
            }
        }

        override fun onPlantPopupClicked() {
            viewModel.trackEvent(AnalyticsEvent.PLANTCARD_CONTEXTMENU_BUTTON_PRESSED)
            viewModel.plantView.value?.id?.let {
                findNavController().navigate(R.id.launch_context_menu, bundleOf("plant" to it))
            }
        }

        override fun onUndoFertilizeClicked() {
            viewModel.trackEventWithParams(
                    AnalyticsEvent.PLANTCARD_UNDO_TASK_PRESSSED,
                    mapOf("task_type" to "fertilize", "entry_point" to "fertilizer_section")
            )
            viewModel.undoFertilizeTask()
        }

        override fun expandGuides() {
            viewModel.guidesExpanded.value = true
        }

        override fun onEnableFertilizerReminder(fertilizerTypeId: String) {
            viewModel.trackEventWithParams(
                    AnalyticsEvent.FERTILIZER_REMINDER_TOGGLED,
                    mapOf("enabled" to true, "entry_point" to "plant_card")
            )
            // The analytics event always logs enabled=true before the branch. The plant id passed
            // to launch_super_greg is a string, or null when no plant is loaded.
            if (fertilizerRemindersEnabled) {
                viewModel.setFertilizerReminder(true, fertilizerTypeId)
            } else {
                val plantId = viewModel.plantView.value?.id?.toString()
                findNavController().navigate(
                        R.id.launch_super_greg,
                        bundleOf("entryPoint" to "plant_card_enable_fertilizer_reminders", "plantId" to plantId)
                )
            }
        }

        override fun onHashtagClicked(hashtagItem: String) {
            findNavController().navigate(
                    R.id.launch_community_feed,
                    bundleOf("hashtagItem" to hashtagItem, "healthCheckPlantId" to null)
            )
        }

        override fun onSelectSpeciesClicked(plantId: String) {
            // plantId must be a decimal integer string; toInt throws NumberFormatException
            // otherwise.
            findNavController().navigate(R.id.selectSpecies, bundleOf("plant" to plantId.toInt()))
        }

        override fun onFertilizeTaskClicked() {
            viewModel.trackEventWithParams(AnalyticsEvent.PLANTCARD_TASK_PRESSED, mapOf("task_type" to "fertilize"))
            // May be null; every field read below goes through a safe call, so no exception is
            // raised when there is no fertilizer task.
            val fertilizerInfo: FertilizerInfoItem? = viewModel.findFertilizerInfo()
            val task: TaskItem? = fertilizerInfo?.task
            val completedTask = CompletedTask(
                    task?.id.toString(),
                    task?.tasktype.toString(),
                    task?.targetTs.toString(),
                    TaskAttributes(viewModel.plantView.value?.id, task?.attributes?.fertilizerTypeId)
            )
            viewModel.completeTask(completedTask)
        }

        override fun retry() {
            viewModel.guidesExpanded.value = false
        }

        override fun onTipClicked(plantId: Int, title: String, tipType: String, careDetails: List<CareDetailsTypeInfo>) {
            viewModel.trackEventWithParams(AnalyticsEvent.TIP_TAPPED, mapOf("name" to title))
            val action = ActionDirections.openCareDetails(title, plantId, tipType, careDetails.toTypedArray(), true)
            findNavController().navigate(action)
        }

        override fun onCreateReminderClicked(fertilizerTypeId: String) {
            // Unlike the other handlers, this one still navigates when no plant is loaded, passing
            // id 0.
            val plantId = viewModel.plantView.value?.id ?: 0
            findNavController().navigate(
                    R.id.open_create_reminder,
                    bundleOf("plant" to plantId, "fertilizerTypeId" to fertilizerTypeId)
            )
        }

        override fun onOpenSystemSettings() {
            // ignored
        }

        override fun openMessageFlow(plantName: String?) {
            viewModel.trackEvent(event = AnalyticsEvent.PLANTCARD_TIMELINE_SEEMORE_TAPPED)
            viewModel.plantView.value?.id?.let { plantId ->
                findNavController().navigate(
                        R.id.launch_timeline_events,
                        bundleOf("plant" to plantId, "plantName" to plantName)
                )
            }
        }

        override fun onAskQuestionClicked(plantId: String, plantTitle: String?) {
            val action = ActionDirections.openCompose("question", plantTitle, plantId, false)
            findNavController().navigate(action)
        }

        override fun openSharePlantScreen(plant: PlantDtoV2, isFavorite: Boolean) {
            // A favorite goes to launch_super_greg with the expert help entry point; otherwise a
            // question composer opens for the passed plant's id with the final flag true.
            if (isFavorite) {
                val plantId = viewModel.plantView.value?.id?.toString()
                findNavController().navigate(
                        R.id.launch_super_greg,
                        bundleOf("entryPoint" to "plant_card_get_expert_help", "plantId" to plantId)
                )
            } else {
                val action = ActionDirections.openCompose("question", null, plant.id.toString(), true)
                findNavController().navigate(action)
            }
        }

        override fun openGuideUrl(entryPoint: String) {
            val plantId = viewModel.plantView.value?.id?.toString()
            findNavController().navigate(
                    R.id.launch_super_greg,
                    bundleOf("entryPoint" to entryPoint, "plantId" to plantId)
            )
        }

        override fun onMessageCenterClick(type: String?) {
            // Logs straight through viewModel.analytics; the type may be null and is passed as is.
            viewModel.analytics.logEvent(AnalyticsEvent.PLANTCARD_MESSAGE_TAPPED, mapOf("type" to type))
        }

        override fun openTimeline() {
            // Undo label 0 with no action or note id opens the sheet for adding a note.
            val action = OpenTimelineBottomMenuArgs(args.plant, null, null, 0)
            findNavController().navigate(action)
        }

        override fun registerPushNotifications() {
        }

        override fun sharePlantFeedback() {
            viewModel.trackEvent(AnalyticsEvent.SHARE_FEEDBACK_PRESSED)
            BottomSheetWebView(requireContext()).open("https://support.example/support/?utm_source=android_app", emptyMap())
        }

        override fun onCareSaved() {
            viewModel.trackEvent(AnalyticsEvent.TIP_NEXTTIP_TAPPED)
        }

        override fun setSelectedTab(plantId: Int) {
            val currentPlantId = viewModel.plantView.value?.id
            // Only a different id logs the swipe and reloads; repeated calls for the shown plant
            // do nothing. While nothing is loaded, the null id differs from any plantId, so the
            // plant is loaded.
            if (currentPlantId != plantId) {
                viewModel.trackEvent(AnalyticsEvent.PLANTCARD_SWIPE)
                viewModel.loadPlant(plantId)
            }
        }

        override fun openPhotoGallery() {
            viewModel.trackEvent(AnalyticsEvent.PLANTCARD_HEADERPHOTO_TAPPED)
            viewModel.plantView.value?.id?.let { plantId ->
                val title = if (plantName != null) resources.getString(R.string.x_s_gallery, plantName)
                else resources.getString(R.string.gallery)
                findNavController().navigate(
                        R.id.open_gallery,
                        bundleOf("plant" to plantId, "plantName" to title)
                )
            }
        }

        override fun closeTipsDialog() {
        }

        override fun onOpenCalendarImport() {
        }

        override fun showMessage(plantId: String) {
            // The health_check string is used as the hashtag, and the plant id is passed as
            // healthCheckPlantId.
            getString(R.string.health_check).let { tag ->
                findNavController().navigate(
                        R.id.launch_community_feed,
                        bundleOf("hashtagItem" to tag, "healthCheckPlantId" to plantId)
                )
            }
        }

        override fun onRefresh() {
            viewModel.trackEvent(event = AnalyticsEvent.PLANTCARD_INDOORLIGHT_MOVEPLANT_TAPPED)
            viewModel.plantView.value?.id?.let {
                val action = ActionDirections.OpenEditPlantAction(it)
                findNavController().navigate(action)
            }
        }

        override fun scrollToTop() {
            // ActionOnlyNavDirections carries only the action id, so launch_select_city receives
            // no arguments.
            findNavController().navigate(ActionOnlyNavDirections(R.id.launch_select_city))
        }

        override fun clearSelection() {
        }

        override fun openGuide(guide: PlantCardViewItem.GuideItem) {
            guide.run {
                // Inside run, guideType, speciesName, plantId and allGuides resolve on the guide
                // item, while viewModel and findNavController still resolve on the fragment.
                viewModel.trackEventWithParams(event = AnalyticsEvent.GUIDE_TAPPED, params = mapOf("name" to guideType))
                val action = ActionDirections.openCareDetails(speciesName, plantId, guideType, allGuides.toTypedArray(), true)
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Second callback object for PlantCardAdapter. Both handlers open the timeline bottom menu for
     * args.plant rather than the plant currently shown.
     */
    private val callbacks = object : PlantActionCallbacks {
        override fun onSizeChanged(eventType: Int, eventId: Int) {
            // The event id is passed as a string, and the event type (the undo label) selects the
            // kind of entry shown.
            val action = OpenTimelineBottomMenuArgs(args.plant, eventId.toString(), null, eventType)
            findNavController().navigate(action)
        }

        override fun onNameChanged(plantId: String, plantNoteId: String) {
            // Passes only the note id, with undo label 0; the plantId parameter is not used.
            val action = OpenTimelineBottomMenuArgs(args.plant, null, plantNoteId, 0)
            findNavController().navigate(action)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation; the LiveData hands its
        // latest value to the observers attached in the new view.
        viewModel.loadPlant(plantId = args.plant)
        viewModel.loadBatch()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before any observer is attached below, so it is in place when the first card data is
        // delivered.
        viewModel.guidesVisibleCount = resources.getInteger(R.integer.plant_card_guide_collapsed_item_count)
        val layoutRes = R.layout.fragment_plant_card
        return inflater.inflate(layoutRes, container, false).also {
            // Must be assigned before the observers and listeners below, which use it.
            binding = ListScreenBindingBase.bind(it)

            (activity as? MainActivity)?.supportActionBar?.hide()
            setHasOptionsMenu(true)

            // Observe data
            viewModel.plantCardsView.observe(viewLifecycleOwner, PlantCardObserver2(this, 0))
            // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and added again for the next view without duplicates.
            viewModel.actionResultView.observe(viewLifecycleOwner, MessageObserver(this, 0))
            viewModel.updateMessageView.observe(viewLifecycleOwner, PlantCardObserver(this, 1))
            viewModel.popupView.observe(viewLifecycleOwner, PlantCardObserver2(this, 1))
            viewModel.primaryFeatureAccessView.observe(viewLifecycleOwner, MessageObserver(this, 1))
            viewModel.secondaryFeatureAccessView.observe(viewLifecycleOwner, PlantCardObserver(this, 2))
            viewModel.hasCityView.observe(viewLifecycleOwner, PlantCardObserver2(this, 2))

            // Setup RecyclerView
            binding.list.run {
                // Qualified because inside run, a bare adapter refers to the RecyclerView's own
                // property.
                adapter = this@PlantCardFragment.adapter
                (layoutManager as? GridLayoutManager)?.let { layoutManager ->
                    layoutManager.spanSizeLookup = spanSizeLookup
                }
                // Read from the same resource as the span lookup's columns, so the decoration and
                // the span sizes agree.
                spacingDecoration.spanCount = resources.getInteger(R.integer.plant_card_guide_columns)
                addOnScrollListener(scrollListener)
                addItemDecoration(spacingDecoration)
            }

            // Listeners
            binding.closeButton.setOnClickListener(PlantSnoozeClickListener(this, 0))
            binding.menuButton.setOnClickListener(PlantCardMenuClickListener(this, 0))
            binding.tertiaryButton.setOnClickListener(PlantCardButtonClickListener(this, 0))
            binding.primaryButton.setOnClickListener(PlantSnoozeClickListener(this, 1))
            binding.secondaryButton.setOnClickListener(PlantCardMenuClickListener(this, 1))
            binding.footer.setOnClickListener(PlantCardButtonClickListener(this, 1))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only when the flag is set and a plant is loaded; it reloads that plant by id and
        // clears "hasChanged" on the current back stack entry.
        if (refreshOnResume) viewModel.plantView.value?.run {
            viewModel.loadPlant(plantId = id)
            findNavController().currentBackStackEntry.run { this?.savedStateHandle }?.run {
                set("hasChanged", false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed for the view's lifetime on the same saved state key that onResume resets to
        // false; with no current entry or handle, nothing is observed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("hasChanged")?.observe(
                viewLifecycleOwner,
                PlantCardObserver(this, 0)
        )
    }

    override fun onDestroyView() {
        // The adapter is a fragment-lived field, so it is detached here to drop the RecyclerView's
        // reference before the view goes away.
        binding.list.adapter = null
        super.onDestroyView()
    }


    /**
     * A nested, not inner, class, so it holds no fragment reference; its views are replaced before
     * each animation.
     */
    class MarginAnimatorListener : ValueAnimator.AnimatorUpdateListener {

        var views: List<View> = emptyList()

        override fun onAnimationUpdate(animation: ValueAnimator) {
            views.forEach { view ->
                (view.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                    layoutParams.bottomMargin = animation.animatedValue as Int
                    view.layoutParams = layoutParams
                }
            }
        }
    }

    /** What the plant card's rows ask of this screen (PlantCardAdapter). */
    interface CardListener {
        fun onPlantEditClicked()
        fun onPlantPopupClicked()
        fun onUndoFertilizeClicked()
        fun expandGuides()
        fun onEnableFertilizerReminder(fertilizerTypeId: String)
        fun onHashtagClicked(hashtagItem: String)
        fun onSelectSpeciesClicked(plantId: String)
        fun onFertilizeTaskClicked()
        fun retry()
        fun onTipClicked(plantId: Int, title: String, tipType: String, careDetails: List<CareDetailsTypeInfo>)
        fun onCreateReminderClicked(fertilizerTypeId: String)
        fun onOpenSystemSettings()
        fun openMessageFlow(plantName: String?)
        fun onAskQuestionClicked(plantId: String, plantTitle: String?)
        fun openSharePlantScreen(plant: PlantDtoV2, isFavorite: Boolean)
        fun openGuideUrl(entryPoint: String)
        fun onMessageCenterClick(type: String?)
        fun openTimeline()
        fun registerPushNotifications()
        fun sharePlantFeedback()
        fun onCareSaved()
        fun setSelectedTab(plantId: Int)
        fun openPhotoGallery()
        fun closeTipsDialog()
        fun onOpenCalendarImport()
        fun showMessage(plantId: String)
        fun onRefresh()
        fun scrollToTop()
        fun clearSelection()
        fun openGuide(guide: PlantCardViewItem.GuideItem)
    }

}
