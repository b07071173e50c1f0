/*
 * Generic length and format failures, with lowercase names returned by name().
 */
package app.model

enum class ValidationError {
    invalid,
    max_length,
    min_length,
}
