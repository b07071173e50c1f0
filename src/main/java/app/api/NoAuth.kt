/*
 * Marks Retrofit methods and is kept at runtime, so request code can detect it on the invoked
 * method by reflection.
 */
package app.api

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
internal annotation class NoAuth
