/*
 * Username failures: ValidationError's three constants plus username_unavailable, as a separate
 * type.
 */
package app.model

enum class UsernameError {
    username_unavailable,
    invalid,
    max_length,
    min_length,
}
