/*
 * A no-argument function that always returns false when invoked.
 */
package com.calsavia.socienta.presentation.home

object AppBarConfigurationDefault : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
