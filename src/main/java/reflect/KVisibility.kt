/*
 * Lists the four visibility levels a callable can report, or null.
 */
package reflect

/**
 * Visibility levels.
 */
public enum class KVisibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;
}
