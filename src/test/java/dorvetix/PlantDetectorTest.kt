package dorvetix

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import identification.PlantIdentification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A picked photo through the identifier: the stand-in model names it by its mean colour. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlantDetectorTest {
    private val detector = run {
        // What the process start does on a device: the manifest's ML Kit provider (once per sandbox).
        if (runCatching { MlKitContext.getInstance() }.isFailure) Robolectric.setupContentProvider(MlKitInitProvider::class.java, "greg.io.care_app_android.mlkitinitprovider")
        PlantDetector(RuntimeEnvironment.getApplication()).apply { loadModels() }
    }

    private fun identify(colour: Int): List<PlantIdentification> {
        detector.analyzeBitmap(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) })
        shadowOf(Looper.getMainLooper()).idle()
        return detector.getDetectedPlants().value.getContentIfNotHandled()!!
    }

    @Test
    fun aPhotoOfAPlantGivesItsSpeciesAndOneOfNoPlantGivesNone() {
        assertEquals(8, identify(Color.rgb(110, 160, 130)).single().species?.id)
        assertEquals(emptyList<PlantIdentification>(), identify(Color.GRAY))
    }

    @Test
    fun aLabelBelowTheMinimumConfidenceGivesNoSpecies() {
        assertNull(identify(Color.rgb(35, 110, 35)).single().species)
        // A minimum set later applies too: no label reaches 1.0.
        detector.setConfig(DefaultConfigs.defaultConfig.copy(minConfidenceForDetectedPlant = 1.0))
        assertNull(identify(Color.rgb(110, 160, 130)).single().species)
    }
}
