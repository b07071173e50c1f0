/*
 * Converts between strings and GoalType. Parsing ignores case and accepts two spellings for
 * CONVENIENCE.
 */
package app.model

/**
 * For example "Ease" becomes CONVENIENCE but prints back as "convenience"; unmatched input gives
 * null.
 */
fun String.parseGoalType(): GoalType? = when (lowercase()) {
    "ease", "convenience" -> GoalType.CONVENIENCE
    "balanced"            -> GoalType.BALANCED
    "growth"              -> GoalType.GROWTH
    else                  -> null
}

fun GoalType.goalTypeToString() = when (this) {
    GoalType.CONVENIENCE -> "convenience"
    GoalType.BALANCED -> "balanced"
    GoalType.GROWTH -> "growth"
}
