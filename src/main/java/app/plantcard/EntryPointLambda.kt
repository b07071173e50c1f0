/*
 * Passes an entry point string unchanged to the owner listener's openGuideUrl.
 */
package app.plantcard

internal class EntryPointLambda(private val owner: PlantCardAdapter) : (String) -> Unit {
    override fun invoke(entryPoint: String) {
        owner.listener.openGuideUrl(entryPoint)
    }
}
