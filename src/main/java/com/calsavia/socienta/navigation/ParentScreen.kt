package com.calsavia.socienta.navigation

import android.net.Uri
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldSettings
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.nav_type.EventCalenderConverter
import com.calsavia.socienta.utils.nav_type.FileModelConverter
import com.calsavia.socienta.utils.nav_type.PageSectionFieldSettingsConverter

/**
 * The routes of the home's full-screen pages (SetupNavGraph): the tab shell (Main) and the pages
 * opened over it. A page that takes an object carries it as JSON in one query argument, built by
 * its pass… function.
 */
sealed class ParentScreen(val route: String) {
    data object Main : ParentScreen(route = "main")
    data object BasicInformation : ParentScreen(route = "basic_information")
    data object EventCalender : ParentScreen(route = "event_calender")
    data object Announcements : ParentScreen(route = "announcements")
    data object ContactDocuments : ParentScreen(route = "contact_documents")
    data object ImportantInfo : ParentScreen(route = "important_info")

    data object CancelEvent : ParentScreen(route = "cancel_event") {
        fun passEvent(event: EventsCalenderResponse): String =
            "$route?event=${Uri.encode(EventCalenderConverter().fromObject(event))}"
    }

    data object PreviewDocument : ParentScreen(route = "preview_document") {
        fun passFileModel(fileModel: FileModel): String =
            "$route?fileModel=${Uri.encode(FileModelConverter().fromObject(fileModel))}"
    }

    data object SelectOption : ParentScreen(route = "select_option") {
        fun passSelectionFieldSettings(settings: PageSectionFieldSettings): String =
            "$route?settings=${Uri.encode(PageSectionFieldSettingsConverter().fromObject(settings))}"
    }

    companion object {
        /** The announcement preview page, declared in PreviewAnnouncement.kt. */
        val PreviewAnnouncement get() = com.calsavia.socienta.navigation.PreviewAnnouncement

        /** The event preview page, declared in PreviewEvent.kt. */
        val PreviewEvent get() = com.calsavia.socienta.navigation.PreviewEvent
    }
}
