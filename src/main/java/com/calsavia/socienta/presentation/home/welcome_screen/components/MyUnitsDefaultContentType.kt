package com.calsavia.socienta.presentation.home.welcome_screen.components

// Default content type for lazy list items: no content type for any unit.
internal object MyUnitsDefaultContentType : Function1<Any?, Any?> {
    /**
     * Null puts every unit in one shared type, so all items can reuse each other.
     */
    override fun invoke(index: Any?): Any? {
        return null
    }
}
