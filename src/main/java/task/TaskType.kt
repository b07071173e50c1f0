package task

/** The kinds of care task a reminder can be scheduled for. */
enum class TaskType {
    WATER, FERTILIZE, REPOT
}
