/*
 * Enumerates seven notification kinds; ordinals follow the order declared below.
 */
package app.cyvato

enum class NotificationKind {
    SUBSCRIBE,
    IDENTIFY_SPECIES,
    LIGHT,
    PERFECT,
    WATER,
    POST_WATER,
    POST_SNOOZE,
}
