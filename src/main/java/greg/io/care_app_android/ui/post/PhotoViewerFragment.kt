/*
 * Shows the photos passed in through navigation arguments in a pager that swipes horizontally,
 * opening at the page the arguments name. The binding exists only from onCreateView to
 * onDestroyView, and onViewCreated relies on it being set. If the pager is already laid out, the
 * start page is set at once; otherwise a layout listener that fires a single time sets it. For
 * example, position 2 with three photos opens on the third photo. The photo list is handed to the
 * adapter's differ last.
 */
package greg.io.care_app_android.ui.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.navigation2.ImageItem
import app.navigation2.PhotoPagerAdapter
import app.navigation2.PhotoViewerFragmentArgs
import app.navigation2.PhotoViewerFragmentBase
import app.databinding.ViewPagerBindingBase

class PhotoViewerFragment : PhotoViewerFragmentBase() {
    /**
     * Non-null only between onCreateView and onDestroyView, which is the window the
     * force-unwrapping reads below depend on.
     */
    private var binding: ViewPagerBindingBase? = null
    private val args by navArgs<PhotoViewerFragmentArgs>()
    private val photoAdapter = PhotoPagerAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ViewPagerBindingBase.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached from the pager
        // before the binding is dropped.
        binding?.viewPager?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = photoAdapter
        }
        val list = args.photos.map { ImageItem(it) }

        val position = args.position
        // The current item can only be set once the pager has been laid out.
        if (ViewCompat.isLaidOut(binding.viewPager) && !binding.viewPager.isLayoutRequested) {
            binding.viewPager.currentItem = position
        } else {
            binding.viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed first so the position is applied on the first layout only, not on
                    // every later relayout.
                    v.removeOnLayoutChangeListener(this)
                    this@PhotoViewerFragment.binding!!.viewPager.currentItem = position
                }

            })
        }
        // A null commit callback means nothing runs once the diff has been applied.
        photoAdapter.differ.submitList(list, null)
    }

}
