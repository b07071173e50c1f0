package app.editprofile

import greg.io.models.user.City

/**
 * Callback for when a city is selected.
 */
interface CityListener {
    /**
     * Receives the full City model of the city the user picked.
     */
    fun onCitySelected(city: City)
}
