package app.plantcard

/**
 * Same forwarding as EntryPointLambda; both report through openGuideUrl.
 */
internal class EntryPointAltLambda(private val owner: PlantCardAdapter) : (String) -> Unit {
    override fun invoke(entryPoint: String) {
        owner.listener.openGuideUrl(entryPoint)
    }
}
