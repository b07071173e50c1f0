/*
 * Shows a paywall as two lists: a content list whose adapter shares one video player, and a
 * purchase option list. Both lists are refilled from the view model's iapViewState. The adapters
 * report taps through one PaywallCallbacks object. Depending on the tap, it tracks analytics,
 * opens pages in a bottom sheet, selects a SKU, restores purchases or toggles the footer. The
 * close button and every apiResult emission leave the paywall, through the onboarding router
 * during onboarding and otherwise by popping the back stack.
 */
package greg.io.care_app_android.ui.iap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.AnalyticsEvent
import app.databinding.PurchaseOptionsBinding
import app.iap.adapter.BaseGregFragment
import app.iap.adapter.IapAdapter
import app.iap.adapter.PaywallCallbacks
import app.iap.adapter.PurchaseOptionAdapter
import app.iap.adapter.SuperGregFragmentArgs
import app.util.BottomSheetWebView

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory

import greg.io.models.popups.PopupType

import kotlinx.coroutines.launch

class SuperGregFragment : BaseGregFragment() {

  /**
   * Set in onCreateView; the non-null assertions in onViewCreated and the scroll listener depend
   * on that having run first.
   */
  var binding: PurchaseOptionsBinding? = null

  private val navArgs: SuperGregFragmentArgs by navArgs()
  val viewModel: SuperGregViewModel by viewModels()

  // Player built with a media source factory for this fragment's context
  private val player: ExoPlayer by lazy {
    // Built on first use, so the fragment must be attached by then, since requireContext throws
    // otherwise; this one instance goes to the content adapter and is released in onDestroyView.
    val mediaSourceFactory = DefaultMediaSourceFactory(requireContext())
    ExoPlayer.Builder(requireContext()).setMediaSourceFactory(mediaSourceFactory).build()
  }

  /**
   * Lazy so that callbacks, declared further down, is already initialized when the adapter is
   * first read in onViewCreated.
   */
  private val purchaseAdapter by lazy { IapAdapter(callbacks, player) }
  private val optionsAdapter by lazy { PurchaseOptionAdapter(callbacks) }

  private val scrollListener = object : RecyclerView.OnScrollListener() {
    // Running sum of vertical scroll deltas since the listener was added; scrolls of 30 then -10
    // leave it at 20.
    private var scrollOffset = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      scrollOffset += dy

      // Moves the background up by the total scrolled distance, so an offset of 20 gives a
      // translationY of -20.
      binding!!.leafsBackground.translationY = -1f * scrollOffset
    }
  }

  /**
   * Paywall callbacks
   */
  private val callbacks = object : PaywallCallbacks {
    override fun onStart() {
      trackEvent(AnalyticsEvent.PAYWALL_RESTORE_PURCHASE_BUTTON_TAPPED)
      // Runs in the view model's scope, so the restore is not tied to this fragment's view
      // lifecycle.
      viewModel.viewModelScope.launch { viewModel.restorePurchases() }
    }

    override fun onStop() {
      trackEvent(AnalyticsEvent.SETTINGS_ACCESSIBILITY_PRESSED)
      BottomSheetWebView(requireContext()).open("https://app.example/accessibility/?utm_source=android_app", emptyMap())
    }

    override fun onSelect(sku: String) = viewModel.selectSku(sku)

    override fun onRetry() {
      BottomSheetWebView(requireContext()).open("https://app.example/support/?utm_source=android_app", emptyMap())
    }

    override fun onClose() {
      trackEvent(AnalyticsEvent.SETTINGS_PRIVACYPOLICY_PRESSED)
      BottomSheetWebView(requireContext()).open("https://app.example/privacy/?utm_source=android_app", emptyMap())
    }

    override fun onRestore() {
      // Flips the footer flag held in the view model, so true becomes false and false becomes
      // true.
      viewModel.footerExpandedFlow.value = !viewModel.footerExpandedFlow.value
    }

    override fun onPurchase() {
      trackEvent(AnalyticsEvent.SETTINGS_TERMS_AND_CONDITIONS_PRESSED)
      BottomSheetWebView(requireContext()).open("https://app.example/terms/?utm_source=android_app", emptyMap())
    }

    /**
     * Track an event
     */
    private fun trackEvent(event: AnalyticsEvent) = viewModel.trackEvent(event)
  }

  /**
   * Show the onboarding paywall popup during onboarding, otherwise navigate back
   */
  private fun showPaywall() {
    when {
      // During onboarding, hands the onboarding paywall popup type to the router instead of
      // popping, so the flow continues forward.
      navArgs.isOnboarding -> viewModel.onboardingRouter.complyAndProceed(PopupType.OnboardingPopupType.ONBOARDING_PAYWALL, findNavController())
      else -> findNavController().popBackStack()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = PurchaseOptionsBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    // Releases the player with the view so that playback does not outlive it.
    player.release()
    // Detaches the adapters, which live as fragment properties beyond the view, from the lists
    // being destroyed.
    binding?.recycler?.adapter = null
    binding?.purchaseOptions?.adapter = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Setup list
    binding!!.recycler.apply {
      adapter = purchaseAdapter
      layoutManager = LinearLayoutManager(binding!!.root.context)

      addOnScrollListener(scrollListener)
    }

    binding!!.purchaseOptions.apply {
      adapter = optionsAdapter
      layoutManager = LinearLayoutManager(binding!!.root.context)
    }

    // Record the entry point and track the paywall view
    val entryPoint = navArgs.entryPoint ?: "unknown"
    // A missing entry point is stored and logged as unknown, so the viewed event always carries
    // one.
    viewModel.entryPoint = entryPoint
    viewModel.analytics.logCustomEvent("Client.Paywall.Viewed", mapOf("entry_point" to entryPoint))

    // Bind vm
    viewModel.iapViewState.observe(viewLifecycleOwner) { viewState ->
      purchaseAdapter.data = viewState.iap
      // Each state emission replaces the data of both adapters at once.
      optionsAdapter.data = viewState.products
    }

    viewModel.apiResult.observe(viewLifecycleOwner) {
      // Any apiResult emission leaves the paywall, whatever value it holds.
      showPaywall()
    }

    // Setup Listeners
    binding!!.ctaButton.setOnClickListener { viewModel.purchaseEvent(requireActivity()) }
    binding!!.closeButton.setOnClickListener { showPaywall() }
  }
}
