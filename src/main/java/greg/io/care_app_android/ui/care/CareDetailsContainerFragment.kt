/*
 * Shows a plant's care detail pages in a ViewPager2 that looks endless. The adapter reports
 * Int.MAX_VALUE items and maps each position onto the types list by modulo. A footer row of type
 * icons (tabAdapter) moves the pager when tapped, and IconPagerChangeListener follows page
 * changes. onCreateView logs one screen view for each view it creates.
 */
package greg.io.care_app_android.ui.care

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.analytics.AnalyticsTracker
import app.databinding.ViewPagerBinding2
import app.cyvato.GuideKind
import greg.io.care_app_android.R
import javax.inject.Inject
import zalrotix.CareDetailsAdapter
import zalrotix.CareDetailsBaseFragment
import zalrotix.CareDetailsContainerFragmentArgs
import zalrotix.CareDetailsFragment
import zalrotix.CareTypeListener
import zalrotix.IconPagerChangeListener

class CareDetailsContainerFragment : CareDetailsBaseFragment() {
    lateinit var binding: ViewPagerBinding2

    private val args: CareDetailsContainerFragmentArgs by navArgs()
    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Worked example: with 4 types, group 3 and typeInfo at index 2, the pager moves to item 3 * 4
     * + 2 = 14.
     */
    val tabAdapter = CareDetailsAdapter(object : CareTypeListener{
        override fun onTypeInfoSelected(typeInfo: CareDetailsTypeInfo, group: Int) {
            val pageIndex = args.types.indexOf(typeInfo)
            // Jumps to the page for typeInfo inside block group of the repeating sequence of
            // types.
            binding.viewPager.setCurrentItem(group * args.types.size + pageIndex, false)
        }

    })

    /**
     * tabAdapter lives as long as the fragment, but the RecyclerView is rebuilt with each view.
     * Detaching it first stops the adapter from holding on to the destroyed view.
     */
    override fun onDestroyView() {
        binding.footerRecycler.adapter = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_care_details_container, container, false)
        binding = ViewPagerBinding2.bind(view)

        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.titleView.text = args.title
        // Keeps five pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 5
        val types = args.types.toList()
        val kinds = types.map { it.type }
        val ids = types.map { it.carePageSource.name }
        val pagerAdapter = TypesPagerAdapter(this, args.plant, kinds, ids, args.fromPlantCard)

        // Picks the screen name from the last page's source; ids.last() throws on an empty list.
        val screenName = if (ids.last() == GuideKind.TIP.name) {
            "Client.TipDetail.Screen.Viewed"
        } else {
            "Client.GuideDetail.Screen.Viewed"
        }
        analytics.logScreenView(screenName, emptyMap())

        val pageChangeListener = IconPagerChangeListener(ArrayList(ids), this, types)
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        binding.footerRecycler.adapter = tabAdapter
        binding.viewPager.adapter = pagerAdapter
        // If initialType is not in kinds, the index is -1. The page then lands on startPosition -
        // 1, which is the last type.
        val pagerIndex = kinds.indexOf(args.initialType)
        val kindsCount = kinds.size
        // The middle of the range, rounded down to a whole block of types, so the user can swipe
        // either way. With 3 kinds: 1073741823 / 3 * 3 = 1073741823, and 1073741823 % 3 = 0.
        val startPosition = (Int.MAX_VALUE / 2) / kindsCount * kindsCount
        binding.viewPager.setCurrentItem( pagerIndex % kindsCount + startPosition , false)

        return view
    }

    /**
     * types and sourceNames are parallel lists: the same index describes the same page.
     */
    class TypesPagerAdapter(
        fragment: Fragment,
        val plantId: Int,
        val types: List<String>,
        val sourceNames: List<String>,
        val isFromPlant: Boolean
    ) : FragmentStateAdapter(fragment) {
        /**
         * A details page for the type at this position; positions wrap around the types list.
         */
        override fun createFragment(position: Int): Fragment = CareDetailsFragment().apply {
            arguments = bundleOf(
                "PlantID" to plantId,
                "Type" to types[position % types.size],
                "Source" to sourceNames[position % types.size],
                "isFromPlant" to isFromPlant
            )
        }

        /**
         * The count makes the pager practically endless. FragmentStateAdapter only creates
         * fragments for the visible and offscreen positions.
         */
        override fun getItemCount(): Int {
            return Int.MAX_VALUE
        }
    }


    companion object {
        const val DEFAULT_POSITION = 0
    }

}
