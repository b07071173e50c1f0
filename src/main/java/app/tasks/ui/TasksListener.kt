/*
 * Receives the plant-row and add-plant clicks raised by TasksAdapter.
 */
package app.tasks.ui

interface TasksListener {
    fun onWaterClicked(plantId: Int)

    fun onFertilizeClicked(plantId: Int)

    fun onAddPlantClicked()
}
