package app.editplant.callbacks

/** What a species row reports: its info page opened, or the species picked. */
interface SpeciesListener {
    fun openUrl(url: String)
    fun onSpeciesPicked(id: Int, speciesName: String)
}
