/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

internal object GridItemsNoContentType : (Any?) -> Nothing? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Any?) = null
}
