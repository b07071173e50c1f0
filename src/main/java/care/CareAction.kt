package care

/** What the user did for a plant or a task (the API's action_type, in lower case). */
enum class CareAction {
    WATER, FERTILIZE, SNOOZE, CHECK_SOIL, SNOOZE_FERTILIZING, SETUP, COMPLETE, FATALITY
}

object CareActionMapper {
    fun toApiValue(action: CareAction): String = action.name.lowercase()

    fun toAnalyticsValue(action: CareAction): String = action.name.lowercase()
}
