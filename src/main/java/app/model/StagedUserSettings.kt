/*
 * Holds pending user-settings edits; every field is nullable and defaults to null.
 */
package app.model

import greg.io.models.user.City
import java.time.Instant

/**
 * Val fields can only change through copy(); var fields can be set in place. goalType is a raw
 * String, which parseGoalType turns into a GoalType or null.
 */
data class StagedUserSettings (
    val email: String? = null,
    var firstName: String? = null,
    var username: String? = null,
    var bio: String? = null,
    val timezone: String? = null,
    var units: UnitSystem? = null,
    var city: City? = null,
    val hideCity: Boolean? = null,
    var goalType: String? = null,
    var wateringNotificationsEnabled: Boolean? = null,
    var autoWeatherUpdatesEnabled: Boolean? = null,
    var isPublic: Boolean? = null,
    val shareUrl: String? = null,
    var avatarUrl: String? = null,
    val points: Int? = null,
    val lastLoginAt: Instant? = null,
    var referralSource: String? = null,
    var personaOptions: List<String>? = null,
    var experienceLevel: String? = null,
    var plantCountBucket: String? = null
)
