package com.calsavia.socienta.presentation.auth.properties

/**
 * What the property picker asks its screen to do: a property was picked.
 */
enum class PropertiesListAction {
    SELECT_PROPERTY
}
