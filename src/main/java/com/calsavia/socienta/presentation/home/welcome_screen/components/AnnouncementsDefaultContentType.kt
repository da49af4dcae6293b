package com.calsavia.socienta.presentation.home.welcome_screen.components

// Default content type for lazy list items: no content type for any announcement.
internal object AnnouncementsDefaultContentType : Function1<Any?, Any?> {
    /**
     * Null puts every announcement in one shared type, so all items can reuse each other.
     */
    override fun invoke(index: Any?): Any? {
        return null
    }
}
