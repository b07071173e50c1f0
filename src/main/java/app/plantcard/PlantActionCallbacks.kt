/*
 * Lets implementers receive size changes and renames with old and new names.
 */
package app.plantcard

interface PlantActionCallbacks {
    fun onSizeChanged(width: Int, height: Int)
    fun onNameChanged(oldName: String, newName: String)
}
