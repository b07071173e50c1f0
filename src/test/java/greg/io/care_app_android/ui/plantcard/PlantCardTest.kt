/*
 * Drives the plant card through the app that AppHarness starts, after seeding a plant named Fern
 * in the backend store, and reaches the card through the same click handler the tasks tab uses.
 * Each test calls open first, then acts on views, adapters and navigation. Between steps, await or
 * AppHarness.settle lets the app run until a condition holds. Assertions check both the screens
 * and Backend.store. shown always reads the last child fragment of the navigation host, so a
 * bottom sheet or popup counts as the shown screen while it is open.
 */
package greg.io.care_app_android.ui.plantcard

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.plantcard.PlantCardViewItem
import app.plantcard.TimelineItem
import greg.io.care_app_android.AppHarness
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/** The plant card, its timeline and notes, opened from the app's navigation against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class PlantCardTest {
    /**
     * Set by open; shown and every helper built on it read this, so each test must call open
     * before anything else.
     */
    private lateinit var activity: MainActivity
    /**
     * Id of the plant whose card open shows; a seed may overwrite it to open a different plant.
     */
    private var plantId = 0

    /**
     * The seed runs after Fern is created, so it sees plantId already set and can add plants or
     * repoint plantId before the card opens. open returns only once the card's adapter list holds
     * a TimelineCard.
     */
    private fun open(seed: stubs.backend.Store.(stubs.backend.User) -> Unit = {}): PlantCardFragment {
        activity = AppHarness.start { plantId = newPlant(it, 1, "Fern").id; seed(it) }
        // The plant's row on the care tab (tasks) opens its card.
        app.tasks.ui.PlantWaterClickHandler((shown() as greg.io.care_app_android.ui.tasks.TasksFragment).adapter)(plantId)
        // The safe cast and the ?. chain keep this condition false rather than throwing while the
        // tasks tab is still shown or the adapter has no list yet.
        await { (shown() as? PlantCardFragment)?.adapter?.differ?.currentList?.any { it is PlantCardViewItem.TimelineCard } == true }
        return shown() as PlantCardFragment
    }

    /** Settles until the condition holds (the app's first requests may start late). */
    private fun await(until: () -> Boolean) {
        // An exception from the condition counts as false, so the wait goes on instead of failing
        // the test. An example is the cast inside timeline() failing while another screen is
        // shown.
        val holds = { runCatching(until).getOrDefault(false) }
        AppHarness.settle(holds)
    }

    /**
     * Null when the host has no child fragment yet; a sheet or popup added to the host is last
     * while it shows.
     */
    private fun shown(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)?.childFragmentManager?.fragments?.lastOrNull()

    /**
     * Throws unless the timeline screen is shown with its binding set, so callers outside await
     * must first wait for that screen.
     */
    private fun timeline() = (shown() as TimelineEventsFragment).binding!!.recycler.adapter as app.plantcard.TimelineAdapter

    /** Taps a view of the timeline row that shows the item. */
    private fun tapRow(item: TimelineItem, viewId: Int) {
        // The item must be in the adapter's current list and its row must be laid out. Otherwise
        // indexOf gives -1 or no holder is found, and the !! throws.
        val row = timeline().differ.currentList.indexOf(item)
        (shown() as TimelineEventsFragment).binding!!.recycler.findViewHolderForAdapterPosition(row)!!.itemView
            .findViewById<android.view.View>(viewId)!!.performClick()
    }

    /** Taps a view of the screen shown. */
    private fun tap(viewId: Int) = shown()!!.requireView().findViewById<android.view.View>(viewId)!!.performClick()

    @After
    fun stop() = AppHarness.stop()

    @Test
    fun cardShowsThePlantAndItsSections() {
        val card = open()
        val items = card.adapter.differ.currentList
        // single also asserts that the card has exactly one name plate.
        assertEquals("Fern", items.filterIsInstance<PlantCardViewItem.NamePlate>().single().plantName)
        assertEquals("Fern", card.binding.titleText.text.toString())
        val types = items.map { it.viewItemType }
        // The message names the missing type when one of these section types is absent from the
        // list.
        listOf(PlantCardViewItemType.HEALTH_CARD, PlantCardViewItemType.HYDRATION_CARD, PlantCardViewItemType.ABOUT_ME_CARD,
            PlantCardViewItemType.TAXONOMY_CARD, PlantCardViewItemType.GUIDE_ITEM).forEach { assertTrue("$it", it in types) }
    }

    /** Scrolls the card to its end on a phone-sized screen and gives the fertilizer and light rows' titles that it bound. */
    private fun rowsToTheEnd(card: PlantCardFragment): Set<String> {
        val list = card.binding.list
        val shown = mutableSetOf<String>()
        // The do-while scrolls at least once even when the list already fits. The loop stops when
        // canScrollVertically(1) reports no more room downward.
        do {
            list.scrollBy(0, 400)
            AppHarness.settle()
            // Only rows attached at this step are read, so titles gather step by step; the set
            // drops repeats when a row stays on screen across steps. Light rows give detailText,
            // fertilizer rows titleText.
            for (i in 0 until list.childCount) when (val row = list.getChildViewHolder(list.getChildAt(i))) {
                is app.plantcard.CareViewHolder.FertilizerViewHolder -> shown += row.bindings.titleText.text.toString()
                is app.plantcard.CareViewHolder.SunlightViewHolder -> shown += row.bindings.detailText.text.toString()
            }
        } while (list.canScrollVertically(1))
        return shown
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun cardScrolledToItsEndShowsItsFertilizerAndLightRows() {
        // Exactly these two titles must come back, so any further fertilizer or light row bound
        // while scrolling also fails the test.
        assertEquals(setOf("Growing season", "Indoor sunlight"), rowsToTheEnd(open()))
    }

    /** A plant with no species has no light advice (a null call to action), and its light row still shows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun plantWithNoSpeciesShowsItsLightRow() {
        // The seed creates Sprout with null where Fern had 1 and repoints plantId, so open shows
        // Sprout's card while Fern still exists.
        assertTrue("Indoor sunlight" in rowsToTheEnd(open { plantId = newPlant(it, null, "Sprout").id }))
    }

    /** Species rows bound with no species, then again with one, show its second photo, its names and its taxonomy. */
    @Test
    fun speciesRowsBoundAgainShowTheNewSpecies() {
        val card = open()
        val items = card.adapter.differ.currentList
        // Makes a fresh, unattached holder from the adapter, using the item type's enum ordinal as
        // the view type.
        fun holder(item: PlantCardViewItem) = card.adapter.createViewHolder(card.binding.list, item.viewItemType!!.ordinal)
        val about = items.filterIsInstance<PlantCardViewItem.AboutMeCard>().single()
        val names = holder(about) as app.plantcard.CareViewHolder.SpeciesInfoViewHolder
        // Each holder is bound first with null speciesInfo, then with the real item. The
        // visibility check below proves the second bind restores whatever the first one changed.
        listOf(about.copy(speciesInfo = null), about).forEach(names::bind)
        val taxonomy = items.filterIsInstance<PlantCardViewItem.TaxonomyCard>().single()
        val ranks = holder(taxonomy) as app.plantcard.CareViewHolder.TaxonomyViewHolder
        listOf(taxonomy.copy(speciesInfo = null), taxonomy).forEach(ranks::bind)
        // Built here with the same speciesInfo as the about card.
        val accuracy = PlantCardViewItem.SpeciesAccuracy("accuracy", about.speciesInfo)
        val photos = holder(accuracy) as app.plantcard.CareViewHolder.PlantImagesViewHolder
        val second = photos.itemView.findViewById<android.widget.ImageView>(R.id.plant_image_b)!!
        // Kept for an identity check, so the bind must set a new drawable on the second image
        // rather than leave the initial one.
        val unset = second.drawable
        photos.bind(accuracy, {}, {}, {})
        assertTrue(second.drawable !== unset)
        val views = with(names.bindings) { listOf(secondaryNames, speciesDescription, expandCollapse) } + with(ranks.bindings) { listOf(recycler, title) }
        // Comparing two lists, instead of asserting each view, shows in the failure message which
        // view stayed hidden.
        assertEquals(views.map { true }, views.map { it.isVisible })
    }

    /** The header bound again (as when it scrolls back) reports a swipe once, from its latest list. */
    @Test
    fun headerBoundAgainReportsASwipeOnce() {
        var ivy = 0
        // The seed adds Ivy but leaves plantId on Fern, so the card opens on Fern with a second
        // plant in its header.
        val card = open { ivy = newPlant(it, 2, "Ivy").id }
        val header = card.adapter.differ.currentList.filterIsInstance<PlantCardViewItem.Header>().single()
        val holder = card.binding.list.findViewHolderForAdapterPosition(card.adapter.differ.currentList.indexOf(header))
            as app.plantcard.CareViewHolder.HeaderPagerViewHolder
        val selected = mutableListOf<Int>()
        // The same holder is bound twice, and each bind passes a callback that records the
        // selected id. A listener left over from the first bind would record the swipe a second
        // time.
        repeat(2) { holder.bind(header, { selected += it }, {}) }
        // Moving the pager to Ivy's page stands in for the swipe; the callback receives plant ids.
        holder.bindings.pager.currentItem = header.items.indexOfFirst { it.id == ivy }
        assertEquals(listOf(ivy), selected)
    }

    @Test
    fun actionButtonsAndTheGuidelinesShowTheirWords() {
        val card = open()
        // Only the primary and tertiary buttons are checked.
        assertEquals(listOf("Snooze", "Water"), listOf(card.binding.primaryButton, card.binding.tertiaryButton).map { it.text.toString() })
        // Asking about the plant opens compose, which first shows the community guidelines (the legal popup).
        app.plantcard.PlantIdPairLambda(card.adapter)(plantId.toString(), "Fern")
        await { shown() is greg.io.care_app_android.ui.popup.LegalPopupFragment }
        val popup = shown()!!.requireView()
        assertEquals(listOf("Agree", "Go back"), listOf(R.id.agree_button, R.id.go_back_button).map { popup.requireViewById<android.widget.TextView>(it).text.toString() })
    }

    /** A health check is sent once: Got it opens its thread, and Back from there leads past the sent compose. */
    @Test
    fun healthCheckOpensItsThreadAndBackSkipsTheSentCompose() {
        val card = open()
        val diagnose = card.adapter.differ.currentList.filterIsInstance<PlantCardViewItem.DiagnoseCard>().single()
        // Invoked with the diagnose card's plant and false, which leads to the legal popup awaited
        // next.
        app.plantcard.PlantReminderCallback(card.adapter)(diagnose.plant, false)
        await { shown() is greg.io.care_app_android.ui.popup.LegalPopupFragment }
        tap(R.id.agree_button)
        await { shown() is greg.io.care_app_android.ui.community.ComposeFragment }
        shown()!!.requireView().findViewById<android.widget.EditText>(R.id.compose_title)!!.setText("Brown tips on my fern")
        // Clicks the activity's compose_item menu entry through Robolectric's shadow; this is the
        // step that creates the post in the store.
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.compose_item)
        await { shown() is greg.io.care_app_android.ui.popup.TutorialPopupFragment }
        tap(R.id.popup_confirm_button)
        await { shown() is greg.io.care_app_android.ui.post.PostFragment }
        // Back from the post must land on the card, passing over the compose screen that sent it.
        activity.onBackPressedDispatcher.onBackPressed()
        await { shown() is PlantCardFragment }
        assertTrue(shown() is PlantCardFragment)
        // A count of one proves the post was stored once, not once per screen passed.
        assertEquals(1, Backend.store.posts.values.count { it.title == "Brown tips on my fern" })
    }

    @Test
    fun waterLogsAnActionThatShowsOnTheTimelineAndCanBeUndone() {
        val card = open()
        // The tertiary button is the one labelled Water, as
        // actionButtonsAndTheGuidelinesShowTheirWords checks.
        card.binding.tertiaryButton.performClick()
        AppHarness.settle()
        assertEquals(listOf("water"), Backend.store.actions.filter { it.plantId == plantId }.map { it.type })
        // Opens the timeline by navigation, with the plant id and name under these argument keys.
        activity.navController.navigate(R.id.launch_timeline_events, bundleOf("plant" to plantId, "plantName" to "Fern"))
        await { shown() is TimelineEventsFragment && timeline().itemCount > 0 }
        val watered = timeline().differ.currentList.filterIsInstance<TimelineItem.ActionEvent>().single()
        assertEquals("Watered", watered.timelineEvents?.title)
        tapRow(watered, R.id.undo_last_action)
        await { shown() is TimelineBottomSheetDialogFragment }
        tap(R.id.action_undo)
        // Waits for the list to drop the action row, then checks that the store lost it too.
        await { timeline().differ.currentList.none { it is TimelineItem.ActionEvent } }
        assertTrue(Backend.store.actions.none { it.plantId == plantId })
    }

    /** A note is added through the toolbar's More and Save (buttons on the toolbar, not in its overflow menu). */
    @Test
    fun noteAddedShowsOnTheTimelineAndCanBeDeleted() {
        open()
        activity.navController.navigate(R.id.launch_timeline_events, bundleOf("plant" to plantId, "plantName" to "Fern"))
        val toolbar = activity.binding.toolbar
        // The More item appears on the toolbar only once the timeline screen has set it up, so the
        // wait covers both conditions.
        await { shown() is TimelineEventsFragment && toolbar.findViewById<android.view.View>(R.id.more_options_item) != null }
        toolbar.findViewById<android.view.View>(R.id.more_options_item)!!.performClick()
        await { shown() is TimelineBottomSheetDialogFragment }
        tap(R.id.action_add_note)
        await { shown() is TimelineAddNoteFragment }
        shown()!!.requireView().findViewById<android.widget.EditText>(R.id.compose_post)!!.setText("Repotted it")
        // Waits for save_item to exist and be enabled after the text is entered, then clicks it.
        await { toolbar.findViewById<android.view.View>(R.id.save_item)?.isEnabled == true }
        toolbar.findViewById<android.view.View>(R.id.save_item)!!.performClick()
        await { shown() is TimelineEventsFragment && timeline().differ.currentList.any { it is TimelineItem.NoteEvent } }
        assertEquals(listOf("Repotted it"), Backend.store.notes.map { it.text })
        val note = timeline().differ.currentList.filterIsInstance<TimelineItem.NoteEvent>().single()
        assertEquals("Repotted it", note.timelineEvents.description)
        tapRow(note, R.id.delete_note)
        await { shown() is TimelineBottomSheetDialogFragment }
        tap(R.id.action_delete_timeline_note)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { timeline().differ.currentList.none { it is TimelineItem.NoteEvent } }
        assertTrue(Backend.store.notes.isEmpty())
    }

    @Test
    fun plantDeletedFromTheContextMenuIsGoneFromTheBackend() {
        val card = open()
        card.binding.menuButton.performClick()
        // Waiting for plantView to be non-null keeps the remove tap from running before the menu's
        // plant has loaded.
        await { shown() is PlantContextMenuFragment && (shown() as PlantContextMenuFragment).viewModel.plantView.value != null }
        // Remove opens a confirmation dialog, and its positive button confirms.
        tap(R.id.remove_plant_button)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { shown() is greg.io.care_app_android.ui.oasis.OasisFragment }
        // in on the store's plants map checks its keys, so the plant's id must be gone.
        assertTrue(shown() is greg.io.care_app_android.ui.oasis.OasisFragment && plantId !in Backend.store.plants)
    }
}
