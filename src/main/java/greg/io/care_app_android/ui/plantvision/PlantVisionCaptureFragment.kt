/*
 * Runs the plant-identification capture screen. Once its view is created, it either checks the
 * camera permission and starts the preview, or falls back to the image picker. Live camera frames
 * and picked bitmaps come back through BitmapCallback and go to the add-plant view model's engine.
 * The screen observes photo, UI, settings, camera-config and plant state from view models scoped
 * to the add_plant_navigation graph, so it shares that state with other screens in the same flow.
 */
package greg.io.care_app_android.ui.plantvision

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels

import androidx.camera.core.ImageProxy
import app.analytics.AnalyticsEvent
import app.databinding.PlantVisionBinding
import app.image.BitmapCallback
import app.util.ViewUtils.registerPermissionLauncher

import greg.io.care_app_android.MainViewModel
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.addplant.AddPlantViewModel
import greg.io.care_app_android.ui.speciescard.SpeciesCardViewModel

import dorvetix.DefaultConfigs

class PlantVisionCaptureFragment : PlantVisionCaptureFragmentBase(), BitmapCallback {

    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! access in this
     * class relies on that window.
     */
    var binding: PlantVisionBinding? = null

    /**
     * The first callback repeats the preview setup from onViewCreated's granted branch, and the
     * second opens the image picker instead.
     */
    private val cameraPermissionLauncher = registerPermissionLauncher(this,
        {
            val arpiView = binding!!.arpiView
            val config = DefaultConfigs.defaultConfig
            arpiView.listener = this
            arpiView.binding.previewView.post(PreviewRunnable(arpiView, config))
        },
        {
            galleryLauncher.launch("image/*")
        }
    )

    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(), PlantVisionPhotoHandler(this)
    )

    /**
     * Scoping to the add_plant_navigation graph gives every destination in that graph the same
     * instance while the graph is on the back stack.
     */
    val addPlantViewModel by navGraphViewModels<AddPlantViewModel>(R.id.add_plant_navigation) {
        defaultViewModelProviderFactory
    }
    val speciesCardViewModel by navGraphViewModels<SpeciesCardViewModel>(R.id.add_plant_navigation) {
        defaultViewModelProviderFactory
    }
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * A null bitmap is ignored, so the engine only ever receives a real image.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        bitmap?.let { addPlantViewModel.engine.analyzeBitmap(it) }
    }

    /**
     * Each delivered camera frame goes to the engine unchanged, and null frames are skipped.
     */
    override fun onBitmapResult(frame: ImageProxy?) {
        frame?.let { addPlantViewModel.engine.analyze(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_plantvision_capture, container, false)
        binding = PlantVisionBinding.bind(rootView)
        // This runs on every view creation, so returning to the screen from the back stack logs
        // the event again.
        addPlantViewModel.logAnalyticEvent(AnalyticsEvent.PLANTVISION_SCREEN_VIEWED, null)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference here means views are not held after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            val arpiView = binding!!.arpiView
            val config = DefaultConfigs.defaultConfig
            arpiView.listener = this
            // post defers starting the preview until previewView is attached and the main thread
            // gets to the queued runnable.
            arpiView.binding.previewView.post(PreviewRunnable(arpiView, config))
        }

        // Tying these observers to viewLifecycleOwner stops updates at onDestroyView, which keeps
        // callbacks from reaching a nulled binding.
        addPlantViewModel.photoState.observe(viewLifecycleOwner, PlantVisionViewModelObserver(this, 0))
        addPlantViewModel.uiState.observe(viewLifecycleOwner, PlantVisionUiObserver(this, 0))
        // The same handler class also receives gallery results through galleryLauncher.
        mainViewModel.userSettings.observe(viewLifecycleOwner, PlantVisionPhotoHandler(this))
        addPlantViewModel.cameraConfig.observe(viewLifecycleOwner, PlantVisionViewModelObserver(this, 1))
        speciesCardViewModel.plantState.observe(viewLifecycleOwner, PlantVisionUiObserver(this, 1))

        binding!!.backButton.visibility = View.GONE
        binding!!.scans.setOnClickListener(PlantVisionActionClickListener(this, 0))

        binding!!.avatar.setOnClickListener(PlantVisionOasisClickListener(this, 0))

        binding!!.galleryButton.setOnClickListener { galleryLauncher.launch("image/*") }

        // Consume a pending request to open the gallery
        if (mainViewModel.openGalleryOnStart) {
            galleryLauncher.launch("image/*")
            // The flag is reset in both branches, so one request opens the picker once, and later
            // recreations of the view do not reopen it.
            mainViewModel.openGalleryOnStart = false
        } else {
            mainViewModel.openGalleryOnStart = false
        }
    }
}
