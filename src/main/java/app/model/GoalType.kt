/*
 * Three goal levels; their lowercase string forms live in GoalTypeKt.
 */
package app.model

enum class GoalType {
    CONVENIENCE,
    BALANCED,
    GROWTH
}
