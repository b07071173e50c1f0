/*
 * Defines seven updater functions for PlantDto. Each one holds a single value, and its invoke
 * returns a copy of the DTO with just that field replaced. A null DTO passes through as null, and
 * the DTO passed in is not modified, because copy builds a new one.
 */
package app.editplant.callbacks

import greg.io.models.plant.PlantDto
import java.time.Instant

// The edit-plant options' copy-updaters that the tree lacks, in the pattern of SoilTypeUpdate: a
// null DTO stays null; otherwise only the one field changes.

internal class AcquiredDateUpdate(private val value: Instant) : (PlantDto?) -> PlantDto? {
    /**
     * The acquired date is stored in bornAt.
     */
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(bornAt = value)
}

internal class DirectSunlightUpdate(private val value: Boolean) : (PlantDto?) -> PlantDto? {
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(directSunlight = value)
}

/**
 * The inch and centimetre sizes are separate fields, and setting one leaves the other unchanged.
 * For example, PotSizeInchesUpdate(6f) on a DTO with potSizeCentimeters 15 keeps the 15.
 */
internal class PotSizeInchesUpdate(private val value: Float) : (PlantDto?) -> PlantDto? {
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(potSizeInches = value)
}

/**
 * Changes potSizeCentimeters only, so potSizeInches keeps its old value.
 */
internal class PotSizeCmUpdate(private val value: Float) : (PlantDto?) -> PlantDto? {
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(potSizeCentimeters = value)
}

internal class PotMaterialTypeUpdate(private val value: String) : (PlantDto?) -> PlantDto? {
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(potMaterialType = value)
}

internal class PotDrainageUpdate(private val value: Boolean) : (PlantDto?) -> PlantDto? {
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(potDrainage = value)
}

internal class EnvironmentTypeUpdate(private val value: String) : (PlantDto?) -> PlantDto? {
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(environmentType = value)
}
