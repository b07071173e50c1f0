/*
 * A base camera screen that lets a subclass take a photo with CameraX or pick one from the
 * gallery, and then receive it as a URI string through onImageSelected. On view creation it asks
 * for the camera permission and hands the fragment to click listener classes for its buttons. It
 * then works out which of the front and back cameras exist and binds a preview and an ImageCapture
 * use case to the chosen one. A refused permission falls back to the gallery picker. The provider
 * and camera checks are lazy, so each is computed once per instance.
 */
package greg.io.care_app_android.ui.addplant

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import addplant2.CaptureClickListener
import addplant2.GalleryCameraClickListener
import addplant2.TapToFocusTouchListener
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.databinding.CameraBindingBase
import app.util.ViewUtils
import contracts.PickImageContract
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import mf.SnackbarUtils
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import greg.io.care_app_android.R
import coil.load
import java.io.File

abstract class TakeAPhotoFragment : Fragment() {

    enum class CameraType {
        FRONT,
        BACK,
    }

    /**
     *  Binding for this fragment's layout
     */
    lateinit var binding: CameraBindingBase

    /**
     * Set by bindCameraProvider each time the camera is bound; it stays null until then, and when
     * no camera is found.
     */
    var imageCapture: ImageCapture? = null

    /**
     * A single worker thread, shut down in onDestroyView; after that it accepts no new tasks.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    // region ========= Initialization =========

    abstract fun isRecording(): Boolean

    /**
     * Receives both gallery picks and saved camera photos, each as a URI string.
     */
    abstract fun onImageSelected(imageUri: String)

    /**
     * Created as a field so the callbacks are registered while the fragment is constructed. A
     * grant binds the camera, and a refusal opens the picker for any image type.
     */
    private val permissionLauncher = ViewUtils.registerPermissionLauncher(
        fragment = this,
        onGrantedCallback = { bindCameraProvider() },
        onRefused = { galleryLauncher.launch("image/*") },
    )

    private val cameraProviderFuture by lazy { ProcessCameraProvider.getInstance(requireContext()) }

    private val cameraProvider: ProcessCameraProvider? by lazy {
        try {
            // Blocks the calling thread until the provider is ready; because the property is lazy,
            // this happens at most once, on first access.
            cameraProviderFuture.get()
        } catch (_: Exception) {
            // may throw for a myriad of reasons, let's just catch any
            // potential exception and assume no cameras present
            null
        }
    }

    private val hasFrontCamera: Boolean by lazy {
        cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    private val hasBackCamera: Boolean by lazy {
        cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    // how many of the front and back cameras are available: 0, 1 or 2
    val cameraAvailability: Int by lazy {
        when {
            hasBackCamera && hasFrontCamera -> 2
            hasBackCamera || hasFrontCamera -> 1
            else -> 0
        }
    }

    private val defaultCameraType: CameraType = CameraType.BACK

    var selectedCameraType: CameraType = defaultCameraType

    /**
     * The preferred camera, which a subclass may override; onViewCreated copies it into
     * selectedCameraType and then corrects it if that camera is missing.
     */
    open fun getCameraType(): CameraType {
        return defaultCameraType
    }

    // Implementation Details

    abstract fun hasCamera(): Boolean

    /**
     * Called from onViewCreated only when hasCamera() is true, after the buttons and camera choice
     * are set up but before the camera is bound.
     */
    open fun onCameraReady() {}

    open fun onPermissionDenied() {}

    /**
     * Called when the user leaves a staged photo to return to the live camera.
     */
    open fun onCameraStopped() {}

    // region === Gallery ===

    val galleryLauncher = registerForActivityResult(PickImageContract()) {
        // A missing URI shows an error snackbar on the window's root view and reports nothing to
        // the subclass.
        val uri = it.uri
        if (uri == null) {
            val view = binding.root.rootView
            SnackbarUtils.showSnackbar(
                view = view,
                message = getString(R.string.there_was_a_problem_loading_your_image)
            )
            return@registerForActivityResult
        }

        onImageSelected(uri.toString())
    }

    // region === Zoom ===

    @SuppressLint("ClickableViewAccessibility")
    fun setupPinchZoom(
        zoomControl: CameraControl,
        cameraInfo: CameraInfo,
    ) {
        val listener = object : ScaleGestureDetector
        .SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val zoomState = cameraInfo.zoomState
                // With no zoom state yet, the ratio is taken as 1. Example: a ratio of 2.0 and a
                // pinch scale factor of 1.1 request 2.2.
                val currentZoom: Float = zoomState.value?.zoomRatio ?: 1f
                val scaleFactor = detector.scaleFactor
                zoomControl.setZoomRatio(currentZoom * scaleFactor)

                // Returning true makes the detector measure the next scaleFactor from this event,
                // so each call applies only the step since the previous one rather than
                // compounding.
                return true
            }
        }
        val gestureDetector = ScaleGestureDetector(binding.cameraPreview.context, listener)

        // This replaces any earlier touch listener on the preview; the pinch detector is passed
        // into the tap-to-focus listener together with the camera control.
        binding.cameraPreview.setOnTouchListener(
            TapToFocusTouchListener(
                scaleGestureDetector = gestureDetector,
                fragment = this,
                cameraControl = zoomControl
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_take_a_photo, container, false)
        binding = CameraBindingBase.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        executor.shutdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region === Permissions ===

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The result arrives later through the permissionLauncher callbacks.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }

        //endregion

        //region === Configure buttons ===

        binding.closeButton.setOnClickListener(CaptureClickListener(this, 0))
        binding.flashButton.setOnClickListener(GalleryCameraClickListener(this, 1))

        if (hasCamera()) {
            // Retake: back from the staged photo to the camera.
            binding.statusText.setOnClickListener {
                // Hides the staged photo, shows the camera controls again and clears the hint and
                // progress views before notifying the subclass.
                binding.previewGroup.visibility = View.GONE
                binding.controlsGroup.visibility = View.VISIBLE
                binding.hintText.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                onCameraStopped()
            }
            binding.hintText.setOnClickListener(CaptureClickListener(this, 1))
        }

        // start with the preferred camera type; adjusted below if that camera is missing
        selectedCameraType = this.getCameraType()

        binding.switchCameraButton.setOnClickListener(GalleryCameraClickListener(this, 0))

        //endregion

        //region === Cameras ===

        when (cameraAvailability) {
            // With no camera, bindCameraProvider returns early, so the snackbar and the hidden
            // controls are all the user sees.
            0 -> {
                // no cameras detected
                SnackbarUtils.showSnackbar(
                    view = binding.root,
                    message = getString(R.string.there_was_a_problem_with_the_camera)
                )
                // no camera to use, so hide and disable the camera controls
                binding.flashButton.visibility = View.GONE
                binding.closeButton.isEnabled = false
            }

            1 -> {
                // one camera detected
                if (!hasBackCamera && getCameraType() == CameraType.BACK) {
                    // Example: with only a front camera and a preference of BACK, availability is
                    // 1 and hasBackCamera is false, so FRONT is used instead.
                    selectedCameraType = CameraType.FRONT
                } else if (!hasFrontCamera && getCameraType() == CameraType.FRONT) {
                    selectedCameraType = CameraType.BACK
                }
                // The flash button is hidden in both the zero-camera and one-camera cases; it is
                // left alone only when both cameras exist.
                binding.flashButton.visibility = View.GONE
            }

            else -> {
                // both cameras available
            }
        }
        //endregion

        if (hasCamera()) {
            // At this point, we have access to views. Configure the UI specific to the subclass.
            onCameraReady()
        }

        // Binding reads selectedCameraType, so it has to run after the availability check above
        // has settled that value.
        bindCameraProvider()
    }

    fun bindCameraProvider() {
        // Zero means there is no provider or no camera, so there is nothing to bind.
        val cameraAvailability = cameraAvailability
        if (cameraAvailability == 0) {
            // Skip binding the cameraProvider; nothing to do here
            return
        }

        // The listener runs on the main thread once the provider future completes, which is where
        // CameraX binding and view access must happen.
        ProcessCameraProvider.getInstance(requireContext()).addListener(
            {
                val selector = when (selectedCameraType) {
                    CameraType.FRONT ->
                        CameraSelector.DEFAULT_FRONT_CAMERA

                    CameraType.BACK ->
                        CameraSelector.DEFAULT_BACK_CAMERA
                }
                // The cached provider is null if getting it failed; in that case nothing is bound.
                val provider = cameraProvider ?: return@addListener
                // Clears any use cases this provider bound earlier, so each call starts with a
                // single fresh pair of preview and capture.
                provider.unbindAll()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
                val capture = ImageCapture.Builder().build()
                imageCapture = capture
                // Bound to the fragment's lifecycle, so CameraX starts and stops the camera with
                // it. The returned camera supplies the control and zoom state used for pinch zoom.
                val camera = provider.bindToLifecycle(this, selector, preview, capture)
                setupPinchZoom(camera.cameraControl, camera.cameraInfo)
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /**
     * After ImageCapture saved the photo: reports it and, on screens with use and retake, stages it
     * in place of the camera controls. Nothing happens once the fragment is gone.
     */
    fun onPhotoFileSaved(photoFile: File) {
        if (!isAdded) return
        // Uri.fromFile yields a file-scheme URI, which both the subclass and the image loader
        // receive as a string.
        val savedUri = Uri.fromFile(photoFile).toString()
        onImageSelected(savedUri)
        if (hasCamera()) {
            // The gray color is shown while the image loads and also if the file cannot be loaded.
            binding.overlayImage.load(savedUri) {
                crossfade(true)
                placeholder(R.color.gray_8)
                error(R.color.gray_8)
            }
            // The statusText click handler set in onViewCreated swaps these two groups back.
            binding.controlsGroup.visibility = View.GONE
            binding.previewGroup.visibility = View.VISIBLE
        }
    }

}
