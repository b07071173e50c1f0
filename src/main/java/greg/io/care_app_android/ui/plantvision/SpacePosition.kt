package greg.io.care_app_android.ui.plantvision

/** Where a recognised plant stands in the AR scene (RecognitionInSpace). */
class SpacePosition
