/*
 * Callback that does nothing when invoked, and RecentRequestItem passes it to MyRequestListItem.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

internal object RecentRequestNoOpOne : () -> Unit {
    override fun invoke() {}
}
