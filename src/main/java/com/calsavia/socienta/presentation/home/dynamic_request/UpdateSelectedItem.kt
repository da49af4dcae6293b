/*
 * Copies the label of the option chosen for a field, looked up in fieldValues by fieldKey, into
 * selectedItem.
 */
package com.calsavia.socienta.presentation.home.dynamic_request

import androidx.compose.runtime.MutableState
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldOption
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldSettings
import com.calsavia.socienta.model.version2.FieldModel

suspend fun DynamicRequestFragment.updateSelectedItem(
    fieldValues:  MutableState<Map<String, FieldModel>>,
    field: PageSectionFieldSettings,
    selectedItem: MutableState<String>) {
    val selectedPurpose = fieldValues.value[field.fieldKey]?.value?.value as? PageSectionFieldOption
    // A missing key or a value that is not a PageSectionFieldOption leaves selectedItem unchanged,
    // and a null label becomes an empty string.
    if (selectedPurpose != null)
        selectedItem.value = selectedPurpose.label ?: ""
}
