package com.calsavia.socienta.presentation.home.fill_resident

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calsavia.socienta.dubai_south.R

/**
 * The action out of the resident form: to the countries list (it returns COUNTRY_NAME).
 */
class FillResidentFragmentDirections private constructor() {
    companion object {
        fun actionFillResidentFragmentToCountriesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fillResidentFragment_to_countriesFragment)
    }
}
