package com.calsavia.socienta.presentation.home.become_tenant

/**
 * What the user did on the become-a-tenant form: a picker, the submit button or the delete button.
 */
enum class BecomeTenantRequestActions {
    SELECT_COMMUNITY,
    SELECT_UNIT,
    SELECT_TENANCY_DATE,
    SUBMIT,
    DELETE_REQUEST
}
