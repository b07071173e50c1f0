/*
 * Three pot size categories; declaration order gives SMALL ordinal 0.
 */
package plants

enum class PotSize {
    SMALL, MEDIUM, LARGE
}
