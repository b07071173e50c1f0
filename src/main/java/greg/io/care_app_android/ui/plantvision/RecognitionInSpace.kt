package greg.io.care_app_android.ui.plantvision

import identification.PlantIdentification

// Recognition with an optional spacial position.
data class RecognitionInSpace(val recognition: PlantIdentification, val spacialPosition: SpacePosition? = null)
