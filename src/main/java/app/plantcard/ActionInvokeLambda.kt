/*
 * Wraps a no-argument action so invoking the wrapper just runs it.
 */
package app.plantcard

class ActionInvokeLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
