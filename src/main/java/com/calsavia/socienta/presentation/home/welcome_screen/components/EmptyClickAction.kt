/*
 * A shared no-op click handler; invoking it does nothing and returns Unit.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

internal object EmptyClickAction: Function0<Unit> {
    override fun invoke() = Unit
}
