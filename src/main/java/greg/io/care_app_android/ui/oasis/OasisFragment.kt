/*
 * Shows a three-column grid of plants and a list of friends, with only one visible at a time
 * depending on the selected tab. Everything displayed comes from OasisViewModel's state LiveData.
 * Each emission also caches the auth headers and whether user settings have loaded, and click
 * handlers and menu items read those fields later. Tab selection writes into the view model's
 * selectedFilter flow, and an observer on that flow switches which recycler is visible. Follow and
 * unfollow calls run in the view model's scope, and messages posted to events are shown as toasts.
 */
package greg.io.care_app_android.ui.oasis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.async.LaunchPlantvisionArgs
import app.databinding.FeedScreenBinding
import app.oasis.BaseOasisFragment
import app.oasis.FriendAdapter
import app.oasis.ItemActionListener
import app.oasis.OasisAdapter
import app.oasis.FriendActionListener
import app.oasis.OpenSettingsAction
import utils.SnackbarUtils
import app.util.BottomSheetWebView
import com.google.android.material.tabs.TabLayout
import greg.io.care_app_android.R
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.launch

class OasisFragment : BaseOasisFragment() {

    private var binding: FeedScreenBinding? = null
    /**
     * Set on every state emission, and true only when userSettings has non-null data; until then
     * the edit icon and the settings menu item do nothing.
     */
    private var hasSettings = false

    private val viewModelLazy: OasisViewModel by viewModels()
    private val viewModel: OasisViewModel
        get() = viewModelLazy

    /** Adapter for displaying plants.  */
    private val plantAdapterLazy: OasisAdapter by lazy {
        OasisAdapter(plantClickListener)
    }

    /** Adapter for displaying friends.  */
    private val friendAdapterLazy: FriendAdapter by lazy {
        FriendAdapter(friendActionListener)
    }

    /**
     * Replaced on every state emission so the friend web sheet can send them; it stays empty until
     * the first state arrives.
     */
    private var authHeaders: Map<String, String> = emptyMap()

    private val plantClickListener = object : ItemActionListener {
        override fun onNoPlantsClick() {
            viewModel.analytics.logEvent(
                AnalyticsEvent.ADDPLANT_SCREEN_TRIGGERED,
                mapOf("location" to "plant_grid")
            )
            findNavController().navigate(LaunchPlantvisionArgs())
        }

        override fun onShareClick(id: String, shareUrl: String?) {
            // Open the card of the selected plant.
            val bundle = Bundle()
            // The card destination reads the id as an int under the key plant; toInt() throws
            // NumberFormatException if the id is not numeric.
            bundle.putInt("plant", id.toInt())
            findNavController().navigate(R.id.open_plant_card, bundle, null)
        }
    }

    private val friendActionListener = object : FriendActionListener {
        override fun onOpen(shareUrl: String) {
            // Uses the most recently cached headers, so a tap before any state has arrived opens
            // the page with an empty header map.
            BottomSheetWebView(requireContext()).open(shareUrl, authHeaders)
        }

        override fun onRemove(id: String) {
            viewModel.trackEvent(AnalyticsEvent.PLANTGRID_FRIENDSTAB_FRIEND_UNFOLLOWED)
            val model = viewModel
            // Runs in the view model's scope rather than the view's, so the request keeps going if
            // the user leaves this screen mid-call.
            model.viewModelScope.launch {
                model.userRepository.unfollowFriend(id)
            }
        }

        // Unlike onRemove, following logs no analytics event.
        override fun onFollow(id: String) {
            val model = viewModel
            model.viewModelScope.launch {
                model.userRepository.followUser(id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never invoked for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.settings_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FeedScreenBinding.inflate(inflater, container, false)
        binding!!.also { binding ->

            // The initial view contains a list of plants.
            // Configure the view to be backed by the adapter and use a grid layout manager.
            binding.gridRecycler.adapter = plantAdapterLazy
            val layoutManager = GridLayoutManager(binding.root.context, 3)
            // The adapter's itemHelper decides how many of the three columns each item occupies.
            layoutManager.spanSizeLookup = plantAdapterLazy.itemHelper
            binding.gridRecycler.layoutManager = layoutManager

            // Configure the list view.
            binding.listRecycler.adapter = friendAdapterLazy
            val manager = LinearLayoutManager(binding.root.context)
            binding.listRecycler.layoutManager = manager

            // When the avatar image is clicked, go to the settings page.
            binding.avatarImage.setOnClickListener {
                // Unlike the settings menu item, this navigates even before settings load, passing
                // null email, first name and user id.
                val settings = viewModel.state.value?.userSettings?.data
                findNavController().navigate(
                    OpenSettingsAction(
                        settings?.email,
                        settings?.firstName,
                        settings?.userId,
                    )
                )
            }

            // ScreenClickListener(12)'s branch: the edit icon opens edit profile once the settings
            // are known.
            binding.root.findViewById<View>(R.id.edit_icon)?.setOnClickListener {
                if (hasSettings) {
                    viewModel.trackEvent(AnalyticsEvent.PLANTGRID_EDITPROFILE_PRESSED)
                    findNavController().navigate(R.id.edit_profile, Bundle(), null)
                }
            }

            // Listen to tab changes to update the selected filter.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab position indexes OasisFilterOption by declaration order, so position 0
                    // selects the first constant; a tab beyond the enum's size would throw
                    // ArrayIndexOutOfBoundsException.
                    viewModel.selectedFilter.value = OasisFilterOption.values()[tab.position]
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // No-op.
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    // No-op.
                }
            })
        }

        // The adapters are updated only on SUCCESS, so an ERROR or LOADING emission leaves the
        // previously shown items in place rather than clearing them.
        viewModel.state.observe(viewLifecycleOwner) { viewState ->

            // Keep the authentication headers for the web view.
            authHeaders = viewState.authHeaders

            // Settings can only be opened once the user settings are known.
            hasSettings = viewState.userSettings.data != null

            // Display the plants.
            when (viewState.plants.status) {
                // Null data on success becomes an empty list, so the adapter always receives a
                // non-null list.
                Status.SUCCESS -> plantAdapterLazy.setItems(viewState.plants.data.orEmpty())
                Status.ERROR, Status.LOADING -> Unit
            }

            // Display the friends.
            when (viewState.friends.status) {
                Status.SUCCESS -> friendAdapterLazy.friendItems = viewState.friends.data.orEmpty()
                Status.ERROR, Status.LOADING -> Unit
            }
        }

        // Show the recycler for the selected type (friends or plants).
        viewModel.selectedFilter.asLiveData().observe(viewLifecycleOwner) { filter ->
            val showPlants = filter == OasisFilterOption.MY_PLANTS
            // Exactly one recycler is visible at a time, and any filter other than MY_PLANTS shows
            // the friends list.
            binding!!.gridRecycler.visibility = if (showPlants) View.VISIBLE else View.GONE
            binding!!.listRecycler.visibility = if (showPlants) View.GONE else View.VISIBLE
        }

        // Display any error messages.
        viewModel.events.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are fragment-level lazies that are reused when the view is recreated, so
        // they are detached here to stop holding the destroyed RecyclerViews.
        binding?.gridRecycler?.adapter = null
        binding?.listRecycler?.adapter = null
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.settings_menu_item -> {

                // Go to the settings screen.
                if (hasSettings) {
                    viewModel.trackEvent(AnalyticsEvent.PLANTGRID_SETTINGS_PRESSED)
                    findNavController().navigate(
                        OpenSettingsAction(
                            viewModel.state.value?.userSettings?.data?.email,
                            viewModel.state.value?.userSettings?.data?.firstName,
                            viewModel.state.value?.userSettings?.data?.userId,
                        )
                    )
                }
                // The tap is consumed even when settings have not loaded, so in that case nothing
                // happens and no event is logged.
                return true
            }

            R.id.add_friend_menu_item -> {

                // Go to the search screen.
                findNavController().navigate(
                    R.id.open_friend_search,
                    Bundle(),
                )
                return true
            }

            R.id.share_menu_item -> {

                // Share a link to this user, if there is one.
                viewModel.state.value?.userSettings?.data?.shareUrl?.let {
                    // With no share URL the item is still consumed and nothing happens.
                    SnackbarUtils.shareUrl(requireContext(), it)
                }
                return true
            }
        }


        // Any id not handled above falls back to the default fragment handling.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
