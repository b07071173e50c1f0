/*
 * The kind of item a PlantIdentification is; PLANT is its only value.
 */
package identification

enum class PlantContainerType { PLANT }
