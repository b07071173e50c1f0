/*
 * Holds a plant id with optional plant, species and genus names and photo.
 */
package plants

data class PlantNameAndPhoto(
    val id: String,
    val plantName: String?,
    val speciesName: String?,
    val genusName: String?,
    val photo: String?,
)
