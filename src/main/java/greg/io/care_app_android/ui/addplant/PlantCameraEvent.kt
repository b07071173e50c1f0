package greg.io.care_app_android.ui.addplant

/** An event of the PlantVision camera (AddPlantViewModel.cameraEvents). */
class PlantCameraEvent
