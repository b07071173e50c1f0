/*
 * Forwards a tapped City to the adapter's listener as onCitySelected, as a plain (City) -> Unit
 * function.
 */
package app.editprofile

import greg.io.models.user.City

internal class CityClickHandler(private val adapter: CityAdapter) : (City) -> Unit {
    override fun invoke(city: City) = adapter.listener.onCitySelected(city)
}
