/*
 * A single lowercase constant, so name() yields "unavailable".
 */
package app.model

enum class AvailabilityState {
    unavailable
}
