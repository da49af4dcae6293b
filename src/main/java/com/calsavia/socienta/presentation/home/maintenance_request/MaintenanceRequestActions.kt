/*
 * Names the three user actions the maintenance request screen handles.
 */
package com.calsavia.socienta.presentation.home.maintenance_request

enum class MaintenanceRequestActions {
    ON_SUBMIT, ON_ATTACH , SHOW_COMMENTS
}
