package identifier

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import app.util.Event
import dorvetix.ARPIConfig
import identification.PlantIdentification
import kotlinx.coroutines.flow.StateFlow

/**
 * The on-device plant identifier (dorvetix.PlantDetector): camera frames and picked bitmaps in,
 * identified plants out. closed pauses it.
 */
interface PlantIdentifier {
    var closed: Boolean
    fun analyze(imageProxy: ImageProxy)
    fun analyzeBitmap(bitmap: Bitmap)
    fun getDetectedPlants(): StateFlow<Event<List<PlantIdentification>>>
    fun loadModels()
    fun setConfig(config: ARPIConfig)
}
