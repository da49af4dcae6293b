/*
 * Key function that returns null for every unit, whatever its contents.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import com.calsavia.socienta.data.remote.responses.UnitResponse

object NullItemKey : Function1<UnitResponse, Nothing?> {
    override fun invoke(item: UnitResponse): Nothing? = null
}
