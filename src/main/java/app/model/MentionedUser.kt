/*
 * Pairs a user with start and end positions; data-class equality compares all three.
 */
package app.model

import greg.io.models.user.UserDto

data class MentionedUser(
    val user: UserDto,
    val start: Int,
    val end: Int
)
