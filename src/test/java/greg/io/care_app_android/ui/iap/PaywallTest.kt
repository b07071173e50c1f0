/*
 * Robolectric tests of the paywall, reached by a paywall-type popup seeded on the user at start.
 * The shared open() waits for navigation to the paywall and for more than one product to load,
 * then hands back the activity and the fragment. Each test then reads rows through holders() or
 * taps a button, and waits on the view model's apiResult or the nav destination before asserting.
 */
package greg.io.care_app_android.ui.iap

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.iap.adapter.ItemViewHolder
import app.iap.adapter.ItemViewHolder2
import greg.io.care_app_android.AppHarness
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import stubs.backend.Popup

/** The paywall, opened by the app-open popup on the care tab, against the billing stand-in (unpaid). */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @After
    fun stop() = AppHarness.stop()

    private fun open(): Pair<MainActivity, SuperGregFragment> {
        val key = PopupType.PAYWALL_APP_OPEN.key
        // The start lambda adds a popup of the app-open paywall type to the user before the app
        // loads.
        val activity = AppHarness.start { me -> me.popups += Popup(key, key, true, 0) }
        AppHarness.settle { activity.navController.currentDestination?.id == R.id.fragment_super_greg }
        val paywall = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SuperGregFragment
        // Waiting for more than one product keeps tests from reading a list that is still filling;
        // three plans are expected.
        AppHarness.settle { paywall.viewModel.iapViewState.value!!.products.size > 1 }
        return activity to paywall
    }

    /**
     * Measuring and laying out at a fixed 1080 by 5000 makes the RecyclerView bind holders for
     * every row that fits; positions with no holder are dropped, and callers keep the right holder
     * type with filterIsInstance.
     */
    private fun <T> RecyclerView.holders(): List<T> {
        measure(0, 0); layout(0, 0, 1080, 5000)
        @Suppress("UNCHECKED_CAST")
        return (0 until adapter!!.itemCount).mapNotNull { findViewHolderForAdapterPosition(it) as? T }
    }

    @Test
    fun listsThePlansWithPricesAndTheDefaultPlanSelected() {
        val (_, paywall) = open()
        val rows = paywall.binding!!.purchaseOptions.holders<ItemViewHolder2>().filterIsInstance<ItemViewHolder2.PurchaseOptionViewHolder>().map { it.binding }
        assertEquals(listOf("Annual" to "$2.50/month", "Monthly" to "$4.99/month", "Lifetime" to "$59.99"),
            rows.map { it.valueText.text.toString() to it.subtitleText.text.toString() })
        // Only the first row, the annual plan, starts selected.
        assertEquals(listOf(true, false, false), rows.map { it.selectRadio.isChecked })
        assertEquals("Best value", rows[0].detailText.text.toString())
    }

    @Test
    fun purchaseAnsweredUnpaidLeavesFeaturesLocked() {
        val (activity, paywall) = open()
        val model = paywall.viewModel
        paywall.binding!!.ctaButton.performClick()
        // An unpaid purchase answer ends in an ERROR result rather than an entitlement.
        AppHarness.settle { model.apiResult.value?.status == ApiResult.Status.ERROR }
        assertEquals(ApiResult.Status.ERROR, model.apiResult.value?.status)
        assertEquals(false, model.billingRepository.observeState().value?.areFertilizerRemindersEnabled)
        // single fails if the tap event was logged zero or several times; its plan matches the
        // default selection.
        val tap = AppHarness.events().single { it["event_name"] == "Client.Paywall.TapToPay" }["paywall_properties"] as Map<*, *>
        assertEquals("annual", tap["selected_plan"])
        // After the failed purchase the app goes on to the tasks screen.
        AppHarness.settle { activity.navController.currentDestination?.id == R.id.fragment_tasks }
        assertEquals(R.id.fragment_tasks, activity.navController.currentDestination?.id)
    }

    @Test
    fun restoreWithNothingToRestoreSaysSo() {
        val (_, paywall) = open()
        val model = paywall.viewModel
        // The only section holder's action button starts the restore.
        paywall.binding!!.recycler.holders<ItemViewHolder>().filterIsInstance<ItemViewHolder.SectionViewHolder>().single().binding.actionButton.performClick()
        AppHarness.settle { model.apiResult.value?.status == ApiResult.Status.ERROR }
        assertEquals("Restore successful but entitlement not active on user", model.apiResult.value?.message)
    }
}
