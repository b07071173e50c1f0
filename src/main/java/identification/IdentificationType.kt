/*
 * The kind of identification a PlantIdentification carries; SPECIES is its only value.
 */
package identification

enum class IdentificationType { SPECIES }
