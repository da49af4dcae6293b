/*
 * A shared action that does nothing when invoked.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

internal object MyUnitsEmptyAction : Function0<Unit> {
    override fun invoke() {

    }
}
