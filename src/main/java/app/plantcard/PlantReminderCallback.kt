package app.plantcard

import greg.io.models.plant.PlantDtoV2

/**
 * Passes the plant and checked state unchanged to the listener's openSharePlantScreen.
 */
class PlantReminderCallback(private val adapter: PlantCardAdapter) : (PlantDtoV2, Boolean) -> Unit {
    override fun invoke(plant: PlantDtoV2, checked: Boolean) {
        adapter.listener.openSharePlantScreen(plant, checked)
    }
}
